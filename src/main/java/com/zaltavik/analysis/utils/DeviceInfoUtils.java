package com.zaltavik.analysis.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Device, process and file helpers; the forms without a context use the SDK's application context.
 */
public class DeviceInfoUtils {

    /**
     * Name of the current process, or the package name when it cannot be found.
     */
    private static String getProcessName(Context context) {
        int pid = Process.myPid();
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable e) {

        }

        return context.getPackageName();
    }

    /**
     * The part of the process name after ':', or "" in the main process.
     */
    public static String getSubProcessName(Context context) {
        String processName = getProcessName(context);
        int index = processName.indexOf(':');
        return index < 0 ? "" : processName.substring(index + 1);
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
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
        return getImei(context) + "_" + getAndroidId(context) + "_" + getGaid(context);
    }

    public static String getDeviceId() {
        return getDeviceId(AnalysisController.getInstance().getContext());
    }

    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = manager.getDeviceId();
        } catch (Throwable e) {

        }

        return imei == null ? "" : imei;
    }

    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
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
        if (!PrefsStore.isInitialized()) {
            return "";
        }
        String openId = PrefsStore.getString(StringTable.KEY_OPEN_ID);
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
        String channel = AnalysisController.getInstance().getConfig().channel;
        return channel == null ? "" : channel;
    }

    /**
     * Lowercase hex MD5 of appId + appSecret (null counts as "").
     */
    public static String computeSignature(String appId, String appSecret) {
        String text = (appId == null ? "" : appId) + (appSecret == null ? "" : appSecret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Throwable e) {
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
            return URLDecoder.decode(referrer, "UTF-8");
        } catch (Throwable e) {
            return referrer;
        }
    }

    public static String encodeMapAsJson(HashMap<String, String> map) {
        return new JSONObject(map).toString();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static int getScreenWidth(Context context) {
        return DeviceInfoUtils2.getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return DeviceInfoUtils2.getDisplayMetrics(context).heightPixels;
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
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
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
            out = new FileOutputStream(file, false);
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
}
