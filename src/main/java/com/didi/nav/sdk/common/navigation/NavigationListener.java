/*
 * Declares the contracts between a navigation screen's controller and its view. NavigationCallback
 * carries the controller-side operations: lifecycle, route selection and queries, camera and zoom,
 * voice, overlays, and setters that register the listener and provider interfaces nested inside
 * it. NavigationView extends BaseView parameterized on NavigationCallback, which pairs each view
 * with that callback type; it exposes panels, cards, bubbles, markers and the voice assistant
 * entry point. The two sides share NavigationView.ViewStateListener, which both
 * setViewStateListener methods accept, and the LEVEL_3 constant, which the callback's default
 * getDisplayLevel returns. Neither interface keeps state or enforces a call order.
 */
package com.didi.nav.sdk.common.navigation;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.didi.hawiinav.v2.request.params.NaviPoi;
import com.didi.map.base.TrafficEventRoutePoint;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.MapClickElement;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapCallback;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapElement;
import com.didi.map.sdk.assistant.ActionCallback;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.nav.sdk.common.BaseView;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.assistant.AssistantModule;
import com.didi.nav.sdk.common.model.CardConfig;
import com.didi.nav.sdk.common.model.CardInfo;
import com.didi.nav.sdk.common.model.GuideInfo;
import com.didi.nav.sdk.common.model.NavEventInfo;
import com.didi.nav.sdk.common.model.PanelInfo;
import com.didi.nav.sdk.common.hundredsixtysevenimfxv.RouteTiming;
import com.didi.nav.sdk.common.widget.roadcondition.RoadConditionBar;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didi.navi.outer.navigation.DynamicRouteListener;
import com.didi.navi.outer.navigation.ExploreCamera;
import com.didi.navi.outer.navigation.NavVoiceInfo;
import com.didi.navi.outer.navigation.NaviMissionListener;
import com.didi.navi.outer.navigation.NaviStatus;
import com.didi.navi.outer.navigation.NavigationEvents;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;
import com.didi.navi.outer.navigation.NavigationOverlay;
import com.didi.navi.outer.navigation.TrafficCauseInfo;
import com.didi.navi.outer.route.RouteRecord;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航相关接口
 */

public interface NavigationListener {
    /**
     * Interface fields are implicitly public, static and final, so these are compile-time
     * constants that get inlined into the classes that read them; changing a value requires
     * recompiling those readers too.
     */
    int OPTION_4 = 4;
    int OPTION_2 = 2;
    int OPTION_3 = 3;
    int OPTION_1 = 1;

    /**
     * Operations a navigation controller offers, plus the listener types it accepts; apart from a
     * few default methods, every member is abstract and has to be supplied by the implementer.
     */
    interface NavigationCallback {
        /**
         * The TYPE_ and SCENE_ constants overlap in value (both sets contain 2 and 3), so a bare
         * int cannot show which set it came from and only the constant's name tells them apart.
         */
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_4 = 4;
        int SCENE_2 = 2;
        /**
         * Unlike the int constants beside it, this is a String, so comparisons must use equals
         * rather than ==.
         */
        String DEFAULT_CODE = "999";
        int TYPE_3 = 3;
        int SCENE_3 = 3;
        int SCENE_1 = 1;

        /**
         * The interface imposes no order among start, stop, pause, resume, restart and destroy;
         * whatever sequence is required, and what isStarted reports after each call, is left to
         * the implementation.
         */
        void start();

        void stop();

        void pause();

        void resume();

        boolean isStarted();

        void destroy();

        String getSessionId();

        NavigationEvents.Status getNavigationStatus();

        void restart();

        void refresh();

        /**
         * The default body is empty, so implementers do not need to override it, and on those that
         * don't, calling it silently does nothing.
         */
        default void setRefreshEnabled(boolean enabled) {}

        int getRouteCount();

        void setVoiceMuted(boolean muted);

        boolean isVoiceMuted();

        void reset();

        void setDestinationName(String name);

        void setNightMode(boolean nightMode);

        boolean isTypeSupported(int type);

        /**
         * Takes a positional index with no declared bounds, and getDistanceAt works the same way;
         * the valid range and what happens outside it are up to the implementation.
         */
        int getTimeAt(int index);

