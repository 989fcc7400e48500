package com.didi.sdk.business.core.home.model;

/** The pop-up banners of dIndexPopup/index. */
public class HomeBannerResponse {

    /**
     * One pop-up: the image to show and the page a tap on it opens.
     */
    public static class Data {
        public String imageUrl;
        public String jumpUrl;
    }
}
