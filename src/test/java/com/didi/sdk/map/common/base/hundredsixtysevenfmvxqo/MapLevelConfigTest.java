/*
 * Checks map config lookups with and without an Apollo toggle. ApolloStore is reset after the test
 * so the toggle set here does not leak.
 */
package com.didi.sdk.map.common.base.hundredsixtysevenfmvxqo;

import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.ApolloStore;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map config values and zoom levels, from toggles or their defaults. */
@RunWith(RobolectricTestRunner.class)
public class MapLevelConfigTest {
    @After
    public void tearDown() {
        ApolloStore.reset();
    }

    @Test
    public void defaultsAndToggledValues() {
        // With no toggle set, the expected defaults are 68 for typeSixteen, an adsorb rate of 0.05
        // and zoom 17 for the normal key.
        assertEquals(68, MapConfigValues.getValueForType(MapConfigValues.typeSixteen));
        assertEquals(0.05f, MapLevelConfig.getAdsorbRate(0), 1e-6);
        assertEquals(17f, MapLevelConfig.getZoomForKey(MapLevelConfig.normalMaplevelKey), 1e-6);
        // max_range is given as the string "0.2" and is expected to be parsed into 0.2f.
        ApolloStore.set("map_dropoff_confirm_dragmap", true, Collections.singletonMap("max_range", "0.2"));
        assertEquals(0.2f, MapLevelConfig.getAdsorbRate(0), 1e-6);
    }
}
