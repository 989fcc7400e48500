package com.didi.common;

public final class R {

    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = 2131755221;
        public static final int back = 2131755232;
        //offline
        public static final int offline_name = 2131757107;
        public static final int offline_package = 2131757108;
        public static final int offline_size = 2131757109;
        public static final int one_hybrid_cancel = 2131757130;
        public static final int one_hybrid_continue = 2131757131;
        public static final int one_hybrid_network_risk = 2131757132;
    }

    public static final class color {
        private color() {}

        public static final int purple_700 = 2131101080;
        public static final int purple_500 = 2131101079;
        public static final int purple_200 = 2131101078;
        public static final int teal_200 = 2131101191;
        public static final int teal_700 = 2131101192;
        public static final int black = 2131099710;
        public static final int white = 2131101253;
        public static final int darker_gray_font = 2131100218;
    }
}
