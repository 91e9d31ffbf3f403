/*
 * Wraps one SharedPreferences file in static getters and putters. init opens a private file named
 * by StringTable.PREFS_NAME_PREFIX followed by the sub-process name from DeviceInfoUtils, so the
 * file name changes with that value. Until init has run, every read returns its default and every
 * write is dropped.
 */
package com.zaltavik.analysis.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

/**
 * shared preferences's wrapper;
 */
public class PrefsStore {
    /**
     * Null until init runs, and every accessor checks it through isInitialized before touching it.
     */
    private static SharedPreferences prefs;

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static boolean contains(String k) {
        if (!isInitialized()) return false;
        return prefs.contains(k);
    }

    public static boolean getBoolean(String k) {
        return getBoolean(k, false);
    }

    public static boolean getBoolean(String k, boolean defaultVal) {
        if (!isInitialized()) return defaultVal;
        return prefs.getBoolean(k, defaultVal);
    }

    public static int getInt(String k) {
        if (!isInitialized()) return 0;
        return prefs.getInt(k, 0);
    }

    public static long getLong(String k) {
        if (!isInitialized()) return 0L;
        return prefs.getLong(k, 0L);
    }

    public static String getString(String k) {
        // Before init this returns an empty string, but after init a missing key returns null, so
        // callers can see two different empty results.
        if (!isInitialized()) return "";
        return prefs.getString(k, null);
    }

    public static void putBoolean(String k, boolean v) {
        if (!isInitialized()) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(k, v);
        // apply updates the in-memory map at once and writes to disk in the background, so a later
        // get in this process sees the new value.
        editor.apply();

    }

    public static void putInt(String k, int v) {
        if (!isInitialized()) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(k, v);
        editor.apply();
    }

    public static void putLong(String k, long v) {
        if (!isInitialized()) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(k, v);
        editor.apply();
    }

    public static void putString(String k, String v) {
        if (!isInitialized()) return;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(k, v);
        editor.apply();
    }

    public static void init(Context context) {
        // A second call replaces the held instance, and later reads and writes go to the new file.
        prefs = context.getSharedPreferences(StringTable.PREFS_NAME_PREFIX + DeviceInfoUtils.getSubProcessName(context), Context.MODE_PRIVATE);
    }

    public static boolean isInitialized() {
        return prefs != null;
    }

}
