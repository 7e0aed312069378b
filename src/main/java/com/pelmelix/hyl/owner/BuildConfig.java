package com.pelmelix.hyl.owner;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelmelix.hyl.owner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 2300;
  public static final String VERSION_NAME = "2.3.0.0";
  public static final boolean LOG_DEBUG = true;
}
