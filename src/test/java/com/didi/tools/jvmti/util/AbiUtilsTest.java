package com.didi.tools.jvmti.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbiUtilsTest {

    /** Both SDK bounds are inclusive and the ABI must be one the device runs. */
    @Test
    public void versionCheckNeedsSdkInBoundsAndADeviceAbi() {
        String abi = AbiUtilsKt.getSupportedAbis()[0];
        int sdk = Build.VERSION.SDK_INT;
        // Min and max both equal to the device SDK still pass, so both bounds are inclusive.
        assertTrue(AbiUtilsKt.versionCheck(sdk, sdk, abi));
        // A max one below the device SDK, or a min one above it, is enough to fail.
        assertFalse(AbiUtilsKt.versionCheck(21, sdk - 1, abi));
        assertFalse(AbiUtilsKt.versionCheck(sdk + 1, 99, abi));
        // An ABI the device does not list fails even with bounds that cover the SDK.
        assertFalse(AbiUtilsKt.versionCheck(21, 99, "no-such-abi"));
    }

    /** Without the native agent loaded the agent is never permitted, even when the version fits. */
    @Test
    public void permissionCheckFailsWithoutTheAgent() {
        String abi = AbiUtilsKt.getSupportedAbis()[0];
        // These bounds cover the device SDK here, so the false comes from the agent check.
        assertFalse(AbiUtilsKt.permissionCheck(21, 99, abi, RuntimeEnvironment.getApplication()));
    }
}