        void clearRoutes();

        void setTrafficEnabled(boolean enabled);

        RouteTiming getRouteTiming(String path);

        void showOverview();

        void setMapStyle(int style);

        void setFullScreen(boolean fullScreen);

        boolean isNavigating();

        String getRouteId();

        void setAutoZoomEnabled(boolean enabled);

        boolean isAutoZoomEnabled();

        /**
         * Route ids appear in two forms across this interface: String in getRouteId and
         * containsRoute, long in getRouteIds, selectRoute, getRouteRecord and the other per-route
         * setters. Callers moving between them must convert explicitly.
         */
        List<Long> getRouteIds();

        void setZoomMode(int mode);

        void setCompassEnabled(boolean enabled);

        boolean isCompassEnabled();

        String getOrderId();

        void hideOverview();

        void setOrderStatus(int status);

        void setOrderId(String orderId);

        void setTrafficEventsVisible(boolean visible);

        String getTraceId();

        void moveToCurrentLocation();

        void setBottomPadding(int padding);

        void setFollowMode(boolean follow);

        void showTrafficEvents();

        void setTopPadding(int padding);

        void setCameraEnabled(boolean enabled);

        RouteRecord getRouteRecord(long routeId);

        void playCurrentVoice();

        void playVoice(String text);

        void setLaneVisible(boolean visible);

        boolean isSceneActive(int scene);

        LatLng getCurrentPosition();

        void setCarVisible(boolean visible);

        void zoomIn();

        /**
         * Unlike setOverviewMode, which returns void, this returns a boolean, so callers can learn
         * whether the request took effect.
         */
        boolean requestOverview(boolean overview);

        NavigationView getView();

        void setNavigationMode(int mode);

        /**
         * Sets all four edges in one call; the single-edge setters (setTopPadding and the others)
         * and setViewPadding are separate methods, and the interface does not define how they
         * interact.
         */
        void setMapPadding(int left, int top, int right, int bottom);

        void selectRoute(long routeId);

        void highlightRoute(long routeId, boolean highlight);

        void setOnBackClickListener(View.OnClickListener listener);

        void setDestination(LatLng destination);

        void setViewMode(NavigationAdapter.ViewMode viewMode);

        void setScene(String scene);

        void setWayPoints(List<NavigationNodeDescriptor> wayPoints);

        /**
         * Has exactly the same parameter list as zoomToViewBounds further down; the trailing int
         * type is passed through unchanged to whatever the implementation does with it.
         */
        void zoomToBounds(List<DidiMap.ViewBounds> boundsList, int left, int top, int right, int bottom, int type);

        void setPaused(boolean paused);

        void setOffRoute(boolean offRoute, String reason);

        void setOverviewMode(boolean overview);

        boolean isOverviewMode();

        String getNavigationId();

        /**
         * A no-op by default, like setRefreshEnabled, so calling it has no effect on implementers
         * that don't override it.
         */
        default void setQuietMode(boolean quiet) {}

        NavigationAdapter.ViewMode getViewMode();

        void setScaleVisible(boolean visible);

        void setSoundEnabled(boolean on);

        boolean isSoundEnabled();

        void zoomOut();

        void recalculateRoute();

        void setRouteStrategy(int strategy);

        void setBubbleVisible(boolean visible);

        boolean containsRoute(String routeId);

        int getDistanceAt(int index);

        void notifyArrival();

        void setMarkersVisible(boolean visible);

        String getSceneName();

        void showTrafficDialog();

        void setTrafficId(String trafficId);

        void setTrafficDialogEnabled(boolean enabled);

        boolean isModeEnabled(int mode);

        void hideTrafficEvents();

        void setRouteIndex(int index);

        void setRoadConditionVisible(boolean visible);

        boolean isArrived();

        boolean isFinished();

        void setBroadcastEnabled(boolean start);

        boolean isBroadcastEnabled();

        float getZoomLevel();

        void setGestureEnabled(boolean enabled);

        String getCityId();

        void setHeadingUp(boolean headingUp);

        void release();

        void setStatusBarHeight(int height);

        void setRouteLabel(String label);

        void setTrafficLightVisible(boolean visible);

        NavigationState getNavigationState();

        void setElectronicEyeVisible(boolean visible);

