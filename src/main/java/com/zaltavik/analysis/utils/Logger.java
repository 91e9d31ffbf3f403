package com.zaltavik.analysis.utils;

import android.util.Log;

/**
 * Writes SDK messages to logcat under one tag; callers decide when to log.
 */
public class Logger {
    /**
     * Every level writes under this one tag, so a single logcat filter shows all SDK output.
     */
    private static final String TAG = "ALYAnalysis";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
