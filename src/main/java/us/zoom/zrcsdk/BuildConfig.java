package us.zoom.zrcsdk;

public final class BuildConfig {
    public static final int BUILD_TARGET = 0;
    public static final String BUILD_TYPE = "release";
    public static final int COPYRIGHT_END = 2025;
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_FEATURES_ENABLE = false;
    public static final String DISPLAY_VERSION = "7.0.5 (116)";
    public static final boolean IS_AAB = false;
    public static final boolean IS_BETA = false;
    public static final boolean IS_BUILD_FOR_PHONE_SDK = false;
    public static final boolean IS_BUILD_FOR_SDK = false;
    public static final boolean IS_BUILD_FOR_ZPA_PROJECT = false;
    public static final boolean IS_BUILD_FOR_ZRC_PROJECT = true;
    public static final boolean IS_BUILD_FOR_ZR_PROJECT = false;
    public static final boolean IS_DOGFOOD = false;
    public static final boolean IS_PERFORMANCE_LOG_ENABLE = false;
    public static final boolean IS_TEAMCHAT_PERFORMANCE_LOG_ENABLE = false;
    public static final boolean IS_TROUBLESHOOTING_ENABLED = false;
    public static final String KERNAL_VERSION = "7.0.5.116";
    public static final String LIBRARY_PACKAGE_NAME = "us.zoom.zrcsdk";
    public static final boolean LOCAL_CODE = false;
    public static final boolean LOG_ENABLE = false;
    public static final boolean SDK_FULL_LOG_ENABLE = false;
}
