/*
 * Fixed build constants: debug off, the release build type, and the package name.
 */
package com.didi.common;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.common";
}
