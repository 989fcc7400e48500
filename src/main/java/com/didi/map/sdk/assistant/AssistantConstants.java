/*
 * Shared string keys, caller identifiers and a fallback reply text used across the assistant, plus
 * numeric codes for float view variants.
 */
package com.didi.map.sdk.assistant;

public class AssistantConstants {

    public static final String START_REC_PAGE = "start_rec_page";

    public static final String END_REC_PAGE = "end_rec_page";

    public static final String FLOAT_VIEW_TEXT = "float_view_text";

    public static final String PARAM_CALLER = "param_caller";

    public static final String PASSENGER_REC = "psnger_rec";

    public static final String ELDERLY_PASSENGER_REC = "psnger_old_man_rec";

    public static final String ELDERLY_PRODUCT_ID = "psnger_old_man_product_id";

    public static final String ELDERLY_PRODUCT_ACCKEY = "psnger_old_man_product_acckey";

    public static final String CAR_HAILING_PASSENGER = "ONLINE_CAR_HAILING_PASSENGER";

    public static final String CRUISE = "cruise";

    public static final String FLOAT_VIEW_TYPE = "float_view_type";

    /**
     * Fixed fallback reply text, defined here as a constant rather than built at run time.
     */
    public static final String DEFAULT_REPLY = "这可真是难为我了，小滴还是更擅长帮你查询地点";


    /**
     * Plain int codes for float view variants; nothing in this class checks that a value stays
     * within these five.
     */
    public static class FloatViewType {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
    }
}