        void showLaneInfo();

        void setMapScene(int scene);

        void setSpeedVisible(boolean visible);

        boolean hasTraffic(String trafficId);

        void hideLaneInfo();

        void setLeftPadding(int padding);

        void setNorthUp(boolean northUp);

        String getProductId();

        void setAlternativeRoutesVisible(boolean visible);

        void hideBubble();

        void setRightPadding(int padding);

        void setVoiceText(String text);

        void setMapVisible(boolean visible);

        /**
         * Takes the traffic event id as a long and returns a list of route points for that one
         * event.
         */
        List<TrafficEventRoutePoint> getTrafficEventRoutePoints(long trafficEventID);

        void startNavigation();

        void setState(int state);

        void setRouteSelected(long routeId, boolean selected);

        void setTitle(String title);

        void setNavigating(boolean navigating);

        void setAutoOverview(boolean autoOverview);

        boolean isAutoOverview();

        /**
         * Returns NavigationView.LEVEL_3 unless overridden; changing this default
         * changes the level for every implementer that does not override it.
         */
        default int getDisplayLevel() {
            return NavigationView.LEVEL_3;
        }

        void moveCamera(double zoom, PointF anchor, PointF offset, double angle);

        void setOrientation(int orientation);

        void setViewPadding(int left, int top, int right, int bottom);

        /**
         * Returns void; the result arrives asynchronously through the IndexedCallback, so callers
         * must not expect route data to be ready when this returns.
         */
        void requestRoute(int type, NavigationEvents.IndexedCallback callback);

        void removeRoute(long routeId);

        void setRouteVisible(long routeId, boolean visible);

        void setOnExitClickListener(View.OnClickListener listener);

        /**
         * attachView also receives an explicit NavigationView, whereas attach gets only the
         * container and must obtain its view some other way, for example through getView.
         */
        void attach(ViewGroup container);

        void attachView(ViewGroup container, NavigationView navigationView);

        void setEndPoi(NaviPoi poi);

        /**
         * setEndPoi is fire-and-forget, while this variant reports back through a PoiCallback.
         */
        void updateEndPoi(NaviPoi poi, NavigationEvents.PoiCallback callback);

        void setEndPoiWithTag(NaviPoi poi, String tag);

        /**
         * A default no-op hook, so map element clicks are ignored unless an implementer overrides
         * it.
         */
        default void onMapElementClick(MapClickElement element) {}

        void setMapCallback(MapCallback callback);

        void setStartPoint(LatLng startPoint);

        void switchViewMode(NavigationAdapter.ViewMode viewMode);

        void switchViewModeAnimated(NavigationAdapter.ViewMode viewMode, boolean animated);

        /**
         * Takes the same nested type that NavigationView.setViewStateListener takes, so a single
         * listener object can be registered on both the controller and the view.
         */
        void setViewStateListener(NavigationListener.NavigationView.ViewStateListener listener);

        /**
         * The setters from here on register the nested interfaces declared at the end of
         * NavigationCallback, plus several SDK listener types; the interface does not say whether
         * a null argument clears a registration.
         */
        void setNavigationChecker(NavigationChecker checker);

        void setRouteChecker(RouteChecker checker);

        void setOverlayEventListener(OverlayEventListener listener);

        void setMapElementProvider(MapElementProvider provider);

        void setVoiceListener(VoiceListener listener);

        void setTrafficDialogListener(TrafficDialogListener listener);

        void setBooleanListener(BooleanListener listener);

        void setArrivedEventListener(ArrivedEventListener listener);

        void setVisibilityListener(VisibilityListener listener);

        void setOffsetProvider(OffsetProvider provider);

        void setArrivalListener(ArrivalListener listener);

        void setNavEventListener(NavEventListener listener);

        void setTrafficListener(TrafficListener listener);

        void setOverlayListener(OverlayListener listener);

        void setSizeListener(SizeListener listener);

        void setActionListener(ActionListener listener);

        void setDynamicRouteListener(DynamicRouteListener listener);

        void setNaviMissionListener(NaviMissionListener listener);

        void addOverlay(NavigationOverlay overlay, String tag);

        void setNavigationEventListener(NavigationEvents.Listener listener);

        void onLocationChanged(DIDILocation location);

