package com.brilanex.merchant;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.brilanex.merchant";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "stag";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.1";
  // Fields from product flavor: stag
  public static final String HOST = "https://www.shopfront.example/admin/api/";
  public static final String TYPE = "Stag : ";
}
