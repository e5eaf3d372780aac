package com.dalronor.maps.gpsroutefinder.routemap;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalronor.maps.gpsroutefinder.routemap";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.8.1";
  public static final int VERSION_CODE = 30080100;
}
