package com.didichuxing.security.model.doorgod;

public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.4";
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.security.model.doorgod";
    public static final String FLAVOR = "";
    public static final @Deprecated
    String APPLICATION_ID = "com.didichuxing.security.model.doorgod";
    public static final boolean DEBUG = false;
}
