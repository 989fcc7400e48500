/*
 * Holds shared key strings for performance report maps and the integer launch-mode codes, plus a
 * lookup that turns a launch-mode code into its display label.
 */
package com.didi.tools.performance;

public class PerformanceConstants {
    public static final String ANDROID = "android";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String TOTAL_COST = "total_cost";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String PAGES = "pages";
    public static final String APIS = "apis";


    /**
     * Key names used in LaunchStats.params; SafetyModeInitializer writes the launch mode code
     * under LAUNCH_MODE, its label under LAUNCH_MODE_NAME and a fixed value under IMPORTANCE.
     */
    public final static String LAUNCH_MODE = "launchMode";
    public final static String LAUNCH_MODE_NAME = "launchModeName";
    public final static String TYPE = "type";
    public final static String BASICS = "basics";
    public final static String IMPORTANCE = "importance";
    public final static String NAME = "name";
    public final static String PROCESS1 = "process1";
    public final static String PROCESS2 = "process2";
    public final static String TECH_DAGGER_PAGE = "tech_dagger_page";
    public final static String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    /**
     * Launch-mode codes run from 0 to 3, and 0 is what SafetyModeInitializer keeps when detection
     * fails or finds no task info.
     */
    public final static int LAUNCH_MODE_UNKNOWN = 0;
    public final static int LAUNCH_MODE_LAUNCH = 1;
    public final static int LAUNCH_MODE_PULL = 2;
    public final static int LAUNCH_MODE_SELF = 3;
    public final static String PERFORMANCES = "performances";
    public final static String CUSTOMS = "customs";
    public final static String STAGES = "stages";
    public final static String STAGES_TOTAL_DURATION = "stages_total_duration";
    public final static String EXCLUDE_TIMES = "excludeTimes";
    public static final String EXTRAS = "extras";

    /**
     * Each of the three known codes gets its own label; any other value, such as
     * LAUNCH_MODE_UNKNOWN (0) or an out-of-range 7, falls through to the default label.
     */
    public static String getLaunchModeName(int launchMode) {
        switch (launchMode) {
            case LAUNCH_MODE_LAUNCH:
                return "launch启动";
            case LAUNCH_MODE_PULL:
                return "拉端启动";
            case LAUNCH_MODE_SELF:
                return "自启动";
            default:
                return "未知启动";
        }
    }
}
