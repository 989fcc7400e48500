/*
 * Fixed build values for the hot map API module, stored as compile-time constants.
 */
package com.didi.sdk.business.core.hotmap.api;

public final class HotMapConstants {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.hotmap.api";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String ARM_TAG = "armAll";
    public static final String HH_TAG = "hh";
    public static final String PREFIX = "kf";
    public static final String FULL_PREFIX = "kfArmAll";
    public static final String SHORT_PREFIX = "kf";
}
