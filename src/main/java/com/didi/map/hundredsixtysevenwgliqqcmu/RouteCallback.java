/*
 * Callback interface whose request method takes a navigation request, a start LatLng, a list of
 * points and a RouteTag and returns NaviResponseData; getRoute yields a RoutePlan.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.NaviResponseData;
import com.didi.navi.outer.navigation.NaviRequest;
import com.didi.navi.outer.navigation.RoutePlan;

import java.util.List;

public interface RouteCallback {
     void onStart();
     void onFinish();
    RoutePlan getRoute();

    NaviResponseData request(NaviRequest request, LatLng start, List<LatLng> points, RouteTag tag);
}
