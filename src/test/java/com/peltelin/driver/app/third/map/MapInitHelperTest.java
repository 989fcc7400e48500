/*
 * Checks the driver info that MapService hands out once the application's map setup has run. The
 * road destination distance, product id and case id are fixed values, and the city name is read at
 * the time of the ask.
 */
package com.peltelin.driver.app.third.map;

import static org.junit.Assert.assertEquals;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.MapService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Map setup from DriverApplication: the SUG component gets fresh driver info on each ask. */
@RunWith(RobolectricTestRunner.class)
public class MapInitHelperTest {
    @Test
    public void providesDriverInfo() {
        SugDriverInfo info = MapService.getInstance().getDriverInfo();
        assertEquals(3000, info.roadDestDist);
        assertEquals(598, info.productId);
        assertEquals("1", info.caseId);
        // Compared with LocationService's current value, not a literal, so the check holds for
        // whatever city the sandbox location gives.
        assertEquals(LocationService.getInstance().getCityName(), info.cityName);
    }
}
