/*
 * Interface for a map component that draws navigation routes on a DidiMap. It declares camera
 * moves, map display toggles, style loading, drawing of routes, points, paths and labels, distance
 * and area measurement, and hooks for a Navigator, request data and listeners. Its inputs are
 * DidiMap, MapView, LatLng and PathMarker lists, DrawOptions and navigation request types.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CameraState;
import com.didi.map.outer.model.DrawOptions;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.PathMarker;
import com.didi.navi.outer.MapComponent;
import com.didi.navi.outer.Navigator;
import com.didi.navi.outer.json.NaviRequestData;
import com.didi.navi.outer.navigation.NaviListener;
import com.didi.navi.outer.navigation.NaviRequest;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.RouteListener;

import java.util.List;

/**
 * 路线绘制
 *
 */
public interface RouteDrawer extends MapComponent{

    /**
     * 设置地图
     *
     * @param didiMap 地图对象
     */
    void attachMap(DidiMap didiMap,boolean isRoute);

    void recenter();

    /**
     * 设置地图显示模式
     *
     * @param mode 模式
     */
    void setMapType(int mode);

    boolean isSatellite();

    /**
     * 重置相机
     */
    void resetCamera();

    /**
     * 获取可见屏范围内的经纬度坐标点
     * @return
     */
    List<DoublePoint> getScreenPoints();

    /**
     * 以animation动画移动地图中心到指定坐标
     * @param latLng 指定坐标
     * @param zoom 指定zoom大小
     */
    void animateTo(LatLng latLng, float zoom, int duration);

    /**
     * Takes only a LatLng and returns a boolean, with no zoom argument, unlike animateTo and
     * moveTo.
     */
    boolean moveToPoint(LatLng latLng);

    /**
     * 移动地图中心到指定坐标
     * @param latLng 指定坐标
     * @param zoom 指定zoom大小
     */
    @Deprecated
    void moveTo(LatLng latLng, float zoom);


    /**
     * bindView and attachView both take a single MapView, so the implementation alone defines how
     * they differ.
     */
    void bindView(MapView view);

    void attachView(MapView view);


    /**
     * Takes the DidiMap with an isIndoor flag, whereas attachMap takes the map with an isRoute
     * flag.
     */
    void bindMap(DidiMap map, boolean isIndoor);

    void resetView();


    /**
     * setMapOptions and updateMapOptions share the DrawOptions parameter type.
     */
    void setMapOptions(DrawOptions options);

    void updateMapOptions(DrawOptions options);

    void setZoomEnabled(boolean isZoom);

    void setTrafficEnabled(boolean isToggle);

    boolean isTrafficEnabled();

    void clearTraffic();

    void setGestureEnabled(boolean isGesture);

    void setScrollEnabled(boolean isScroll);

    void setTiltEnabled(boolean isSetEnabled);

    void setRotateEnabled(boolean isSetEnabled);

    boolean isRotateEnabled();


    void clearRouteLines();

    /**
     * 清除地图绘制路线
     */
    void clear();

    void destroy();

    void setVisible(boolean visible);


    void zoomIn();


    void zoomOut();

    LatLng getCenter();

    int getZoomLevel();

    void refresh();

    void setSnapshot(byte[] bytData);

    void setCameraLevel(int cameraLevel);

    CameraState getCamera();

    void stopAnimation();

    void setBuildingsVisible(boolean isBuildingVisible);

    long getElapsedTime();

    boolean isCompassEnabled();

    void setCompassVisible(boolean visible);

    boolean isMapLocked();

    void setLabelsVisible(boolean isLabelvisible);

    void setMapStyle(String styleName);

    void setCustomStyle(String style);

    /**
     * Takes a style string with an int level; setMapStyle and setCustomStyle take only a string,
     * and loadStyle returns a boolean.
     */
    void setStyle(String style, int level);

    boolean loadStyle(String styleJson);

    void setMargin(int offset);

    /**
     * Four separate insets in left, top, right, bottom order; setMargin takes a single int offset.
     */
    void setPadding(int leftPadding,int topPadding,int rightPadding,int bottomPadding);

    /**
     * offX and offY are ints, unlike the LatLng targets of moveTo and animateTo.
     */
    void moveBy(int offX, int offY);

    /**
     * Combines a LatLng target and float zoom, as in animateTo, with int mLeft and mTop values.
     */
    void animateToWithOffset(LatLng newLatlng, int mLeft, int mTop, float zoom);

    void setMapCallback(DidiMap.MapCallback callback);

    /**
     * 添加路线
     *
     * @param routeInfo
     * @return
     */
    NaviRoute addRoute(RouteInfo routeInfo);

    void showLabelTexts(List<String> labels);

    void showPoints(List<LatLng> startPoints);

    void updatePoints(List<LatLng> points);

    /**
     * showPath takes the same LatLng and PathMarker lists as measureDistance; computeArea takes
     * only the points.
     */
    void showPath(List<LatLng> points, List<PathMarker> markers);

    /**
     * 路线测距
     *
     * @param points
     * @param markers
     * @return
     */
    float measureDistance(List<LatLng> points, List<PathMarker> markers);

    /**
     * 路线测面积
     *
     * @param points
     * @return
     */
    float computeArea(List<LatLng> points);

    /**
     * 清除地图绘制多边形、点、文字等
     */
    void clearLabels();

    /**
     * route is not final while visible is; final on an interface method parameter does not bind
     * implementations.
     */
    void setRouteVisible(NaviRoute route,final boolean visible);

    /**
     * Takes a single NaviRoute together with a list of NaviRoute objects in cacheList.
     */
    void setRoutes(final NaviRoute route, final List<NaviRoute> cacheList);

    void clearMarkers();

    /**
     * 设置导航器
     * @param navigator 导航对象
     */
    void setNavigator(Navigator navigator);

    /**
     * 加载路线请求数据
     *
     * @param request
     */
    void setRouteRequest(final NaviRequestData request);


    /**
     * 发起请求接口
     *
     * @param request 请求参数
     */
    void setRequest(NaviRequest request);

    void setGuideListener(NaviListener naviListener);

    /**
     * Takes a DidiMap, a start LatLng and a float zoom, the same shape as RoutePlayer.init.
     */
    void init(DidiMap didiMap, LatLng startPoint, float zoom);

    void setListener(RouteListener listener);

}
