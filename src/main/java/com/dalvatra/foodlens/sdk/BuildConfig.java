package com.dalvatra.foodlens.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvatra.foodlens.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FOODLENS_SDK_VERSION = "2.6.3";
  public static final Integer FOODLENS_TARGET_SDK_VERSION = 29;
}
