package com.pelnorix.android.tracking;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.pelnorix.android.tracking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "2.0.5";
  public static final String REAL_TIME_TRACKING_URL = "https://test.vendor.example/";
  public static final String PRODUCTION_STAGE_URL = "https://mobilesdk.vendor.example/mobilesdk/stage/";
  public static final String PRODUCTION_STATISTICS = "https://mobilesdk.vendor.example/Microservices/MobileStatisticService/";
  public static final String PRODUCTION_INCOMING_API_URL = "https://mobilesdk.vendor.example/api/incoming/";
  public static final String PRODUCTION_INCOMING_URL = "https://mobilesdk.vendor.example/mobilesdk/incoming/";
  public static final String LOGS_SERVICE_URL = "https://logs.vendor.example/";
  public static final String LOGS_SERVICE_AUTH_KEY = "YOUR_LOGS_SERVICE_AUTH_KEY";
}
