/*
 * Checks the city refresh built on the location setup done at app start. Every test begins with
 * GPS enabled, a fix at 39.9, 116.4 stamped now, and the server URL pointed at a MockWebServer.
 * One test shows the default interval and retry count, and that a retry after a failed request
 * sets the city. The other sets the toggle and shows that its interval and retry count limit the
 * requests.
 */
package com.peltelin.driver.app.third.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.LocationConfig;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.RequestEnvService;
import com.didichuxing.apollo.sdk.ApolloStore;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location setup from DriverApplication: city refresh from the reverse-geocode server and its throttling. */
@RunWith(RobolectricTestRunner.class)
public class LocationInitHelperTest {
    /**
     * JUnit makes a new instance per test, so each test has its own server and request count.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RequestEnvService.getInstance().setServerUrl(server.url("/").toString());
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix supplies the lat and lng that the reverse-geocode request carries.
        shadowOf(lm).simulateLocation(fix);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Clears the toggle set by toggleSetsIntervalAndRetriesThatBoundTheRequests, so the other
        // test sees the defaults.
        ApolloStore.reset();
    }

    @Test
    public void refreshesCityOfTheCurrentFixAfterAFailure() throws Exception {
        LocationConfig.Environment.CityUpdater updater =
                LocationService.getInstance().getConfig().getEnvironment().getCityUpdater();
        // The default interval is 1,200,000 ms, i.e. 20 minutes, with at most 3 retries.
        assertEquals(1_200_000L, updater.getIntervalMillis());
        assertEquals(3, updater.getMaxRetryCount());

        // The first answer fails with 500 and the retry gets the city, so refreshCity returns true
        // after one retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"city_id\":1,\"city_name\":\"Beijing\"}}"));
        assertTrue(LocationService.getInstance().refreshCity());
        assertEquals(1, LocationService.getInstance().getCityId());
        assertEquals("Beijing", LocationService.getInstance().getCityName());
        // Discards the failed first request; the next one is the retry, whose query carries the
        // fix's coordinates.
        server.takeRequest();
        assertEquals("/dGeoReverse/index?lat=39.9&lng=116.4", server.takeRequest().getPath());
    }

    @Test
    public void toggleSetsIntervalAndRetriesThatBoundTheRequests() {
        Map<String, Object> params = new HashMap<>();
        params.put("time_interval", 5);
        params.put("retry_count", 1);
        // time_interval is in minutes: 5 × 60,000 = 300,000 ms; retry_count 1 allows one retry.
        ApolloStore.set("hh_driver_update_city_id_config", true, params);
        assertEquals(300_000L, LocationInitHelper.getUpdateCityInterval());
        assertEquals(1, LocationInitHelper.getMaxRetryGeoCount());

        // Three failures are queued, but only two requests are made, the first try plus one retry,
        // so the third answer is never used.
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        assertFalse(LocationService.getInstance().refreshCity());
        assertEquals(2, server.getRequestCount());
    }
}
