/*
 * Holds a single static ServiceProvider shared process-wide; each setInstance replaces it, and
 * getInstance yields null before the first set.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.bridge.api.ServiceProvider;

public class ServiceHolder {
    private static ServiceProvider instance;

    public static ServiceProvider getInstance() {
        return instance;
    }

    public static void setInstance(ServiceProvider instance) {
        ServiceHolder.instance = instance;
    }

}
