package com.calvetix.sdk.ekyc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calvetix.sdk.ekyc";
  public static final String BUILD_TYPE = "release";
  public static final String  SERVER_ROOT_URL = "https://ekyc-server.example:9443/ekyc/";
  public static final String  FINGER_CAPTURE_ENV = "P";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
}
