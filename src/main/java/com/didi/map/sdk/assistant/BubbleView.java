/*
 * Contract for a dismissible text bubble: setters for text, width and alpha, cancel handling with
 * an optional ActionCallback, and show and dismiss.
 */
package com.didi.map.sdk.assistant;

public interface BubbleView {

    void setAlpha(float alpha);

    void setWidth(int width);

    void setText(String str);

    void setText(String nearStr, String desStr);

    void setCancelable(boolean cancelable);

    void setCancelable(boolean cancelable, ActionCallback onCancel);

    void dismiss();

    void dismiss(boolean callback);

    boolean isShowing();

    void show();
}
