/*
 * Covers two preference singletons. MapSettingPrefs stores the traffic flag and the last position
 * in the map_setting_selfdriving file. HotActivityPrefs keeps a show count that depends on the
 * city currently set in SdkParams. Each test releases its singleton at the end.
 */
package com.didi.nav.driving.sdk.settings;

import static org.junit.Assert.*;

import android.content.Context;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.driving.sdk.params.SdkParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map-settings and hot-activity stores. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPrefsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mapSettingsKeepTrafficAndLastPosition() {
        MapSettingPrefs prefs = MapSettingPrefs.getInstance(app);
        // Traffic display is expected to default to on.
        assertTrue(prefs.isOpenTrafficRoad());
        prefs.setLastLatLng(new LatLng(39.9, 116.4));
        LatLng last = prefs.getLastLatLng();
        assertEquals(39.9, last.latitude, 1e-9);
        // The latitude is stored as the string 39.9 under LAST_LATITUDE.
        assertEquals("39.9", app.getSharedPreferences("map_setting_selfdriving", 0).getString("LAST_LATITUDE", ""));
        // Releasing the singleton keeps its state from reaching other tests.
        prefs.release();
    }

    @Test
    public void hotActivityCountsPerCity() {
        SdkParams.getInstance().setCity(new SdkParams.City("1"));
        HotActivityPrefs prefs = HotActivityPrefs.getInstance(app);
        prefs.setShowTimes(3);
        assertEquals(3, prefs.getShowTimes());
        SdkParams.getInstance().setCity(new SdkParams.City("2"));
        // The count is tied to the current city, so switching to city 2 reads 0 while city 1 keeps
        // 3.
        assertEquals(0, prefs.getShowTimes());
        prefs.release();
    }
}
