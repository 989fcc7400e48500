/*
 * Single-method callback fired when an action occurs, such as a bubble being cancelled.
 */
package com.didi.map.sdk.assistant;

public interface ActionCallback {

    void onAction();

}
