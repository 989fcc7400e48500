package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer of dIndex/index: the home page's content. */
public class HomeDIndexResponse extends BaseNetResponse {
    /**
     * Null when the answer carries no data object.
     */
    public HomePageInfo data;
}
