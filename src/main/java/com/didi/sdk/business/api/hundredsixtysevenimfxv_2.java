package com.didi.sdk.business.api;

/**
 * Names the activity class that ActivityLifecycleManager.getTopActivity skips; none is set, so no activity is skipped.
 */
public class hundredsixtysevenimfxv_2 {

    private static final hundredsixtysevenimfxv_2 INSTANCE = new hundredsixtysevenimfxv_2();

    public static hundredsixtysevenimfxv_2 hundredsixtysevenwraauan() {
        return INSTANCE;
    }

    public Class<?> hundredsixtysevenwgliqqcmu() {
        // Always null, so a caller comparing activity classes with it matches none.
        return null;
    }
}
