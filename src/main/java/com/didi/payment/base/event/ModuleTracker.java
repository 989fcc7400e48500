package com.didi.payment.base.event;

/**
 * Tracker for one page of one pay module, made by TrackerFactory.createTracker.
 */
public class ModuleTracker {
    private final String category;
    private final String module;
    private final String page;

    public ModuleTracker(String category, String module, String page) {
        this.category = category;
        this.module = module;
        this.page = page;
    }
}
