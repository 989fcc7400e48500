/*
 * Build-time constants: a release build with debugging off, and the package name.
 */
package com.didi.casper.core;

public final class CasperBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.didi.casper.core";
}
