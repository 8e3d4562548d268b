package com.zalmevex.agile.imagesyncmodule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zalmevex.agile.imagesyncmodule";
  public static final String BUILD_TYPE = "debug";
}
