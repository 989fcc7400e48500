package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dGetActivityInfo for the listen assistant. */
public class HomeListenAssistant extends BaseNetResponse {

    /** One driver feature and its state, sent back by dUpdateDriverFeature/index. */
    public static class ButtonStatusInfo {
        public String feature;
        /**
         * Boxed, so it is null when the answer leaves the state out.
         */
        public Integer status;
    }
}