        void setBizType(String bizType);

        void setRouteParams(List<DriverRouteParamReq.ParamItem> params);

        void zoomToElements(List<MapElement> elements, int left, int top, int right, int bottom);

        void zoomToViewBounds(List<DidiMap.ViewBounds> boundsList, int left, int top, int right, int bottom, int type);

        void zoomToElementsAndPoints(List<MapElement> elements, List<LatLng> points, int padding);

        /**
         * Merges the parameters of zoomToElementsAndPoints (elements, points, padding) with those
         * of zoomToViewBounds (bounds list and four edges), without the type argument.
         */
        void zoomToAll(List<MapElement> elements, List<LatLng> points, int padding,
                List<DidiMap.ViewBounds> boundsList, int left, int top, int right, int bottom);

        void setEnabled(boolean enabled);

        void updateState(boolean active, int state, String message);

        void setTipVisible(boolean visible, String text);

        /**
         * Six positional booleans with no names at the call site: swapping two of them still
         * compiles, so argument order must be checked against the implementation.
         */
        void setLayersVisible(boolean first, boolean second, boolean third, boolean fourth, boolean fifth,
                boolean sixth);

        boolean removeOverlay(NavigationOverlay overlay);

        /**
         * Unlike NavigationView.startVoiceAssistant, this one returns a boolean and takes no
         * easyMode, AssistantModule or delayed-timeout arguments.
         */
        boolean startVoiceAssistant(String text, boolean isQuestion, ActionCallback callback, WakeScene scene,
                boolean startAsr);

        void setSpeedLimitVisible(boolean visible);

        boolean isSpeedLimitVisible();

        void setExploreVisible(boolean show);

        boolean isExploreVisible();

        void setCameraAlertEnabled(boolean on);

        boolean isCameraAlertEnabled();

        int getNavigationMode();

        String getVersion();

        boolean isReady();

        int getStatus();

        boolean isPaused();

        boolean isOffRoute();

        /**
         * The default -1 lies outside any zero-based index, so callers must check for it before
         * using the result as a list position.
         */
        default int getSelectedIndex() {
            return -1;
        }

        TrafficCauseInfo getTrafficCauseInfo();

        void dismissTrafficDialog();

        int getTrafficStatus();

        /**
         * Has a single abstract method, so it can be supplied as a lambda; the same holds for
         * OverlayListener, MapElementProvider, BooleanListener, OffsetProvider, ActionListener,
         * SizeListener and VisibilityListener.
         */
        interface TrafficListener {
            void onTrafficChanged(String trafficId);
        }

        /**
         * None of its four methods has a default body, so every implementer must provide all of
         * them, even the ones it ignores.
         */
        interface TrafficDialogListener {
            void onElementShown(MapClickElement element);

            void onElementClicked(MapClickElement element, boolean isClick);

            void onDialogExistChanged(boolean isExist);

            void onNotifyTrafficDialogEvent(ClickBlockBubbleParam param);
        }

        interface OverlayListener {
            void onOverlayChanged(NavigationOverlay overlay);
        }

        interface MapElementProvider {
            List<MapElement> getMapElements();
        }

        /**
         * onVoiceText passes two unnamed strings (first, second); their meaning comes from whoever
         * calls it, not from this declaration.
         */
        interface VoiceListener {
            void onVoiceFinished();

            void onVoicesLost(NavLostVoicesInfo info);

            void onVoice(NavVoiceInfo info);

            void onVoiceText(String first, String second);
        }

        interface OverlayEventListener {
            void onOverlayEvent(NavigationOverlay overlay, String tag);

            void onEvent(String event);
        }

        /**
         * Combines two no-argument notifications with onArrivedEvent, which carries an event
         * string and a NavArrivedEventBackInfo payload.
         */
        interface ArrivedEventListener {
            void onArrivedCancelled();

            void onArrived();

            void onArrivedEvent(String event, NavArrivedEventBackInfo info);
        }

        interface BooleanListener {
            void onResult(boolean hasSucceeded);
        }

        interface OffsetProvider {
            int getOffset();
        }

        interface ActionListener {
            void onAction();
        }

        interface SizeListener {
            void onSizeChanged(int width, int height);
        }

