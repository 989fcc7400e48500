package com.didichuxing.security.model.carface;

public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.6";
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.security.model.carface";
    public static final String FLAVOR = "";
    public static final @Deprecated
    String APPLICATION_ID = "com.didichuxing.security.model.carface";
    public static final boolean DEBUG = false;
}
