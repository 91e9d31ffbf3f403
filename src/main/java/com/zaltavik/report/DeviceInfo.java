/*
 * Collects a snapshot of device, OS, network, display, locale and time zone values from an Android
 * context. It renders that snapshot either as a separator-joined line or as a flat JSON object of
 * strings. All values are read once, in the constructor. toString and toJson only format the
 * stored fields, so an instance shows the device state at the moment it was built.
 */
package com.zaltavik.report;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = 6052268655231655894L;

    private String deviceId;
    private String imei;
    private String systemOs;
    private String productModel;
    private String phoneModel;

    private String timezone;

    private String netStatus;
    private String simCountry;
    private String resolution;
    private String language;

    private String imsi;

    private DeviceInfo() {
    }

    public DeviceInfo(Context context) {
        this.deviceId = DeviceInfoUtils.getDeviceId(context);
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            // imei and imsi are set to empty strings before the SIM lookup. If getSimCountryIso
            // fails, they stay empty while simCountry stays null. If getSystemService itself
            // throws, all three stay null.
            this.imei = "";
            this.imsi = "";
            this.simCountry = tm.getSimCountryIso();
        } catch (Throwable e) {
        }

        // Joins the release and the API level. For example, release 13 with SDK 33 gives "13:33".
        this.systemOs = Build.VERSION.RELEASE + ":" + Build.VERSION.SDK_INT;
        this.productModel = Build.MODEL;
        this.phoneModel = Build.BRAND;

        try {
            ConnectivityManager connectionManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
            // netStatus is null when no network is active or when the lookup throws. toString then
            // prints "null" for it, while toJson writes an empty string.
            this.netStatus = networkInfo != null ? networkInfo.getTypeName() : null;
        } catch (Exception e) {
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height in pixels as reported. For example, 1080 and 2340 give "1080x2340".
        this.resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        this.language = Locale.getDefault().getLanguage();

        TimeZone tz = TimeZone.getDefault();
        // Uses the short non-daylight name plus the id. For example, a zone with id Europe/Paris
        // yields "TimeZone CET Timezone id Europe/Paris".
        this.timezone = "TimeZone " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezone id " + tz.getID();
    }

    @Override
    public String toString() {
        // Fields are joined by the separator in a fixed order, with imsi placed before systemOs.
        // String concatenation renders any null field as the text null.
        return deviceId +
                StringTable.FIELD_SEPARATOR + imei +
                StringTable.FIELD_SEPARATOR + imsi +
                StringTable.FIELD_SEPARATOR + systemOs +
                StringTable.FIELD_SEPARATOR + productModel +
                StringTable.FIELD_SEPARATOR + phoneModel +
                StringTable.FIELD_SEPARATOR + netStatus +
                StringTable.FIELD_SEPARATOR + simCountry +
                StringTable.FIELD_SEPARATOR + resolution +
                StringTable.FIELD_SEPARATOR + language +
                StringTable.FIELD_SEPARATOR + timezone;
    }

    /**
     * Each value is written as a quoted JSON string. Null fields print as "".
     */
    public String toJson() {
        // The JSON is built by hand with fixed keys, and quote escapes each value. The simCountry
        // field is sent under the key local_country.
        return "{" +
                "\"device_id\":" + JSONObject.quote(deviceId) +
                ",\"imei\":" + JSONObject.quote(imei) +
                ",\"imsi\":" + JSONObject.quote(imsi) +
                ",\"system_os\":" + JSONObject.quote(systemOs) +
                ",\"product_model\":" + JSONObject.quote(productModel) +
                ",\"phone_model\":" + JSONObject.quote(phoneModel) +
                ",\"net_status\":" + JSONObject.quote(netStatus) +
                ",\"local_country\":" + JSONObject.quote(simCountry) +
                ",\"resolution\":" + JSONObject.quote(resolution) +
                ",\"language\":" + JSONObject.quote(language) +
                ",\"timezone\":" + JSONObject.quote(timezone) +
                '}';
    }
}
