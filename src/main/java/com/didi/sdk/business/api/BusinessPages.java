package com.didi.sdk.business.api;

import android.app.Activity;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Knows which activity classes are the order pages and the serving pages; the business modules
 * register them. An unregistered activity is neither.
 */
public class BusinessPages {

    public static final int KIND_ORDER = 1;
    public static final int KIND_SERVING = 2;

    private static final BusinessPages INSTANCE = new BusinessPages();

    /**
     * Copy-on-write sets let any thread check pages without locking.
     */
    private final Set<Class<?>> orderPages = new CopyOnWriteArraySet<>();
    private final Set<Class<?>> servingPages = new CopyOnWriteArraySet<>();

    public static BusinessPages getInstance() {
        return INSTANCE;
    }

    /**
     * Any kind other than KIND_SERVING goes to the order pages. A class registered twice is kept
     * once.
     */
    public void register(int kind, Class<? extends Activity> page) {
        (kind == KIND_SERVING ? servingPages : orderPages).add(page);
    }

    /**
     * This matches the exact class, so a subclass of a registered page does not count.
     */
    public boolean isOrderPage(Activity activity) {
        return activity != null && orderPages.contains(activity.getClass());
    }

    public boolean isServingPage(Activity activity) {
        return activity != null && servingPages.contains(activity.getClass());
    }
}
