/*
 * Compile-time constants for the assistant library: build type, debug flag, app type, server
 * endpoints and the SDK version string. VersionLogger reads SDK_VERSION and APP_TYPE when it logs.
 */
package com.didi.map.sdk.assistant;

public final class AssistantConfig {
  public static final String APP_TYPE = "driver";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String EMPTY = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.didi.map.sdk.assistant";
  public static final String MAP_SERVER_URL = "https://poi.map.example";
  public static final String SDK_VERSION = "0.0.511.1";
  public static final String SERVER_URL = "https://poi.map.example";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
