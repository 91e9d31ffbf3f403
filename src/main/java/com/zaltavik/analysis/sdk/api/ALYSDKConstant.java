/*
 * Shared SDK settings: a fixed charset and version values, the event type codes that SdkApi passes
 * to EventUtils.buildEvent, and mutable static flags such as debugMode, which
 * SdkApi.enalbeDebugMode sets.
 */
package com.zaltavik.analysis.sdk.api;

public class ALYSDKConstant {
    public static final String CHARSET_NAME = "UTF-8";
    public static final boolean DEBUG = false;

    static final int EVENT_TYPE_LIST = 5;
    static final int EVENT_TYPE_VALUE = 4;
    static final int EVENT_TYPE_COUNT = 6;
    static final int EVENT_TYPE_KEY = 3;
    public static final int VALUE_ONE = 1;

    public static boolean debugMode;
    public static boolean enabled = true;
    public static boolean sDebugLog;
    public static boolean IS_DEBUG;
    public static final boolean EXTRA_INT_ENABLED = true;
    public static final String SDK_VERSION_NAME = "3.2.0.6";
    public static final int SDK_VERSION_CODE = 3206;
}