        interface VisibilityListener {
            void onVisibilityChanged(boolean visible);
        }

        /**
         * Mixes void notifications (onStarted, onStopped, onRestored) with boolean queries that an
         * implementation can consult before acting.
         */
        interface NavigationChecker {
            void onStarted();

            void onStopped();

            boolean shouldShowOverview();

            boolean shouldRestore();

            boolean shouldShowTraffic();

            void onRestored();

            boolean shouldReroute();

            boolean isNavigationAllowed();
        }

        /**
         * Shares the method names shouldRestore and shouldReroute with NavigationChecker, but the
         * two types are unrelated; a class implementing both satisfies both with one method each.
         */
        interface RouteChecker {
            void onChecked();

            boolean shouldRestore();

            boolean shouldReroute();

            boolean isRouteAllowed();
        }

        interface NavEventListener {
            void onNavEvent(NavEventInfo info);

            void onNavEventMessage(String message);
        }

        interface ArrivalListener {
            void onArrivalSkipped();

            void onArrivalRequested();

            /**
             * The result comes with both the arrival payload and a separate success flag, so a
             * receiver can read the outcome without inspecting the info object.
             */
            void onArrivalResult(NavArrivedEventBackInfo info, boolean successState);
        }
    }

    /**
     * The type argument ties each view to NavigationCallback through BaseView.
     */
    interface NavigationView extends BaseView<NavigationListener.NavigationCallback> {
        /**
         * MODE_, PAGE_ and LEVEL_ values overlap in the same way the callback's TYPE_ and SCENE_
         * constants do, so only the constant name tells which set an int belongs to.
         */
        int MODE_1 = 1;
        int MODE_2 = 2;
        int PAGE_2 = 2;
        int PAGE_1 = 1;
        int MODE_3 = 3;
        /**
         * NavigationCallback.getDisplayLevel returns this value by default.
         */
        int LEVEL_3 = 3;
        int LEVEL_2 = 2;
        int LEVEL_1 = 1;

        void refresh();

        void hideVoiceAssistant();

        void openVoiceAssistant();

        void showLoading();

        void setLoadingVisible(boolean visible);

        void hideLoading();

        void setPageResumed(boolean resumeStatus);

        void showRouteOverview();

        void setOverviewChecked(boolean state);

        void showGuidePanel();

        void hideGuidePanel();

        /**
         * Many view elements get both show/hide methods and a boolean setter (traffic light,
         * traffic bubble, settings, camera list); the interface does not relate the two forms, so
         * an implementation may treat them differently.
         */
        void showTrafficLight();

        void hideTrafficLight();

        void setTrafficLightVisible(boolean visible);

        void showSpeed();

        RoadConditionBar getRoadConditionBar();

        void setRoadConditionBarVisible(boolean visible);

        void setLaneVisible(boolean show);

        boolean isLaneVisible();

        void setSubTitle(String subTitle);

        void setBottomCardVisible(boolean visible);

        boolean isBottomCardVisible();

        void hideSpeed();

        void showArrivalCard();

        /**
         * Receives a camera icon View and returns a View, which may be the same instance or a
         * wrapper around it.
         */
        View wrapCameraIcon(View cameraIcon);

        String getPageId();

        void setRouteIndex(int index);

        void setPageId(String pageId);

        /**
         * Both this method and showHighwayFacilities require the concrete ArrayList type, so a
         * caller holding another List implementation has to copy it first.
         */
        void updateHighwayFacilities(ArrayList<NavHighwayFacility> laneLineList);

        void setCompassVisible(boolean visible);

        void showOverviewHint(boolean overviewState, int durationMs);

        void setExitButtonState(boolean visible, int type, boolean enabled);

        void setResetButtonVisible(boolean visible, boolean animate);

        int getBottomHeight();

        void hideArrivalCard();

        int getPageState();

        void showTrafficBubble();

        void hideTrafficBubble();

        void setTrafficBubbleVisible(boolean visible);

        void showArrivedCar();

        void hideArrivedCar();

        void setTopBarVisible(boolean visibility);

        boolean isTopBarVisible();

        void resetCamera();

        void setStartMode(boolean startMode);

        boolean isCompleted();

        void showGuide();

        void hideGuide();

        void showSettings();

        void hideSettings();

