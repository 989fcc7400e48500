package com.didi.sdk.business.omega.api;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.sdk.business.omega.api";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "kfArmAll";
    public static final String PRODUCT_CODE = "kf";
    public static final String BUSINESS_CODE = "hh";
    public static final String ARM_FLAVOR = "armAll";
    public static final String PRODUCT_NAME = "kf";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
