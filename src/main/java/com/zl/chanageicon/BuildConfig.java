package com.zl.chanageicon;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.zl.chanageicon";
  public static final String BUILD_TYPE = "debug";
}
