/*
 * Interface for a map component that draws a track and plays it back on a DidiMap. It declares
 * path and marker setters, playback controls for start, pause, resume, stop, speed, frame rate and
 * frame selection, camera and overview settings, and navigation request and listener hooks. It
 * nests ProgressListener, which reports a float progress, and ResultListener, which reports a
 * success flag with a NaviRoute.
 */
package com.didi.map.hundredsixtysevenwgliqqcmu;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.CameraState;
import com.didi.map.outer.model.DrawOptions;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.PathMarker;
import com.didi.map.route.player.TrackListener;
import com.didi.map.route.player.TrackMapAdapter;
import com.didi.map.route.player.TrackPlayer;
import com.didi.map.route.player.TrackTag;
import com.didi.navi.outer.MapComponent;
import com.didi.navi.outer.json.NaviRequestData;
import com.didi.navi.outer.json.NaviResponseData;
import com.didi.navi.outer.navigation.NaviCallback;
import com.didi.navi.outer.navigation.NaviConfig;
import com.didi.navi.outer.navigation.NaviEventListener;
import com.didi.navi.outer.navigation.NaviListener;
import com.didi.navi.outer.navigation.NaviRequest;
import com.didi.navi.outer.navigation.NaviRoute;

import java.util.List;

/**
 * 轨迹绘制和轨迹实时回放
 */
public interface RoutePlayer extends MapComponent {
    /**
     * Single-method callback taking a float progress; setPathWithProgress is the one member here
     * that accepts it.
     */
    interface ProgressListener{
        void onProgress(float progress);
    }

    void clearRouteLine();

    void setRoutePoints(List<LatLng> points);
    
    LatLng getCenterPoint();

    void setCenterPoint(LatLng point);
    
    void setAutoFit(boolean fit);
    
    void setPlaybackLoop(boolean loop);
    
    /**
     * Takes a TrackPlayer; setTrackListener, setTag and setMap take the TrackListener, TrackTag
     * and TrackMapAdapter types from the same package.
     */
    void setRoutePlayer(TrackPlayer player);

    void setAnimated(boolean animated);

    CameraState getCamera();

    void setRotation(float rotation);

    /**
     * The setter is deprecated while its getter isNorthUp is not; setRotation takes a float
     * rotation.
     */
    @Deprecated
    void setNorthUp(boolean isNorthUp);

    boolean isNorthUp();

    void resetZoom();

    void setAutoZoom(boolean isAutoZoom);

    boolean isAutoZoom();

    void setFollowEnabled(boolean enable);

    /**
     * Takes the nested ResultListener, whose onResult gets a success flag and a NaviRoute.
     */
    void setResultListener(ResultListener resultListener);

    void setTrackListener(TrackListener listener);

    void setOverviewLevel(int level);

    /**
     * 设置标签
     */
    void setTag(TrackTag tag);
    
    void setMap(TrackMapAdapter map);

    /**
     * Same DidiMap, start LatLng and float zoom signature as RouteDrawer.init.
     */
    void init(DidiMap didiMap, LatLng startPoint, float zoom);

    void bindMap(DidiMap didiMap, boolean isIndoor);

    void bindView(MapView view);

    void attachView(MapView view);

    void moveTo(LatLng latLng, float zoom);

    boolean moveToPoint(LatLng latLng);

    void moveBy(int offX, int offY);

