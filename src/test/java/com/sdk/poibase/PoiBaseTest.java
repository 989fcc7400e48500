/*
 * Covers the POI base layer: MapPerfTracker's single start-up report, parameter building and
 * copying in PoiSelectParam and its sibling params, the toggle-driven POI database switch, and
 * PoiRpcCallback's hand-off to its handlers. Events are read back from OmegaSDK's recorded list,
 * and toggles are set through ApolloStore. tearDown turns the database toggle off again so its
 * experiment does not carry into other tests.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.apollo.sdk.ApolloStore;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {

    @After
    public void tearDown() {
        ApolloStore.set("map_poi_database_no_encrypt", false, null);
    }

    private static RpcPoi poi(double lat, double lng) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        // The fixed id p1 is what the serialized session map is later checked for.
        poi.base_info.poi_id = "p1";
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        return poi;
    }

    @Test
    public void mapStartUpIsReportedOnce() {
        // Cleared first so the event counts below start from zero.
        OmegaSDK.clear();
        MapPerfTracker tracker = MapPerfTracker.getInstance();
        // reset puts the shared tracker back into a state where its next update reports again, as
        // the last steps of this test show.
        tracker.reset();
        tracker.markMapCreate();
        // Only map creation is marked, and the annotation update produces the single report.
        tracker.setAnnotationUpdate(1, 2, 5);
        List<Event> events = OmegaSDK.getRecorded();
        assertEquals(1, events.size());
        assertEquals("map_element_show_time", events.get(0).getEventId());
        Map<String, Object> attrs = events.get(0).getAllAttrs();
        assertTrue((Long) attrs.get("map_create_time") > 0);
        // Each listed phase that was never marked is reported as -1.
        for (String key : new String[]{"map_initialize_time", "loc_first_show_time", "map_show_time",
                "pin_request_time", "pin_response_time", "add_productid_time", "loc_first_err_time",
                "internal_map_initialized_time"}) {
            assertEquals(key, -1, attrs.get(key));
        }
        // The int arguments come back as doubles for the coordinates and as a long for the time: 1
        // gives 1.0, 2 gives 2.0 and 5 gives 5L.
        assertEquals(1.0, attrs.get("annotation_update_lng"));
        assertEquals(2.0, attrs.get("annotation_update_lat"));
        assertEquals(5L, attrs.get("annotation_update_time"));
        // The net type reads unknown in this environment.
        assertEquals("unknown", attrs.get("net_type"));
        // A second update before reset adds no event, because the report goes out once.
        tracker.setAnnotationUpdate(3, 4, 6);
        assertEquals(1, OmegaSDK.getRecorded().size());
        tracker.reset();
        // After reset, an update reports again, giving the second event.
        tracker.setAnnotationUpdate(3, 4, 6);
        assertEquals(2, OmegaSDK.getRecorded().size());
    }

    @Test
    public void poiRequestParamsBuildCopyAndCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PoiSelectParam<Object, String> param = new PoiSelectParam<>();
        // With no user-info callback, the user id is an empty string rather than null.
        assertEquals("", param.getUserId());
        param.callerId = "driver";
        param.isSearch = 1;
        param.getUserInfoCallback = new GetUserInfoCallback() {
            @Override
            public String getToken() {
                return "t";
            }

            @Override
            public String getUserId() {
                return "u";
            }
        };
        // buildParams takes the token and user id from the callback and copies the caller id and
        // the search flag.
        Map<String, Object> params = param.buildParams(context);
        assertEquals("t", params.get("token"));
        assertEquals("u", params.get("user_id"));
        assertEquals(1, params.get("is_search"));
        assertEquals("driver", params.get("caller_id"));

        param.setCities(new ArrayList<>());
        param.startPoiAddressPair = new PoiSelectPointPair(poi(39.9, 116.4));
        // A POI at 0,0 counts as not set, while one at 39.9,116.4 counts as set.
        param.endPoiAddressPair = new PoiSelectPointPair(poi(0, 0));
        assertTrue(param.isStartPoiSet());
        assertFalse(param.isEndPoiSet());
        // copyParam returns a new object that holds the same cities list, so a change to that list
        // shows in both.
        PoiSelectParam copy = param.copyParam();
        assertNotSame(param, copy);
        assertSame(param.getCities(), copy.getCities());
        // copyPair, by contrast, returns a new pair.
        assertNotSame(param.startPoiAddressPair, param.startPoiAddressPair.copyPair());

        PoiDeleteParam delete = new PoiDeleteParam();
        delete.passengerId = "p";
        delete.poiId = "x";
        Map<String, Object> deleteParams = delete.buildParams(context);
        // Delete parameters carry api_version 1.0.1, send the passenger id as both passenger_id
        // and user_id, and send the POI id as poiid.
        assertEquals("1.0.1", deleteParams.get("api_version"));
        assertEquals("p", deleteParams.get("passenger_id"));
        assertEquals("p", deleteParams.get("user_id"));
        assertEquals("x", deleteParams.get("poiid"));

        PickupAdditionParam pickup = new PickupAdditionParam();
        pickup.reqType = "r";
        assertEquals("r", pickup.buildParams(context).get("req_type"));
        // With no POI, the session map holds the literal string NULL for poi_info.
        assertEquals("NULL", pickup.toSessionMap().get("poi_info"));
        pickup.poiInfo = poi(39.9, 116.4);
        Map<String, Object> session = pickup.toSessionMap();
        // Once a POI is set, poi_info is a JSON string of it whose poi_id is the helper's p1, and
        // the map has no user_loc_session_list key.
        assertEquals("p1", new JSONObject((String) session.get("poi_info")).getString("poi_id"));
        assertFalse(session.containsKey("user_loc_session_list"));
    }

    @Test
    public void poiDatabaseSwitchMatchesTheUid() {
        // With the toggles untouched, map logging, the pickup-session switch and database access
        // are all off.
        assertFalse(PoiSwitchUtils.isMapLogEnabled());
        assertFalse(PoiSwitchUtils.isPickUpSessionFront());
        assertFalse(PoiSwitchUtils.canAccessPoiDatabase("u1"));
        Map<String, Object> experiment = new HashMap<>();
        // Under plan 0 with a comma-separated uid list, u1 is in the list, while an empty uid and
        // u3 are not.
        experiment.put("plan", 0);
        experiment.put("uid", "u1,u2");
        ApolloStore.set("map_poi_database_no_encrypt", true, experiment);
        assertTrue(PoiSwitchUtils.canAccessPoiDatabase("u1"));
        assertFalse(PoiSwitchUtils.canAccessPoiDatabase(""));
        assertFalse(PoiSwitchUtils.canAccessPoiDatabase("u3"));
        // Under plan 1 with an unknown model_type, even the listed u1 is refused.
        experiment.put("plan", 1);
        experiment.put("model_type", "no-such-model");
        // The same map object is set again after being changed, so the store now holds plan 1.
        ApolloStore.set("map_poi_database_no_encrypt", true, experiment);
        assertFalse(PoiSwitchUtils.canAccessPoiDatabase("u1"));
    }

    @Test
    public void rpcCallbackHandsOnSuccessAndFailure() {
        List<Object> got = new ArrayList<>();
        PoiRpcCallback<String> callback = new PoiRpcCallback<String>() {
            @Override
            public void handleSuccess(String s) {
                got.add(s);
            }

            @Override
            public void handleFailure(IOException e) {
                got.add(e);
            }
        };
        IOException failure = new IOException("down");
        // onSuccess and onFailure are expected to pass their argument on to handleSuccess and
        // handleFailure in call order; assertSame checks that the very same exception object
        // arrives.
        callback.onSuccess("x");
        callback.onFailure(failure);
        assertEquals("x", got.get(0));
        assertSame(failure, got.get(1));
    }
}
