/*
 * Checks several address-module helpers: the analytics events from AddressTrackUtils, the
 * selection-code gate, confirm-page naming, resized image URLs, the device's last known location,
 * and map vendor names, padding and distance. Analytics are read back from OmegaSDK's recorded
 * events, and last() takes the most recent one, so each assertion follows the call just made.
 * Location and screen values come from Robolectric shadows of the application and its
 * LocationManager.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.business.api.LocationConfig;
import com.didi.sdk.business.api.LocationService;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import com.sdk.poibase.model.city.RpcCity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AddressUtilTest {

    /**
     * Returns the newest recorded event. It throws if nothing was recorded, which fails the test
     * at the call that was meant to track something.
     */
    private static Event last() {
        List<Event> events = OmegaSDK.getRecorded();
        return events.get(events.size() - 1);
    }

    @Test
    public void selectionAnalyticsSendTheEventOfTheAddressType() {
        // Clears the recorded events so that earlier tests cannot supply the event that last()
        // reads.
        OmegaSDK.clear();
        PoiSelectParam param = new PoiSelectParam();
        param.entrancePageId = "e";
        param.callerId = "c";
        RpcCity city = new RpcCity();
        city.cityId = 1;
        city.name = "BJ";
        // Switching city records the city-switch event with the entrance page, caller, city id and
        // name, and page_id indvpickup while addressType is unset.
        AddressTrackUtils.trackSwitchCity(param, city);
        assertEquals("didisix_indvpickup_fromswtcity_ck", last().getEventId());
        Map<String, Object> attrs = last().getAllAttrs();
        assertEquals("e", attrs.get("entrance_page_id"));
        assertEquals("c", attrs.get("caller_id"));
        assertEquals(1, attrs.get("city_id"));
        assertEquals("BJ", attrs.get("city_name"));
        assertEquals("indvpickup", attrs.get("page_id"));

        // With addressType 3, the cancel event is the home/company setting one and its page_id is
        // home.
        param.addressType = 3;
        AddressTrackUtils.trackCancel(param);
        assertEquals("map_homecompany_setting_cancel_ck", last().getEventId());
        assertEquals("home", last().getAllAttrs().get("page_id"));

        // Destination recommendation: the first tag's name and the drop-off flag go along.
        param.addressType = 2;
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        RpcPoiBaseInfo.PoiTag tag = new RpcPoiBaseInfo.PoiTag();
        tag.name = "Mall";
        poi.base_info.poi_tag = Collections.singletonList(tag);
        poi.extend_info = new RpcPoi.RpcPoiExtendInfo();
        poi.extend_info.enableEnterConfirmDropOffPage = true;
        // The 2 and 30L arguments are passed but not asserted.
        AddressTrackUtils.trackRecommendPoiClick(param, 2, 30L, poi);
        assertEquals("didisix_destconfirm_torecomlst_ck", last().getEventId());
        assertEquals("Mall", last().getAllAttrs().get("tag_name"));
        assertEquals(true, last().getAllAttrs().get("is_dropoff_confirm"));

        // A query-city pick is reported only while its selection code is current.
        int before = OmegaSDK.getRecorded().size();
        // While a different code is current, trackQueryCitySelected records nothing, and
        // trackSwitch(null) records nothing either.
        SelectionCodes.setCurrentSelectionCode(SelectionCodes.CODE_CITY_SELECTED);
        AddressTrackUtils.trackQueryCitySelected(param, "q");
        AddressTrackUtils.trackSwitch(null);
        assertEquals(before, OmegaSDK.getRecorded().size());
        SelectionCodes.setCurrentSelectionCode(SelectionCodes.CODE_QUERY_CITY_SELECTED);
        // CODE_QUERY_CITY_SELECTED is expected to be 102, and reading the current code back
        // returns what was set.
        assertEquals(102, SelectionCodes.getCurrentSelectionCode());
        AddressTrackUtils.trackQueryCitySelected(param, "q");
        assertEquals("didisix_destconfirm_toqrycity_ck", last().getEventId());

        // Only the query and cache_city_id are asserted; the two flags and the trailing 0 are not.
        AddressTrackUtils.trackLocalCache(1, "q", false, true, 0);
        assertEquals("tech_map_sug_use_local_cache", last().getEventId());
        assertEquals("q", last().getAllAttrs().get("query"));
        assertEquals(1, last().getAllAttrs().get("cache_city_id"));
    }

    @Test
    public void confirmPageNameComesFromThePageType() {
        // Page type 2 maps to checkpage. For type 9 the param's own confirmEntrancePage value is
        // returned.
        PoiSelectParam param = new PoiSelectParam();
        param.confirmEntrancePage = "own";
        param.entranceDepartureConfirmPageType = 2;
        assertEquals("checkpage", SelectionCodes.getConfirmPageName(param));
        param.entranceDepartureConfirmPageType = 9;
        assertEquals("own", SelectionCodes.getConfirmPageName(param));
        // The switch key constant is expected to equal its own name.
        assertEquals("SEARCH_RECORD_SWITCH", AddressConstants.searchRecordSwitch);
    }

    @Test
    public void imageUrlGetsTheResizeQuery() {
        // The resize query follows a '?' and gives m_fixed, then the width, then the height.
        assertEquals("a.png?x-s3-process=image/resize,m_fixed,w_100,h_50",
                ImageUrlUtils.buildResizedUrl("a.png", 100, 50));
        // Null and empty URLs both give an empty string, not a bare query.
        assertEquals("", ImageUrlUtils.buildResizedUrl(null, 100, 50));
        assertEquals("", ImageUrlUtils.buildResizedUrl("", 100, 50));
    }

    @Test
    public void lastKnownLocationComesFromTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // A null context yields null, even before the location service is set up.
        assertNull(LocationHelper.getLastKnownLatLng(null));
        // The location service is initialised with the app context and fine-location permission is
        // granted before the shadow manager is given a location.
        LocationService.getInstance().init(new LocationConfig.Builder().setContext(app).build());
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // GPS is enabled and given this last known location on the shadow LocationManager, so
        // 39.9, 116.4 can only have come from there.
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LatLng latLng = LocationHelper.getLastKnownLatLng(app);
        assertEquals(39.9, latLng.latitude, 1e-9);
        assertEquals(116.4, latLng.longitude, 1e-9);
    }

    @Test
    public void mapVendorNamesPaddingAndDistance() {
        assertEquals("dmap", MapVendorUtils.getVendorName(MapVendor.DIDI));
        assertEquals("gmap", MapVendorUtils.getVendorName(MapVendor.GOOGLE));
        // DMAP_ONLY has no vendor name and maps to an empty string.
        assertEquals("", MapVendorUtils.getVendorName(MapVendor.DMAP_ONLY));
        // Google is expected to use wgs84 coordinates and Tencent gcj02.
        assertEquals("wgs84", MapVendorUtils.getCoordType(MapVendor.GOOGLE));
        assertEquals("gcj02", MapVendorUtils.getCoordType(MapVendor.TENCENT));
        // With a null context, the bottom padding is a fixed 200.
        assertEquals(200, MapVendorUtils.getMapPadding(null).bottom);
        int height = com.didi.sdk.util.SystemUtil.getScreenHeight();
        assertTrue(height > 0);
        // With a context, the padding is 22% of the screen height, truncated to an int; for a
        // 470-pixel screen, 470 × 0.22 = 103.4 gives 103.
        assertEquals((int) (height * 0.22), MapVendorUtils.getMapPadding(RuntimeEnvironment.getApplication()).bottom);
        // One degree of longitude along the equator is about 111.2 km, so the distance must fall
        // between 110 and 112 km.
        double d = MapVendorUtils.calcDistance(new LatLng(0, 0), new LatLng(0, 1));
        assertTrue(d > 110_000 && d < 112_000);
    }
}
