/*
 * Holds the level, enabled and visible state shared by element styles, starting at 0, true and
 * true; each setter returns the same instance, so calls chain, e.g.
 * style.setLevel(2).setVisible(false).
 */
package com.didi.common.map.hundredsixtysevenwraauan;

public abstract class ElementStyle {
    protected int level = 0;
    protected boolean enabled = true;
    protected boolean visible = true;

    public ElementStyle setLevel(int level) {
        this.level = level;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public ElementStyle setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public ElementStyle setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

}
