/*
 * Holds the same build constants and prefix strings as the audio player API set, under the omega
 * package name.
 */
package com.didi.sdk.foundation.omega;

/**
 * 基础构建常量
 */
public final class OmegaConstants {
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.omega";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String HH_PREFIX = "hh";
    public static final String KF_PREFIX = "kf";
    public static final String KF = "kf";
    public static final String ARM_ALL = "armAll";
    /**
     * KF_PREFIX joined to ARM_ALL with no separator.
     */
    public static final String ARM_ALL_KEY = "kfArmAll";
}
