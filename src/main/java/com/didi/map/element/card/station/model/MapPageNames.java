/*
 * String constants for map page names, plus a marker annotation for values drawn from them.
 */
package com.didi.map.element.card.station.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapPageNames {

    public static final String HOME_PAGE = "homepage";

    public static final String CONFIRM_PAGE = "confirmpage";

    public static final String SMALL_MAP_HOME_PAGE = "smallmaphomepage";

    /**
     * SOURCE retention drops the annotation at compile time, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageNameSource {}
}
