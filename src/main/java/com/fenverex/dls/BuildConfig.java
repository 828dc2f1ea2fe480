package com.fenverex.dls;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenverex.dls";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyb_100001";
  public static final int VERSION_CODE = 106;
  public static final String VERSION_NAME = "2.0.2";
  public static final String BASE_URL = "https://service.example/api/";
  public static final String BASE_URL_BANNER = "https://www.site.example/";
  public static final String BASE_URL_H5 = "https://www.site.example/";
  public static final String BASE_URL_HTML = "https://service.example/";
  public static final String BASE_URL_LOGIN = "https://login.site.example/";
  public static final String BASE_URL_UPLOAD = "https://upload.site.example/api/";
}
