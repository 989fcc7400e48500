/*
 * Callback with one argument-free method that signals a refresh.
 */
package com.sdk.poibase;

public interface PoiRefreshListener {

    /**
     * 通知刷新
     */
    void onRefresh();
}
