/*
 * Compile-time constants for this module's build: release type with debugging off, flavor,
 * package, module and SDK names, a prefix, and version 1.0 with code 1.
 */
package com.kf.sdk.resources;

public final class BuildInfo {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "kfArmAll";

    public static final String PACKAGE_NAME = "com.kf.sdk.resources";

    public static final String PREFIX = "hh";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;

    public static final String ARM_FLAVOR = "armAll";
    public static final String SDK_NAME = "kf";

    public static final String MODULE_NAME = "kf";
}
