package com.brasator.fontspro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brasator.fontspro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "google";
  public static final int VERSION_CODE = 48;
  public static final String VERSION_NAME = "1.7.5";
  public static final String ADMOB_SPLASH_INS_DEFAULT = "YOUR_ADMOB_SPLASH_INS_DEFAULT";
  public static final String ADMOB_SMART_REWARDED_AD_ID = "YOUR_ADMOB_SMART_REWARDED_AD_ID";
  public static final String ADMOB_HOME_REWARDED_AD_ID = "YOUR_ADMOB_HOME_REWARDED_AD_ID";
  public static final String ADMOB_NATIVE_LAUNCHER_ID_HIGH_PRICE = "YOUR_ADMOB_NATIVE_LAUNCHER_ID_HIGH_PRICE";
  public static final String ADMOB_NATIVE_LAUNCHER_ID_MEDIUM_PRICE = "YOUR_ADMOB_NATIVE_LAUNCHER_ID_MEDIUM_PRICE";
  public static final String ADMOB_NATIVE_LAUNCHER_ID_LOW_PRICE = "YOUR_ADMOB_NATIVE_LAUNCHER_ID_LOW_PRICE";
  public static final String ADMOB_NATIVE_DETAIL_BANNER_ID = "YOUR_ADMOB_NATIVE_DETAIL_BANNER_ID";
  public static final String ADMOB_HOME_BANNER_ID = "YOUR_ADMOB_HOME_BANNER_ID";
  public static final String GAME_BANNER_TEST = "YOUR_GAME_BANNER_ID";
  public static final String GAME_REWARD_TEST = "YOUR_GAME_REWARD_ID";
  public static final String GAME_INTERSTITIAL_TEST = "YOUR_GAME_INTERSTITIAL_ID";
  public static final String AGENT_APPKEY = "YOUR_AGENT_APPKEY";
  public static final String AGENT_SECRET = "YOUR_AGENT_SECRET";
  public static final String AGENT_CHANNEL = "GOOGLE_PLAY";
  public static final Boolean IS_OEM = false;
  public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
  public static final Boolean USE_INTERNAL_STORAGE = IS_OEM;
  public static final String CHANNEL = "google";
}
