package com.zalmevex.agilelabs.simswap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalmevex.agilelabs.simswap";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final boolean IS_PROD = true;
  public static final boolean IS_SIT = false;
  public static final boolean IS_AUTOMATION = false;
  public static final boolean IS_BETA = false;
  public static final String AADHAAR_SERVER_CONSTANT = "P";
  public static final String BASE_EDSL_URL = "https://backend.example:8083/eDSL/";
  public static final String PREPAID_SUK_BASE_URL = "https://backend.example:9443/orion-prepaid/";
  public static final String ECAF_COMMONS_URL = "https://backend.example:9443/ecaf-commons/";
  public static final String CART_BASE_URL = "https://backend.example:9443/ecaf/cart/";
  public static final String BUTTER_FLY_BASE_URL = "https://backend.example:9443/ecaf-postpaid/";
  public static final String SIMSWAP_BASE_URL_NEW = "https://backend.example:9443/simswap-new-app/";
}
