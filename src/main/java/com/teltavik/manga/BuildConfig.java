package com.teltavik.manga;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.goodstory.reader";
  public static final String BUILD_TYPE = "webGoodStoryChannel";
  public static final String FLAVOR = "WebGoodStory";
  public static final int VERSION_CODE = 11640;
  public static final String VERSION_NAME = "2.0.0";
  public static final boolean HAS_ADS = true;
  public static final String WEB_HOST = "https://h5.reader.example/";
  public static final String BASE_URL = "https://api.reader.example/";
}
