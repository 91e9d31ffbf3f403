/*
 * Gathers facts about the device, the running process and the host app for the analytics SDK, and
 * reads and writes whole files as UTF-8. Many readers wrap platform calls in a try/catch and fall
 * back to a default such as 0, -1, "" or the package name, so a missing service or permission
 * usually gives a placeholder instead of an exception. buildDeviceInfoMap pulls many of these
 * readers into one string map keyed by StringTable constants. Two pieces of shared state matter:
 * cachedUserAgent with userAgentRequested caches the WebView user agent across calls, and
 * getOpenId keeps a generated id in PrefsStore, which must be initialised before the id exists.
 */
package com.zaltavik.analysis.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.referrer.PlayServicesCheck;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device, process and file helpers; the forms without a context use the SDK's application context.
 */
public class DeviceInfoUtils {

    /**
     * Name of the current process, or the package name when it cannot be found.
     */
    private static String getProcessName(Context context) {
        // The pid of this process is matched against the running-process list to find this
        // process's own entry.
        int pid = Process.myPid();
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningAppProcesses can return null, so the loop is skipped in that case and the
            // fallback below is used.
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        // For a secondary process this is a name such as "com.app:push"; for the
                        // main process it equals the package name.
                        return info.processName;
                    }
                }
            }
        } catch (Throwable e) {

        }

        // Falling back to the package name makes callers treat the process as the main one, so
        // isMainProcess returns true when the lookup fails.
        return context.getPackageName();
    }

    /**
     * The part of the process name after ':', or "" in the main process.
     */
    public static String getSubProcessName(Context context) {
        String processName = getProcessName(context);
        // Example: "com.app:push" has ':' at index 7, so substring(8) gives "push"; "com.app" has
        // no ':' and gives "".
        int index = processName.indexOf(':');
        return index < 0 ? "" : processName.substring(index + 1);
    }

    public static boolean isMainProcess(Context context) {
        // True when the process name equals the package name, which includes the case where the
        // lookup failed.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            // A missing service or permission throws here and is caught, giving false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // getActiveNetworkInfo is null when no network is active, which also counts as not
            // connected.
            return info != null && info.isConnected();
        } catch (Throwable e) {

        }

        return false;
    }

    /**
     * Type of the active network (ConnectivityManager.TYPE_WIFI is 1), or -1 when there is none.
     */
    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null) {
                // The value is one of the ConnectivityManager TYPE_ constants, for example 0 for
                // mobile and 1 for wifi.
                return info.getType();
            }
        } catch (Throwable e) {

        }

        return -1;
    }

    /**
     * imei_androidId_gaid, with "" for each unknown part, so "__" when nothing is known.
     */
    public static String getDeviceId(Context context) {
        // Example: imei "", androidId "abc", gaid "" gives "_abc_"; the two underscores are always
        // present.
        return getImei(context) + "_" + getAndroidId(context) + "_" + getGaid(context);
    }

    public static String getDeviceId() {
        // Uses the context held by AnalysisController instead of one passed in.
        return getDeviceId(AnalysisController.getInstance().getContext());
    }

    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this throws, which is caught, so the imei part
            // becomes "".
            imei = manager.getDeviceId();
        } catch (Throwable e) {

        }

        return imei == null ? "" : imei;
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            // A failed read leaves androidId null, which is turned into "" below.
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {

        }

        return androidId == null ? "" : androidId;
    }

    /**
     * The advertising id, or "" when the device holds none.
     */
    public static String getGaid(Context context) {
        String gaid = null;
        try {
            // The first call here creates the AdIdProvider singleton, which keeps the application
            // context of this context.
            gaid = AdIdProvider.getInstance(context).getId();
        } catch (Throwable e) {

        }

        return gaid == null ? "" : gaid;
    }

    /**
     * The install's open id, kept in the preferences and created on the first read; "" before
     * the preferences are initialised.
     */
    public static synchronized String getOpenId() {
        // Returns "" without generating an id, so the id is created only on a call made after the
        // preferences are initialised.
        if (!PrefsStore.isInitialized()) {
            return "";
        }
        String openId = PrefsStore.getString(StringTable.KEY_OPEN_ID);
        // A null or empty stored value means no id yet; a new random UUID is stored so later calls
        // return the same value.
        if (TextUtils.isEmpty(openId)) {
            openId = UUID.randomUUID().toString();
            PrefsStore.putString(StringTable.KEY_OPEN_ID, openId);
        }
        return openId;
    }

    /**
     * The channel given at init, or "".
     */
    public static String getChannel(Context context) {
        // Reads the channel from the config held by AnalysisController; a null channel gives "".
        String channel = AnalysisController.getInstance().getConfig().channel;
        return channel == null ? "" : channel;
    }

    /**
     * Lowercase hex MD5 of appId + appSecret (null counts as "").
     */
    public static String computeSignature(String appId, String appSecret) {
        // Nulls become "", so ("a", null) and (null, "a") both hash the text "a".
        String text = (appId == null ? "" : appId) + (appSecret == null ? "" : appSecret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255 and %02x pads to two digits, so -1
                // gives "ff" and 10 gives "0a"; 16 MD5 bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Throwable e) {
            // Any failure in hashing or encoding leads to "" being returned.
            e.printStackTrace();
        }

        return "";
    }

    /**
     * URL-decodes the referrer; returns it unchanged when it cannot be decoded.
     */
    public static String decodeReferrer(String referrer) {
        if (referrer == null) {
            return "";
        }
        try {
            // Example: "utm_source%3Dx%26a%3Db" decodes to "utm_source=x&a=b"; a '+' becomes a
            // space.
            return URLDecoder.decode(referrer, "UTF-8");
        } catch (Throwable e) {
            // A malformed escape such as "%zz" throws, and the raw text is returned as it came in.
            return referrer;
        }
    }

    public static String encodeMapAsJson(HashMap<String, String> map) {
        // Key order in the JSON follows the HashMap's iteration order.
        return new JSONObject(map).toString();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * getDisplayMetrics gives zeroed metrics when the window service cannot be read, so this can
     * be 0.
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Current time in epoch milliseconds.
     */
    public static long getDate() {
        return System.currentTimeMillis();
    }

    /**
     * The whole file as UTF-8, or null when it is missing or unreadable.
     */
    public static String readFile(File file) {
        // A missing file returns null before any stream is opened.
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1 at end of file.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // Decoding happens once after all bytes are collected, so a multi-byte character split
            // across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on both the success and failure paths; errors from close are
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {

                }
            }
        }

        return null;
    }

    /**
     * Overwrites the file with the UTF-8 bytes of content.
     */
    public static void writeFile(String content, File file) {
        FileOutputStream out = null;
        try {
            // Opening with append false truncates the file at once, so a failure in the write
            // below leaves the file empty.
            out = new FileOutputStream(file, false);
            // A null content throws here; the error is printed and not passed to the caller.
            out.write(content.getBytes("UTF-8"));
            out.flush();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Throwable e) {

                }
            }
        }
    }

    private static final Uri attributionProviderUri = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
    private static final String emptyValue = "";

    /**
     * Converts bytes to gigabytes.
     */
    private static long bytesToGigabytes(double bytes) {
        // Divides by 1024^3 = 1,073,741,824, which still fits in an int; 0 bytes gives 0.
        double gigabyteVal = bytes / (1024 * 1024 * 1024);
        // Rounds to the nearest whole gigabyte: 1,600,000,000 bytes is about 1.49 and becomes 1.
        return Math.round(gigabyteVal);
    }

    /**
     * Checks whether a given package is installed
     */
    private static boolean isPackageInstalled(String packageName, Context context) {
        try {
            // An unknown package throws NameNotFoundException, which is caught and gives false.
            context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Gets the default locale; the configuration locale of the context is read but not used
     */
    public static String getLocaleFromContext(Context context) {
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            Locale locale = configuration.locale;

            // Returns the JVM default locale as text, for example "en_US"; any failure gives
            // emptyValue.
            return Locale.getDefault().toString();
        } catch (Throwable e) {
            return emptyValue;
        }
    }

    /**
     * Gets the logical screen density factor
     */
    public static double getScreenDensity(Context context) {
        double density = 0;

        try {
            DisplayMetrics dm = getDisplayMetrics(context);
            // density is dpi divided by 160, so a 320 dpi screen gives 2.0; a failure leaves 0.
            density = dm.density;
        } catch (Throwable e) {

        }

        return density;
    }

    /**
     * Gets the current carrier name
     */
    public static String getCarrierName(Context context) {
        String carrierName = emptyValue;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or a thrown error leaves carrierName as it was.
            carrierName = manager.getNetworkOperatorName();
        } catch (Throwable e) {

        }

        // A null or empty name is reported as "NoCarrier".
        return TextUtils.isEmpty(carrierName) ? "NoCarrier" : carrierName;
    }

    /**
     * Gets the current battery level
     *
     * @param context context
     * @return current battery level
     */
    public static int getBatteryLevel(Context context) {
        // A null context gives 0 rather than throwing.
        if (context == null) {
            return 0;
        }

        // From API 21 the BatteryManager property gives the percentage directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } else {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED intent returns its
            // last value without registering anything.
            Intent intent = new ContextWrapper(context.getApplicationContext())
                    .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

            // Multiplying before dividing keeps precision in integer math: level 45, scale 50
            // gives 4500 / 50 = 90, whereas 45 / 50 * 100 would give 0.
            return level * 100 / scale;
        }
    }

    /**
     * Set once a main-thread user-agent lookup has been posted, so it is posted at most once per
     * process.
     */
    private static boolean userAgentRequested = false;
    /**
     * Shared user-agent cache; getUserAgent returns it and fills it when it is empty.
     */
    private static String cachedUserAgent = "";

    /**
     * Gets webview user agent
     *
     * @param context context
     * @return user agent
     */
    public static String getUserAgent(Context context) {
        // The lookup runs only while the cache is empty, so an empty result is retried on a later
        // call; a null context just returns the cache.
        if (TextUtils.isEmpty(cachedUserAgent) && context != null) {
            cachedUserAgent = getWebViewUserAgent(context);
        }

        return cachedUserAgent;
    }

    /**
     * Builds a map of device and app information
     */
    public static Map<String, String> buildDeviceInfoMap(final Context context) {
        Map<String, String> deviceInfoMap = new HashMap<>();
        // Each value below is a string; numbers are turned into text with "" + value.
        deviceInfoMap.put(StringTable.KEY_DEVICE_ID, getDeviceId(context));
        // This is "" when the preferences are not initialised yet.
        deviceInfoMap.put(StringTable.KEY_OPEN_ID, getOpenId());
        deviceInfoMap.put(StringTable.KEY_ANDROID_ID, getAndroidId(context));
        deviceInfoMap.put(StringTable.KEY_OS_VERSION, getOsVersion());
        // Free memory of this process's runtime heap in bytes, not of the device.
        deviceInfoMap.put(StringTable.KEY_AVAILABLE_MEMORY, "" + getFreeMemory());
        deviceInfoMap.put(StringTable.KEY_MANUFACTURER, getManufacturer());
        deviceInfoMap.put(StringTable.KEY_VERSION_CODE, "" + getAppVersionCode(context));
        deviceInfoMap.put(StringTable.KEY_MODEL, getModel());
        // The same version code is stored under two keys, KEY_VERSION_CODE and
        // KEY_APP_VERSION_CODE.
        deviceInfoMap.put(StringTable.KEY_APP_VERSION_CODE, "" + getAppVersionCode(context));
        deviceInfoMap.put(StringTable.KEY_APP_VERSION_NAME, "" + getAppVersionName(context));
        deviceInfoMap.put(StringTable.KEY_SCREEN_WIDTH, "" + getScreenWidth(context));
        deviceInfoMap.put(StringTable.KEY_SCREEN_HEIGHT, "" + getScreenHeight(context));
        deviceInfoMap.put(StringTable.KEY_PACKAGE_NAME, "" + getPackageName(context));
        deviceInfoMap.put(StringTable.KEY_CONTEXT_LOCALE, getLocaleFromContext(context));
        // The package name is stored under both KEY_PACKAGE_NAME and KEY_APP_PACKAGE_NAME.
        deviceInfoMap.put(StringTable.KEY_APP_PACKAGE_NAME, "" + getPackageName(context));
        deviceInfoMap.put(StringTable.KEY_ATTRIBUTION_ID, "" + getAttributionId(context));
        deviceInfoMap.put(StringTable.KEY_LOCALE, "" + getLocale());
        deviceInfoMap.put(StringTable.KEY_TIME_ZONE_NAME, "" + getTimeZoneName());
        deviceInfoMap.put(StringTable.KEY_TIME_ZONE_ID, "" + getTimeZoneId());
        deviceInfoMap.put(StringTable.KEY_CARRIER_NAME, "" + getCarrierName(context));
        deviceInfoMap.put(StringTable.KEY_SCREEN_DENSITY, "" + getScreenDensity(context));
        deviceInfoMap.put(StringTable.KEY_PROCESSOR_COUNT, "" + getProcessorCount());
        // Storage sizes are whole gigabytes after rounding, and 0 when external storage is not
        // mounted.
        deviceInfoMap.put(StringTable.KEY_TOTAL_STORAGE, "" + getTotalStorageGb());
        deviceInfoMap.put(StringTable.KEY_AVAILABLE_STORAGE, "" + getAvailableStorageGb());
        deviceInfoMap.put(StringTable.KEY_BUILD_ID, "" + getBuildId());
        deviceInfoMap.put(StringTable.KEY_EMPTY, emptyValue);
        // The SDK version code is taken from ALYSDKConstant.
        deviceInfoMap.put(StringTable.KEY_SDK_VERSION, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));
        return deviceInfoMap;
    }

    /**
     * Gets the app version code
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            // Any lookup failure leaves versionCode at 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable e) {

        }

        return versionCode;
    }

    /**
     * Gets display metrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // A new DisplayMetrics is returned even on failure, with its fields left at zero.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            display.getMetrics(displaymetrics);
        } catch (Throwable e) {

        }

        return displaymetrics;
    }

    /**
     * Gets app version name
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            // A lookup failure keeps the initial "".
            versionName = info.versionName;
        } catch (Throwable e) {

        }

        return versionName;
    }

    public static String getLocale() {
        try {
            return Locale.getDefault().toString();
        } catch (Throwable e) {

        }

        return "";
    }

    /**
     * Checks whether the first watched package is installed
     */
    public static boolean isFirstAppInstalled(Context context) {
        // The package name comes from StringTable.PACKAGE_FIRST_APP.
        return isPackageInstalled(StringTable.PACKAGE_FIRST_APP, context);
    }

    /**
     * Checks whether the second watched package is installed
     */
    public static boolean isSecondAppInstalled(Context context) {
        return isPackageInstalled(StringTable.PACKAGE_SECOND_APP, context);
    }

    /**
     * Returns 1 if tracking is enabled, 0 if it is not, -1 if the state cannot be read
     */
    public static int getTrackingEnabledFlag(Context context) {
        try {
            AdIdProvider provider = AdIdProvider.getInstance(context);
            // isTrackingEnabled is true when the limit-ad-tracking setting is 0; a missing setting
            // throws and gives -1 below.
            return provider.isTrackingEnabled() ? 1 : 0;
        } catch (Throwable e) {

        }

        return -1;
    }

    /**
     * True only when the ad-tracking state is known and tracking is limited
     */
    public static boolean isLimitAdTracking(Context context) {
        // The unknown state -1 counts as not limited, as does 1.
        return getTrackingEnabledFlag(context) == 0;
    }

    /**
     * Gets attribution id
     */
    private static String getAttributionId(Context context) {
        final String ATTRIBUTION_ID_COLUMN_NAME = "";
        final String[] PROJECTION = {ATTRIBUTION_ID_COLUMN_NAME};

        String attributionId = "";
        ContentResolver contentResolver = context.getContentResolver();
        // The try-with-resources closes the cursor when done; a null cursor is allowed there and
        // skips the close.
        try (Cursor cursor = contentResolver.query(attributionProviderUri, PROJECTION, null, null, null)) {
            // An empty result makes moveToFirst false, leaving attributionId as "".
            if (cursor != null && cursor.moveToFirst()) {
                attributionId = cursor.getString(cursor.getColumnIndex(ATTRIBUTION_ID_COLUMN_NAME));
            }
        }

        return attributionId;
    }

    private static boolean isExternalStorageMounted() {
        // Only the MEDIA_MOUNTED state counts; read-only and other states count as not mounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns the build ID prefixed with "Build/"
     */
    public static String getBuildId() {
        // Example: a Build.ID of "X1" gives "Build/X1".
        return "Build/" + Build.ID;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     */
    public static int getProcessorCount() {
        int numberOfCores = 0;

        try {
            numberOfCores = Runtime.getRuntime().availableProcessors();
            // Guarantees a count of at least 1 when the runtime call succeeds.
            numberOfCores = Math.max(numberOfCores, 1);
        } catch (Throwable e) {

        }

        return numberOfCores;
    }

    /**
     * Gets available storage
     */
    public static long getAvailableStorageGb() {
        long availableStorage = 0L;

        try {
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                // Casting to long before multiplying avoids int overflow: 10,000,000 blocks of
                // 4096 bytes is 40,960,000,000, well above the int maximum.
                availableStorage = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
            }

            // Converted to whole gigabytes: 40,960,000,000 bytes becomes 38.
            availableStorage = bytesToGigabytes(availableStorage);
        } catch (Throwable e) {

        }

        return availableStorage;
    }

    /**
     * Gets total storage
     */
    public static long getTotalStorageGb() {
        long totalStorage = 0L;

        try {
            if (isExternalStorageMounted()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                // Uses the full block count, not the free blocks, with the same long arithmetic.
                totalStorage = (long) stat.getBlockCount() * (long) stat.getBlockSize();
            }

            totalStorage = bytesToGigabytes(totalStorage);
        } catch (Throwable e) {

        }

        return totalStorage;
    }

    /**
     * Gets total space of the internal data partition
     */
    public static long getDiskTotal() {
        long totalDisk = 0L;

        try {
            // Reads the internal data partition, not external storage, so no mount check is
            // needed.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // The byte count is rounded to whole gigabytes, as for the storage readers.
            totalDisk = bytesToGigabytes((long) stat.getBlockCount() * (long) stat.getBlockSize());
        } catch (Throwable e) {

        }

        return totalDisk;
    }

    /**
     * Gets available space of the internal data partition
     */
    public static long getDiskFree() {
        long freeDisk = 0L;

        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // Available blocks are those usable by the app, converted to gigabytes.
            freeDisk = bytesToGigabytes((long) stat.getAvailableBlocks() * (long) stat.getBlockSize());
        } catch (Throwable e) {

        }

        return freeDisk;
    }

    /**
     * Gets the memory held by this process's runtime
     */
    public static long getTotalMemory() {
        // Memory currently reserved by this process's runtime heap, in bytes.
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * Gets the free memory of this process's runtime
     */
    public static long getFreeMemory() {
        return Runtime.getRuntime().freeMemory();
    }

    /**
     * Gets the device RAM size in bytes
     */
    public static long getRamSize(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(memoryInfo);
            // totalMem is the device's total RAM in bytes; any failure gives 0 below.
            return memoryInfo.totalMem;
        } catch (Throwable e) {

        }

        return 0L;
    }

    /**
     * Gets the preferred CPU ABI
     */
    public static String getCpuArch(Context context) {
        // The first supported ABI is the device's most preferred one.
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS[0];
        }

        // Without a supported ABI list, the JVM's os.arch property is used.
        return System.getProperty("os.arch");
    }

    /**
     * Gets the maximum frequency of the first CPU in kHz
     */
    public static long getCpuFreq() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            // The file holds a single number in kHz; a missing file, null line or bad number lands
            // in the catch and gives 0.
            return Long.parseLong(reader.readLine().trim());
        } catch (Throwable e) {

        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {

                }
            }
        }

        return 0L;
    }

    /**
     * Gets the boot time in epoch milliseconds
     */
    public static long getBootTime(Context context) {
        // Current time minus the time since boot: now 1,000,000 ms with 300,000 ms elapsed gives
        // 700,000.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /**
     * Gets Android version.
     */
    public static String getOsVersion() {
        String osVersion = "";

        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Throwable e) {

        }

        return osVersion;
    }

    public static int getSdkInt() {
        int sdkInt = 0;

        try {
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Throwable e) {

        }

        return sdkInt;
    }

    /**
     * Gets manufacturer.
     */
    public static String getManufacturer() {
        String manufacturer = "";

        try {
            // Spaces become underscores, so "Some Maker" becomes "Some_Maker".
            manufacturer = Build.MANUFACTURER.replace(" ", "_");
        } catch (Throwable e) {

        }

        return manufacturer;
    }

    /**
     * Gets model.
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Returns time zone readable name
     */
    public static String getTimeZoneName() {
        try {
            TimeZone tz = TimeZone.getDefault();

            // The daylight flag picks the summer short name when daylight saving time is in effect
            // now.
            return tz.getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Returns current time zone id
     */
    public static String getTimeZoneId() {
        try {
            TimeZone tz = TimeZone.getDefault();
            // The zone id, for example "Europe/Paris", rather than a display name.
            return tz.getID();
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Returns version of installed play services
     */
    public static int getPlayServicesVersion(Context context) {
        // -1 when the package in StringTable.PACKAGE_PLAY_SERVICES is not installed; otherwise the
        // answer of PlayServicesCheck.
        return isPackageInstalled(StringTable.PACKAGE_PLAY_SERVICES, context)
                ? PlayServicesCheck.getAvailability(context)
                : -1;
    }

    /**
     * Gets user agent
     */
    private static String getWebViewUserAgent(final Context context) {
        int apiLevel = Build.VERSION.SDK_INT;
        // From API 17 the static getter gives the agent without creating a WebView.
        if (apiLevel >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (Throwable e) {

            }
        } else {
            try {
                // Before API 17 the class and method names in StringTable are looked up by
                // reflection.
                Class<?> webViewFactory = Class.forName(StringTable.WEBVIEW_FACTORY_CLASS);
                Class<?> returnClass = Class.forName(StringTable.WEBVIEW_PROVIDER_PARAM_CLASS);
                Constructor<?> constructor = webViewFactory.getDeclaredConstructor(Context.class, returnClass);
                constructor.setAccessible(true);
                Method m = webViewFactory.getMethod(StringTable.WEBVIEW_USER_AGENT_METHOD);
                // The object is created with a null second argument and the method's string result
                // is returned.
                return (String) m.invoke(constructor.newInstance(context, null));
            } catch (Throwable reflectionError) {

                try {
                    // A WebView can only be built on the main thread, so it is built directly only
                    // when already there.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return new WebView(context).getSettings().getUserAgentString();
                    } else {
                        // Off the main thread the build is posted once to the main looper and the
                        // current cache, possibly "", is returned at once.
                        if (!userAgentRequested) {
                            userAgentRequested = true;
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Fills the shared cache on the main thread, where a later
                                        // getUserAgent call picks it up.
                                        cachedUserAgent = new WebView(context).getSettings().getUserAgentString();
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        return cachedUserAgent;
                    }
                } catch (Throwable e) {

                }
            }

        }
        // Reached when every path failed or the API 17 getter threw.
        return "";
    }
}
