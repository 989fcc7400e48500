package com.didi.sdk.business.core.home.model;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import java.util.List;

/**
 * What the home page shows, as the dIndex/index request returns it: the header, the platform rules
 * and the message cards. The banner comes from the reward request (dGetIndexActs/index) and is kept
 * here as a {@link BannerInfo} once loaded.
 */
public class HomePageInfo {

    public HeaderInfo header;
    public ServInfo servInfo;
    /**
     * Null or empty when the answer has no message cards.
     */
    public List<HomeMsg> msgs;

    /** The header: a greeting and a line under it. */
    public static class HeaderInfo {
        public String title;
        public String subTitle;
    }

    /** The platform rules row: its title, its text and the page it opens. */
    public static class ServInfo {
        public String title;
        public String text;
        public String url;
    }

    /** The banner carousel's items. */
    public static class BannerInfo {
        /**
         * Stores the list passed in, not a copy, so later changes to that list show in the banner.
         */
        public List<HomeRewardInfo.Banner.Item> items;

        public BannerInfo(List<HomeRewardInfo.Banner.Item> items) {
            this.items = items;
        }
    }
}
