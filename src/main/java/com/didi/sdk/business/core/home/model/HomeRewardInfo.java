package com.didi.sdk.business.core.home.model;

import com.didi.sdk.business.view.banner.HhBannerView;
import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;
import java.util.Map;

/** The answer of dGetIndexActs/index: the reward banner of the home page. */
public class HomeRewardInfo extends BaseNetResponse {

    public Banner banner;

    public static class Banner {
        public List<Item> items;

        /**
         * One banner page. logData is reported on exposure and click; impTracks and clickTracks
         * are the ad pixels; jumpUrlType ("h5" or "applets") says how jumpUrl opens.
         */
        public static class Item implements HhBannerView.BannerItemData {
            public String title;
            public String imageUrl;
            /**
             * Sent as it is, so its keys go straight into the exposure and click events.
             */
            public Map<String, Object> logData;
            public List<String> impTracks;
            public List<String> clickTracks;
            public String jumpUrlType;
            public String jumpUrl;

            /**
             * The carousel reads its text and image through these two methods. Either value may be
             * null.
             */
            @Override
            public String getBannerText() {
                return title;
            }

            @Override
            public String getBannerImageUrl() {
                return imageUrl;
            }
        }
    }
}
