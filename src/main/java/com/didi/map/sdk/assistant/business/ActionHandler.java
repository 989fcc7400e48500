/*
 * Callback with one no-argument method, onAction, returning nothing.
 */
package com.didi.map.sdk.assistant.business;

public interface ActionHandler {
    void onAction();
}
