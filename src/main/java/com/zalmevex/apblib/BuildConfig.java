package com.zalmevex.apblib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zalmevex.apblib";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1022;
  public static final String VERSION_NAME = "23.12.12.1";
}