        void setSettingsVisible(boolean visible);

        void showCameraList();

        View getNavigationPanel();

        void setPanelVisible(boolean visible);

        void forceReset();

        void setScaleVisible(boolean visible);

        int getTopHeight();

        void hideCameraList();

        void setCameraListVisible(boolean visible);

        String getTitle();

        void setStatus(int status);

        /**
         * Default no-op; NavigationCallback declares its own abstract setTitle, which is a
         * separate method on a different type.
         */
        default void setTitle(String title) {}

        void setArrived(boolean arrived);

        void dismissDialogs();

        String getPageName();

        void setEndReason(int reason);

        void setCarAnchor(int x, int y, float scale);

        void setBeamState(int minPixelInterval, int beamState, int type);

        /**
         * This and setMarkerIcon have empty default bodies, unlike setMarkerIcons, which every
         * implementer must define.
         */
        default void updateMarker(int resId, NaviStatus naviStatus, String currMode) {}

        void setMarkerIcons(Bitmap carIcon, Bitmap targetIcon);

        default void setMarkerIcon(Bitmap icon, String name, String mode) {}

        void addCustomView(View view);

        /**
         * Takes eleven positional arguments, several of them adjacent ints and booleans, so mixing
         * up their order compiles without any error.
         */
        void showDynamicRouteCard(ViewGroup container, long routeId, String text, int type, int duration,
                boolean autoSelect, int countdown, boolean showButton, boolean isNew, long eta,
                DynamicRouteListener.TextParam textParam);

        void showCard(ViewGroup container, CardConfig.Layout layout, boolean visible, int type, String title,
                String content, String buttonText, long duration, int priority);

        void showRouteCard(ViewGroup container, boolean visible, long routeId, String title, String content,
                int type, String extra, long duration);

        void updatePanel(PanelInfo info);

        void updateCard(CardInfo info);

        void updateGuide(GuideInfo info);

        void setViewStateListener(ViewStateListener listener);

        void showTrafficCause(TrafficCauseInfo trafficCauseInfo);

        void setTips(String tips);

        void showTips(String tips, int duration);

        void setArriveBubbleTexts(String arrivalArriveBubbleText, String pickupArriveBubbleText);

        void showMessage(String data, boolean autoDismiss);

        void showHighwayFacilities(ArrayList<NavHighwayFacility> laneLineList);

        void setNavigationVisible(boolean isVisibility);

        void setOverviewVisible(boolean overviewState, int durationMs);

        void setTipState(boolean visible, int type, String text);

        void setButtonState(boolean visible, int type, boolean enabled);

        void updateSpeed(boolean isWalk, NavSpeedInfo speedInfo);

        default void onNaviStatusChanged(boolean changed, NaviStatus naviStatus) {}

        /**
         * The view-side entry point; unlike the callback's version it returns nothing, and it also
         * takes an AssistantModule, an easyMode flag and a delayed-timeout flag.
         */
        void startVoiceAssistant(boolean easyMode, String text, AssistantModule module, boolean needDelayStartTimeout,
                ActionCallback callback, WakeScene wakeScene, boolean startAsr);

        void showNotice(boolean visible, String title, String content);

        void showBanner(boolean visible, String text, boolean animate);

        void setBlankClickState(boolean startMode, boolean blank);

        void setControlsVisible(boolean first, boolean second, boolean third);

        /**
         * Takes the same keyCode and KeyEvent pair that Android passes to its key callbacks, and
         * returns a boolean result.
         */
        boolean handleKeyEvent(int keyCode, KeyEvent event);

        void showExitButton();

        void hideExitButton();

        void clearNotifications();

        /**
         * Returns 0 unless overridden, so views that don't override it report no offset.
         */
        default int getMapOffset() {
            return 0;
        }

        /**
         * Receives the ExploreCamera list as a whole in a single call rather than one camera at a
         * time.
         */
        void onExploreCameraEvent(List<ExploreCamera> list);

        /**
         * Listener shared by both setViewStateListener methods; onStateChanged and
         * onStateRequested each carry an int state, while onViewReady carries none.
         */
        interface ViewStateListener {
            void onStateChanged(int state);

            void onViewReady();

            void onStateRequested(int state);
        }
    }
}
