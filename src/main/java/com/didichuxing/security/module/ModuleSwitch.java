/*
 * Reports the module as enabled; the check never returns false.
 */
package com.didichuxing.security.module;

public class ModuleSwitch {
    public static boolean isEnabled() {
        return true;
    }
}
