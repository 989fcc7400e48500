/*
 * Reports the feature as enabled; the check never returns false.
 */
package com.didichuxing.security.feature;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
