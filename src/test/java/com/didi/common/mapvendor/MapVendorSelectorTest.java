/*
 * Checks which map vendor selectVendor picks for several package names, both with and without a
 * remote toggle set in ApolloStore. ApolloStore is reset after each test so the toggle does not
 * leak into other tests.
 */
package com.didi.common.mapvendor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.ApolloStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map vendor choice from the package name and toggles. */
@RunWith(RobolectricTestRunner.class)
public class MapVendorSelectorTest {
    /**
     * Wraps the test application so that both the context and its application context report the
     * given package name.
     */
    private static Context as(String pkg) {
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            public Context getApplicationContext() { return this; }
            public String getPackageName() { return pkg; }
        };
    }

    @After
    public void tearDown() {
        ApolloStore.reset();
    }

    @Test
    public void choosesByPackageAndToggle() {
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, as("com.example")));
        // The plain driver package and a suffixed one map to the same vendor.
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(null, as("com.didiglobal.driver")));
        assertEquals(MapVendor.GOOGLE, MapVendorSelector.selectVendor(null, as("com.didiglobal.driver.br")));
        assertEquals(MapVendor.DIDI, MapVendorSelector.selectVendor(null, as("com.sdu.didi.gsui")));
        ApolloStore.set("didimap_android_new_map_type_toggle", true, null);
        // With the toggle on, the package that gave one vendor without it now gives a different
        // vendor.
        assertEquals(MapVendor.TENCENT, MapVendorSelector.selectVendor(null, as("com.sdu.didi.gsui")));
        assertEquals("", MapVendorSelector.getNaviFeature());
    }
}