    void setPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding);

    void setMapOptions(DrawOptions options);

    void updateMapOptions(DrawOptions options);

    /**
     * Request data and response data are set through separate methods, as NaviRequestData and
     * NaviResponseData.
     */
    void setRouteRequest(NaviRequestData request);

    void setRouteResponse(NaviResponseData response);

    void setRequest(NaviRequest request);

    void setGuideListener(NaviListener naviListener);

    void setNaviCallback(NaviCallback callback);

    void setEventListener(NaviEventListener listener);

    void setNaviConfig(NaviConfig config);

    void setRouteVisible(NaviRoute route, boolean visible);
    
    /**
     * startPlayback, pausePlayback, resumePlayback and stopPlayback return nothing; isPlaying,
     * isPaused and isFinished are the declared ways to read playback state.
     */
    void startPlayback();
    
    void pausePlayback();

    void resumePlayback();
    
    void clear();
    
    void reset();
    
    void resetRoute();
    
    void finish();

    void refresh();

    void showOverview();

    void hideOverview();

    void setRouteNameShown(boolean show);

    void setRouteName(String name);

    String getRouteName();

    void setCarIcon(String icon);

    void setCarIconVisible(boolean visible);

    void setStyleData(byte[] data);

    void dispose();

    void setOverviewEnabled(boolean isOverviewEnabled);

    void stopPlayback();

    void setRouteEnabled(boolean isRouteEnabled);

    void setTrafficEnabled(boolean enable);

    boolean isTrafficEnabled();

    void setNightMode(boolean isNight);

    boolean isNightMode();

    void setMuted(boolean muted);

    void setCompassVisible(boolean visible);

    void setElementsVisible(boolean routeVisible, boolean markerVisible);

    boolean isOverviewShown();

    boolean isMapReady();

    boolean isPlaying();

    boolean isPaused();

    boolean isFinished();

    /**
     * getDuration, getElapsedTime and getRemainingTime all return long.
     */
    long getDuration();

    long getElapsedTime();

    long getRemainingTime();

    /**
     * 设置轨迹回放速度
     *
     * @param multiple 倍数
     */
    void setPlaybackSpeed(int multiple);

    void setPath(List<LatLng> latLngs);

    /**
     * Takes only points, while computeDistance also takes PathMarker orders and computeDistanceAt
     * adds an int index to those.
     */
    float computeLength(List<LatLng> latLngs);

    float computeDistanceAt(List<LatLng> latLngs, List<PathMarker> orders, int index);

    float computeDistance(List<LatLng> latLngs, List<PathMarker> orders);

    void setPathWithMarkers(List<LatLng> latLngs, List<PathMarker> markers);

    /**
     * Adds an int named second to the arguments of setPathWithMarkers; setPathWithProgress adds a
     * ProgressListener on top of that.
     */
    void setPathWithMarkersAt(List<LatLng> latLngs, List<PathMarker> markers, int second);

    void setPathWithProgress(List<LatLng> latLngs, List<PathMarker> markers, int second, ProgressListener listener);

    void setMapZoom(int level);

    /**
     * 设置轨迹回放帧率
     *
     * @param framerate 帧率
     */
    void setFrameRate(int framerate);
    
    void setPlaybackPath(List<LatLng> latLngs);

    void setPassedPoints(List<LatLng> latLngs);
    
    /**
     * 根据轨迹的索引判断该条轨迹的在地图上是否可见
     *
     * @param index
     * @return true表示轨迹可见，否则不可见
     */
    boolean isSegmentVisible(int index);

    /**
     * getSegmentStart and getSegmentEnd take the same int index as isSegmentVisible and each
     * return an int.
     */
    int getSegmentStart(int index);

    int getSegmentEnd(int index);

    /**
     * 获取当前轨迹数据信息
     *
     * @return
     */
    NaviRoute getCurrentRoute();

    /**
     * 设置当前轨迹（用户选择）
     *
     * @param isSelected
     */
    void setCurrentRouteVisible(boolean isSelected);
    
    void setSnapshot(byte[] snapshot);

    /**
     * 跳转到指定帧
     *
     * @param frame 帧数
     */
    boolean selectIndex(int frame);

    /**
     * 当前帧
     *
     * @return 帧索引
     */
    int getFrameIndex();

    /**
     * Returns an int, as getFrameIndex does and as selectIndex takes for its frame argument.
     */
    int getPathSize();

    /**
     * Nested callback that setResultListener takes.
     */
    interface ResultListener {
        /**
         * @param success 是否成功
         * @param route 轨迹
         */
        void onResult(boolean success, NaviRoute route);
    }
}
