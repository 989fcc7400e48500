/*
 * Fixed build constants for the audio player API package: a release build with debugging off,
 * version code 1 named "1.0", plus prefix strings.
 */
package com.didi.sdk.foundation.msg_audio_player.api;

/**
 * 基础构建常量
 */
public final class MsgAudioPlayerConstants {
    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.msg_audio_player.api";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String HH_PREFIX = "hh";
    public static final String KF_PREFIX = "kf";
    public static final String KF = "kf";
    public static final String ARM_ALL = "armAll";
    /**
     * Equals KF_PREFIX followed directly by ARM_ALL.
     */
    public static final String ARM_ALL_KEY = "kfArmAll";
}
