/*
 * Tests two singleton preference stores against Robolectric's SharedPreferences. Each test writes
 * values straight into the named files, "driverInfo" or "imconfig", and then reads them back
 * through the store's getters. Both stores keep their instance and some cached values in static
 * fields. So before and after every test, forgetSingletons nulls or zeroes those fields by
 * reflection and clears LoginStateStore, and each test builds a fresh instance from this
 * application. The ImConfigStore test also supplies the login id through LoginStateStore rather
 * than through the file.
 */
package com.didi.sdk.foundation.passport.hundredsixtysevenwraauan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.unifylogin.store.LoginStateStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Driver and IM preference stores read their files; clearing a store really clears it. */
@RunWith(RobolectricTestRunner.class)
public class SpStoresTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** The stores keep the first context they get; each test starts them on its own app. */
    @Before
    @After
    public void forgetSingletons() throws Exception {
        setStatic(DriverInfoStore.class, "instance", null);
        setStatic(ImConfigStore.class, "sInstance", null);
        // uid and cachedDriverPhone are static as well, so they are reset alongside sInstance; 0L
        // matches what imStoreWithoutDriverIdGivesZero expects when nothing is stored.
        setStatic(ImConfigStore.class, "uid", 0L);
        setStatic(ImConfigStore.class, "cachedDriverPhone", null);
        LoginStateStore.getInstance().clear();
    }

    /**
     * Passing null as the target only works for static fields. getDeclaredField throws if a field
     * is renamed, which fails every test in setup.
     */
    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void driverStoreReadsItsFileAndResetClearsIt() {
        SharedPreferences prefs = ctx.getSharedPreferences("driverInfo", 0);
        // commit writes synchronously, so the value is already in the file when getInstance
        // creates the store and reads it.
        prefs.edit().putString(DriverInfoStore.CAR_TYPE, "comfort").commit();
        DriverInfoStore store = DriverInfoStore.getInstance(ctx);
        assertEquals("comfort", store.getCarType());
        // No role was written, so the getter is expected to fall back to DEFAULT_ROLE.
        assertEquals(DriverInfoStore.DEFAULT_ROLE, store.getDriverRole());

        // resetCache is expected to clear the preference file itself, not only the store's copy;
        // afterwards the car type reads back empty.
        store.resetCache();
        assertFalse(prefs.contains(DriverInfoStore.CAR_TYPE));
        assertEquals("", store.getCarType());
    }

    @Test
    public void imStoreReadsDriverIdPhoneAndLoginId() {
        // The driver id is stored as text; the store is expected to expose it both parsed, as uid
        // 123L, and unchanged, as "123".
        ctx.getSharedPreferences("imconfig", 0).edit()
                .putString("new_driver_id", "123").putString("driver_phone", "13800000000").commit();
        // The login id is not in the imconfig file; getLoginId is expected to take it from
        // LoginStateStore.
        LoginStateStore.getInstance().setLoginId("L9");
        ImConfigStore store = ImConfigStore.getInstance(ctx);
        assertEquals(123L, store.getUid());
        assertEquals("123", store.getDriverId());
        assertEquals("13800000000", store.getDriverPhone());
        assertEquals("L9", store.getLoginId());
    }

    @Test
    public void imStoreWithoutDriverIdGivesZero() {
        // With nothing stored, the driver id falls back to "0" as text and to 0L as uid.
        ImConfigStore store = ImConfigStore.getInstance(ctx);
        assertEquals("0", store.getDriverId());
        assertEquals(0L, store.getUid());
    }
}
