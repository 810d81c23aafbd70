package com.dalravik.shesheng;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dalravik.shesheng";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 100054;

  public static final String VERSION_NAME = "1.0.54";
}
