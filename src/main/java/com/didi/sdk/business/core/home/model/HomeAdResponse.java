/*
 * A network response whose data holds a list of banner entries, each with an image url and a jump
 * url.
 */
package com.didi.sdk.business.core.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;

/** The answer of dIndexPopup/index. */
public class HomeAdResponse extends BaseNetResponse {

    public Data data;

    public static class Data {
        public ArrayList<HomeBannerResponse.Data> homeBanner;
    }
}
