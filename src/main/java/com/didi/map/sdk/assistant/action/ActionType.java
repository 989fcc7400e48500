/*
 * Defines the string identifiers for assistant actions, grouped into nested static holder classes:
 * general actions, navigation actions, function-start actions and a traffic-report exit. The
 * classes hold only public static final String constants and no methods, so callers refer to
 * values such as ActionType.NaviAction.CHANGE_ROAD. These values are compile-time constants, so
 * callers compiled against them embed the literal, and changing a value means rebuilding those
 * callers.
 */
package com.didi.map.sdk.assistant.action;

public class ActionType {

    /**
     * General actions not tied to navigation: error display, unrecognized input, shutdown, device
     * settings such as volume and brightness, map display changes, popup options and chat
     * broadcasts.
     */
    public static class CommonAction {
        public static final String EXCEPTION = "exception";//异常展示，例如：网络异常。
        /**
         * 未识别
         */
        public static final String IGNORE = "ignore";
        public static final String SHUTDOWN = "shutdown"; //正常关闭

        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";  //网络异常

        public static final String TELEVI_CHANGE = "televi_change";  //电视切换

        public static final String VOLUME_CHANGE = "volume_change";  //音量调节


        public static final String SHOW_NAVI_LINE = "show_navi_line";//显示路线

        public static final String MAP_THEME_CHANGE = "map_theme_change"; //地图主题切换

        public static final String MAP_SCALE_CHANGE = "map_scale_change"; //地图缩放

        /**
         * Paired with POP_OPT_CANCEL below; the two differ only in their suffix.
         */
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";

        public static final String POP_OPT_CANCEL = "pop_opt_cancel";

        public static final String BRIGHT_CHANGE = "bright_change";
        /**
         * 聊天类播报
         */
        public static final String CHAT_BROADCAST = "chat_broadcast";
    }

    /**
     * Navigation actions: broadcasts, route changes and refresh, the traffic layer, view and mode
     * switches, position correction, end-point replacement, voice settings, traffic reports and
     * ETA/EDA queries.
     */
    public static class NaviAction {
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";  //路况播报

        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";  //下一个路口


        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";  //切换导航播报方式
        public static final String CHANGE_ROAD = "change_road";  //换一条路线


        public static final String REFRESH_ROAD = "refresh_road";  //刷新路况

        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";  //切换路线

        /**
         * 实时路况
         */
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";//开启实时路况
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";//关闭实时路况

        /**
         * Full and part views are separate constants, distinct from NAVI_VIEW_SWITCH further down.
         */
        public static final String NAVI_VIEW_FULL = "navi_view_full";

        public static final String NAVI_VIEW_PART = "navi_view_part";


        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";//位置纠正


        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
        /**
         * Six end-replacement outcomes share the NAVI_END_REPLACE_ prefix and are told apart by
         * suffix: null, single, multiple, ignore, confirm and cancel.
         */
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        /**
         * 退出导航
         */
        public static final String NAVI_FUNC_STOP = "navi_func_stop";//退出导航
        /**
         * 进入导航
         */
        public static final String NAVI_FUNC_START = "navi_func_start";
        /**
         * Separate identifier from NAVI_FUNC_START; the two strings differ by the poi segment.
         */
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";//导航视图切换




        public static final String NAVI_VOICE_ON = "navi_voice_on";//开启语音
        public static final String NAVI_VOICE_OFF = "navi_voice_off";//关闭语音
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";//语音广场

        public static final String NAVI_VOICE_MAX = "navi_voice_max";//语音调至最大
        /**
         * Traffic-report constants are split across classes: these two and TRAFFIC_REPORT_SUCCESS
         * sit in NaviAction, while the exit constant sits in TrafficReport.
         */
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        /**
         *ETA 信息查询
         */
        public static final String ETA_FUNC_START = "eta_func_start";
        /**
         *EDA 信息查询
         */
        public static final String EDA_FUNC_START = "eda_func_start";
    }

    /**
     * Identifiers for starting the sug, rec and sug_exa functions.
     */
    public static class FuncStartAction {
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_START = "rec_func_star";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }


    /**
     * Holds a single constant, the traffic-report exit action.
     */
    public static class TrafficReport {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
}
