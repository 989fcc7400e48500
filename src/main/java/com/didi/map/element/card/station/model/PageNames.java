/*
 * Page-name constants whose HOME_PAGE string equals MapPageNames.HOME_PAGE, so the two compare
 * equal.
 */
package com.didi.map.element.card.station.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PageNames {

    public static final String HOME_PAGE = "homepage";

    public static final String PICKUP_CONFIRM = "pickupconfirm";

    /**
     * Source-only annotation that is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageNameSource {}
}
