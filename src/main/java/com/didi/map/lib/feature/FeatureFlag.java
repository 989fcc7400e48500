/*
 * Feature switch whose default isEnabled returns true unless an implementer overrides it.
 */
package com.didi.map.lib.feature;

public interface FeatureFlag {
    default boolean isEnabled() {
        return true;
    }
}
