/*
 * Fixed build, channel and type constants for the assistant window package.
 */
package com.didi.sdk.business.core.assistantwindow;

public final class AssistantConstants {

    /**
     * Being a compile-time constant false, any branch guarded by it can be dropped by the
     * compiler.
     */
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.assistantwindow";

    public static final String VERSION = "1.0";

    public static final String BUILD_TYPE = "release";

    public static final String CHANNEL_KF = "kf";

    /**
     * Holds the same string as CHANNEL_KF, so the two cannot be told apart by value.
     */
    public static final String CHANNEL_KF_LEGACY = "kf";

    public static final String CHANNEL_HH = "hh";

    public static final String ARM_ALL = "armAll";

    public static final String ARM_ALL_KF = "kfArmAll";

    public static final int TYPE_DEFAULT = 1;
}
