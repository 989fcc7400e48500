/*
 * Declares the operations a map engine provides behind the common map API: camera math and
 * movement, element and overlay creation, lifecycle forwarding and listener registration. Many
 * methods declare MapNotExistApiException, so callers must catch it, but a number of plain setters
 * such as setMaxSkew, setRotateAngle and the info window switches do not. Element creation methods
 * take an options object and return a model handle, and remove takes a MapElement. getMapAsync
 * hands its result to a MapView callback instead of returning a value. It extends MapObject, which
 * declares no members.
 */
package com.didi.common.map.hundredsixtysevenwraauan;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.didi.common.map.Map;
import com.didi.common.map.MapView;
import com.didi.common.map.constant.DiDiMapLanguage;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.hundredsixtysevengyvayq;
import com.didi.common.map.model.hundredsixtysevenptmortwj;
import com.didi.common.map.model.hundredsixtysevenqwpzmeo;
import com.didi.common.map.model.hundredsixtysevenqyszacsd;
import com.didi.common.map.model.hundredsixtysevenspyioxjyq;
import com.didi.common.map.model.hundredsixtysevenwhwmdqctt;
import com.didi.common.map.model.hundredsixtysevenxjizjhle;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MapDelegate extends MapObject {

    /**
     * Takes map elements, an exclusive point list and four paddings, and returns the same
     * hundredsixtysevencfagil type as getCameraPosition; like the next overload it declares no
     * exception.
     */
    com.didi.common.map.model.hundredsixtysevencfagil calculateZoomToSpanLevel(List<MapElement> elements, List<LatLng> exclusive,
        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom);

    /**
     * Same inputs as the overload above plus a passenger LatLng.
     */
    com.didi.common.map.model.hundredsixtysevencfagil calculateZoomToSpanLevel(List<MapElement> elements, List<LatLng> exclusive,
        int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, LatLng passenger);

    /**
     * Returns only a float from a southwest and northeast corner pair instead of the full
     * hundredsixtysevencfagil model, and unlike the list overloads it declares
     * MapNotExistApiException.
     */
    float calculateZoomToSpanLevel(LatLng southwest, LatLng northeast) throws MapNotExistApiException;

    /**
     * Here the four paddings come first and the corner pair and passenger last, the reverse of the
     * list-based overloads, so check argument order when switching overloads.
     */
    float calculateZoomToSpanLevel(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom,
        LatLng exclusiveSouthwest, LatLng exclusiveNortheast, LatLng passenger
    ) throws MapNotExistApiException;

    /**
     * The returned ProjectionDelegate is the place to convert between LatLng and PointF screen
     * locations.
     */
    ProjectionDelegate getProjectionDelegate() throws MapNotExistApiException;

    /**
     * setMaxSkew and setSkewAngle pair with getMaxSkew and getSkewAngle; none of the four declares
     * an exception.
     */
    void setMaxSkew(float maxSkew);

    void setSkewAngle(float skewAngle);

    float getMaxSkew();

    float getSkewAngle();

    /**
     * The parameter type is Map.hundredsixtyseveniabpdaqh although the method name speaks of a
     * listener.
     */
    void setSurfaceChangeListener(Map.hundredsixtyseveniabpdaqh surfaceReadyCallback);

    /**
     * Takes raw bytes and an int type; the interface fixes no format for either.
     */
    void setVioParkingRegionData(byte[] data, int type);

    void setRotateAngle(float rotateAngle);

    LatLng getReportCarPosition();

    /**
     * 获取路线ID
     */
    String getRouterEventId();

    void setContentDescription(final String desc) throws MapNotExistApiException;

    void setUserPhoneNum(String phoneNum);

    /**
     * Takes the JSON as a plain String; nothing in this interface parses or checks it.
     */
    void setAboardPointJson(String jsonData);

    void setMapType(int mapType) throws MapNotExistApiException;

    int getMapType() throws MapNotExistApiException;

    /**
     * Map-wide switch; MarkerDelegate has its own setInfoWindowUnique per marker, which, unlike
     * this one, declares MapNotExistApiException.
     */
    void setInfoWindowUnique(boolean isUnique);

    void setInfoWindowStillVisible(boolean isStillVisible);

    /**
     * The unqualified hundredsixtysevendpdbpfw here resolves to this package's type, not the model
     * type of the same simple name that addLine takes nor Map.hundredsixtysevendpdbpfw.
     */
    hundredsixtysevendpdbpfw getUiSettingsDelegate() throws MapNotExistApiException;

    void setMyLocationEnabled(boolean myLocationEnabled) throws MapNotExistApiException;

    boolean isMyLocationEnabled() throws MapNotExistApiException;

    /**
     * setTrafficEnabled and isTrafficEnabled declare MapNotExistApiException, while the traffic
     * event, icon and segment methods that follow do not.
     */
    void setTrafficEnabled(boolean trafficEnabled) throws MapNotExistApiException;

    void setShowTrafficEvent(boolean showTraffic);

    void setShowFakeTrafficEvent(boolean isShowFakeTrafficEvent);

    /**
     * An int type, a label text and a LatLng describe one icon; clearRealTrafficIcon takes no
     * arguments.
     */
    void setTrafficIconPosition(int type, String text, LatLng pos);

    void clearRealTrafficIcon();

    void clearRouteNameSegments();

    boolean isTrafficEnabled() throws MapNotExistApiException;

    boolean isBuildingsEnabled() throws MapNotExistApiException;

    void setBuildingsEnabled(boolean buildings) throws MapNotExistApiException;

    boolean isIndoorEnabled() throws MapNotExistApiException;

    /**
     * Unlike setBuildingsEnabled, this setter returns a boolean.
     */
    boolean setIndoorEnabled(boolean indoor) throws MapNotExistApiException;

    com.didi.common.map.model.hundredsixtysevencfagil getCameraPosition() throws MapNotExistApiException;

    /**
     * Returns an android.location.Location rather than a LatLng.
     */
    Location getMyLocation() throws MapNotExistApiException;

    /**
     * Padding order is left, top, right, bottom, the same order as the calculateZoomToSpanLevel
     * paddings.
     */
    void setPadding(int left, int top, int right, int bottom) throws MapNotExistApiException;

    void addOnMapDoubleClickListener(Map.hundredsixtysevenckiiea listener) throws MapNotExistApiException;

    void removeOnMapDoubleClickListener(Map.hundredsixtysevenckiiea listener) throws MapNotExistApiException;

    com.didi.common.map.model.hundredsixtysevenuvtzv addHeatOverlay(com.didi.common.map.model.hundredsixtysevenopsagkcwq heatOverlayOptions) throws MapNotExistApiException;

    /**
     * ===========================animation=================================================
     */
    void moveCamera(CameraUpdate update) throws MapNotExistApiException;

    /**
     * moveCamera and animateCamera both take one CameraUpdate; the two variants below add a
     * Map.hundredsixtysevenwraauan_2 callback.
     */
    void animateCamera(CameraUpdate update) throws MapNotExistApiException;

    /**
     * The duration is a plain int whose unit the interface does not fix.
     */
    void animateCameraWithDurationAndCallback(CameraUpdate cameraUpdate, int duration,
                                              Map.hundredsixtysevenwraauan_2 callback) throws MapNotExistApiException;

    void animateCameraWithCallback(CameraUpdate cameraUpdate,
                                   Map.hundredsixtysevenwraauan_2 callback) throws MapNotExistApiException;

    void stopAnimation() throws MapNotExistApiException;

    /**
     * ===========================markers=================================================
     */
    hundredsixtysevenptmortwj addMarker(MarkerDelegate markerDelegate, hundredsixtysevenspyioxjyq options) throws MapNotExistApiException;

    /**
     * This overload takes only options; the other also takes a MarkerDelegate, and both return
     * hundredsixtysevenptmortwj.
     */
    hundredsixtysevenptmortwj addMarker(hundredsixtysevenspyioxjyq options) throws MapNotExistApiException;

    /**
     * Takes no options and returns a hundredsixtysevenwhwmdqctt.
     */
    hundredsixtysevenwhwmdqctt addMarkerGroup() throws MapNotExistApiException;

    hundredsixtysevenqwpzmeo addMaskLayer(hundredsixtysevenxjizjhle maskLayerOptions) throws MapNotExistApiException;

    /**
     * Unlike the other add methods, addCollisionGroup declares no exception; both its types are
     * qualified under model.hundredsixtysevenwraauan.
     */
    com.didi.common.map.model.hundredsixtysevenwraauan.hundredsixtysevenimfxv_2 addCollisionGroup(
        com.didi.common.map.model.hundredsixtysevenwraauan.hundredsixtysevenwgliqqcmu_2 collisionGroupOptions);

    /**
     * ============================polygon&polyline&circle================================
     */
    com.didi.common.map.model.hundredsixtysevenlyyufk addLine(com.didi.common.map.model.hundredsixtysevendpdbpfw options) throws MapNotExistApiException;

    /**
     * Takes an int; no range is fixed here.
     */
    void setLineColorTexture(int lineColorTexture) throws MapNotExistApiException;

    /**
     * Options type is model.hundredsixtysevenimfxv_2 and the result is
     * model.hundredsixtysevenwraauan_2.
     */
    com.didi.common.map.model.hundredsixtysevenwraauan_2 addBezierCurve(com.didi.common.map.model.hundredsixtysevenimfxv_2 options) throws MapNotExistApiException;

    /**
     * addCircle and addLocationCircle take the same model.hundredsixtyseventatcvhkq options but
     * return different types, hundredsixtysevenrcktjsy and hundredsixtysevenlaxvpu.
     */
    com.didi.common.map.model.hundredsixtysevenrcktjsy addCircle(com.didi.common.map.model.hundredsixtyseventatcvhkq circleOptions) throws MapNotExistApiException;

    com.didi.common.map.model.hundredsixtysevenlaxvpu addLocationCircle(com.didi.common.map.model.hundredsixtyseventatcvhkq circleOptions) throws MapNotExistApiException;

    hundredsixtysevenqyszacsd addPolygon(hundredsixtysevengyvayq polygonOptions) throws MapNotExistApiException;

    com.didi.common.map.model.hundredsixtysevenfmvxqo addBitmapTileOverlay(com.didi.common.map.model.hundredsixtysevenmvxixocwv tileOverlayOptions) throws MapNotExistApiException ;

    /**
     * ===========================MapZoomLevel=================================================
     */
    double getMaxZoomLevel() throws MapNotExistApiException;

    /**
     * Zoom bounds are doubles, while the corner-based calculateZoomToSpanLevel overloads return
     * float.
     */
    double getMinZoomLevel() throws MapNotExistApiException;

    /**
     * ===========================MapLanguage=================================================
     */
    void setLanguage(DiDiMapLanguage language) throws MapNotExistApiException;

    DiDiMapLanguage getLanguage() throws MapNotExistApiException;

    /**
     * ===========================MapElement=================================================
     */
    void remove(MapElement mapElement);

    /**
     * ===========================lifecycle=================================================
     */
    void getMapAsync(MapView.hundredsixtysevenwraauan_2 callback);

    /**
     * Returned as Object, so callers must cast it to the engine's view type; getView returns an
     * android View instead.
     */
    Object getRealMapView();

    /**
     * Takes the saved-state Bundle that onSaveInstanceState wrote into outState.
     */
    void onCreate(Bundle savedInstanceState) throws MapNotExistApiException;

    void onStart() throws MapNotExistApiException;

    void onResume() throws MapNotExistApiException;

    void onPause() throws MapNotExistApiException;

    void onStop() throws MapNotExistApiException;

    void onDestroy() throws MapNotExistApiException;

    void onSaveInstanceState(Bundle outState) throws MapNotExistApiException;

    void onLowMemory() throws MapNotExistApiException;

    View getView() throws MapNotExistApiException;

    /**
     * Separate from onDestroy and clear; destroy declares no exception, and the interface states
     * no order between them.
     */
    void destroy();

    void clear() throws MapNotExistApiException;

    /**
     * ===========================listeners=================================================
     */
    void addOnFlingListener(Map.hundredsixtyseventatcvhkq onFlingListener) throws MapNotExistApiException;

    void removeOnFlingListener(Map.hundredsixtyseventatcvhkq onFlingListener) throws MapNotExistApiException;

    /**
     * Each add listener method has a remove counterpart that takes the same listener type.
     */
    void addOnScrollListener(Map.hundredsixtysevenqwpzmeo onScrollListener) throws MapNotExistApiException;

    void removeOnScrollListener(Map.hundredsixtysevenqwpzmeo onScrollListener) throws MapNotExistApiException;

    void addOnZoomChangeListener(Map.hundredsixtysevenxjizjhle onZoomChangeListener) throws MapNotExistApiException;

    void removeOnZoomChangeListener(Map.hundredsixtysevenxjizjhle onZoomChangeListener) throws MapNotExistApiException;

    /**
     * A single setter, not an add and remove pair, and it declares no exception.
     */
    void setFrameCallback(Map.hundredsixtysevenwgliqqcmu_2 callback);

    void addOnCameraChangeListener(Map.hundredsixtysevenrcktjsy mapCameraChangeListener) throws MapNotExistApiException;

    void removeOnCameraChangeListener(Map.hundredsixtysevenrcktjsy mapCameraChangeListener) throws MapNotExistApiException;

    void addOnMapGestureListener(Map.hundredsixtysevendpdbpfw onMapGestureListener) throws MapNotExistApiException;

    void removeOnMapGestureListener(Map.hundredsixtysevendpdbpfw onMapGestureListener) throws MapNotExistApiException;

    /**
     * Distinct from the gesture pair above: it takes Map.hundredsixtysevenfkflaibe instead of
     * Map.hundredsixtysevendpdbpfw.
     */
    void addOnMapAllGestureListener(Map.hundredsixtysevenfkflaibe onMapAllGestureListener) throws MapNotExistApiException;

    void removeOnMapAllGestureListener(Map.hundredsixtysevenfkflaibe onMapAllGestureListener) throws MapNotExistApiException;

    void setZOrderOnTop(boolean isOnTop) throws MapNotExistApiException;

    void setZOrderMediaOverlay(boolean isMediaOverlay) throws MapNotExistApiException;

    /**
     * Takes an int from, a LatLng and the isShowPoi flag; none of them declares an exception.
     */
    void setPoiHidden(int from, LatLng pointLatLng, boolean isShowPoi);

    void setMapElementClickListener(Map.hundredsixtysevenlyyufk callback);

    /**
     * Takes an array of android Rect; no coordinate space or null handling is fixed here.
     */
    void setMapElementsRect(Rect[] rects);

    void setZoomInTapCenterSwitch(boolean isZoomInTapCenterSwitchOn);

    void setZoomOutTapCenterSwitch(boolean isZoomOutTapCenterSwitchOn);

    /**
     * setScaleCenter, setCameraCenter and setMapCenterAndScale all take float x and y; the last
     * also takes a scale.
     */
    void setScaleCenter(float x, float y);
    void setCameraCenter(float x, float y);

    /**
     * Adds the isCameraCenterMove flag to the two-argument overload.
     */
    void setCameraCenter(float x, float y, boolean isCameraCenterMove);

    void setMapCenterAndScale(float x, float y, float scale);

    void addOnMapClickListener(Map.hundredsixtysevenfirojoede listener) throws MapNotExistApiException;

    void removeOnMapClickListener(Map.hundredsixtysevenfirojoede listener) throws MapNotExistApiException;

    void addOnMapLongClickListener(Map.hundredsixtysevenwrckiihpo listener) throws MapNotExistApiException;

    void removeOnMapLongClickListener(Map.hundredsixtysevenwrckiihpo listener) throws MapNotExistApiException;

    /**
     * Loaded callbacks follow the same add and remove pairing as the listeners.
     */
    void addOnMapLoadedCallback(Map.hundredsixtysevenczdpcstbn callback) throws MapNotExistApiException;

    void removeOnMapLoadedCallback(Map.hundredsixtysevenczdpcstbn callback) throws MapNotExistApiException;

    /**
     * Delivers the capture through Map.hundredsixtysevenlaxvpu rather than returning a Bitmap, and
     * takes the Bitmap.Config to use.
     */
    void captureMapView(Map.hundredsixtysevenlaxvpu callback, Bitmap.Config config) throws MapNotExistApiException;

    /**
     * Returns a boolean, unlike most switches here, which return void.
     */
    boolean setIsInternationalWMS(boolean isInternationalWMS);

    /**
     * Takes a plain int theme with no range fixed here.
     */
    void setMapTheme(int mapTheme);

    /**
     * Polygon click listeners use an add and remove pair without MapNotExistApiException.
     */
    void addOnPolygonClickListener(Map.hundredsixtysevenspyioxjyq listener);

    void removeOnPolygonClickListener(Map.hundredsixtysevenspyioxjyq listener);
}
