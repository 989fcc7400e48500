/*
 * Mutable wrapper around one Drawable, which is set in the constructor and can be replaced through
 * the setter.
 */
package com.didi.nav.sdk.common.hundredsixtysevenimfxv;

import android.graphics.drawable.Drawable;

public class NavEndData {
    private Drawable drawable;

    public NavEndData(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * String concatenation prints the drawable's own toString, or the word null when no drawable
     * is held.
     */
    @Override
    public String toString() {
        return "NavEndData{" +
                "drawable=" + drawable +
                '}';
    }
}
