package com.app.celebritieswallpapershd;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.app.celebritieswallpapershd";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.11";
  public static final int VERSION_CODE = 11;
}
