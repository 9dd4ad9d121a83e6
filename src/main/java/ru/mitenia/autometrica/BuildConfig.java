package ru.mitenia.autometrica;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelnorix.drive2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "newrd";
  public static final int VERSION_CODE = 56;
  public static final String VERSION_NAME = "2.1.1";
}
