/*
 * Static entry point that forwards setup, identity and extra-field calls to the AnalysisController
 * singleton and turns logging calls into event records. Each logging method first sends an init
 * event when the controller reports an upload is due. It then drops the event if its key is
 * disabled, encodes the value through EventUtils, and enqueues a high-priority record carrying an
 * ALYSDKConstant type code. The extra map lives in the controller's config and is shared by
 * setExtra, getExtraMap and clearExtra.
 */
package com.zaltavik.analysis.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.event.EventLevel;
import com.zaltavik.analysis.event.EventRecord;
import com.zaltavik.analysis.event.EventUtils;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkApi {
    /**
     * Same as initWithFlagAndCallback with testMode true and no listener.
     */
    public static void init(Context context, String productId, String channel) {
        AnalysisController.getInstance().initialize(context, productId, channel, true, null);
    }

    /**
     * Like init with testMode true, but hands the listener on to the controller.
     */
    public static void initWithCallback(Context context, String productId, String channel, InitListener listener) {
        AnalysisController.getInstance().initialize(context, productId, channel, true, listener);
    }

    public static void initWithFlag(Context context, String productId, String channel, boolean testMode) {
        AnalysisController.getInstance().initialize(context, productId, channel, testMode, null);
    }

    public static void initWithFlagAndCallback(Context context, String productId, String channel, boolean testMode, InitListener listener) {
        AnalysisController.getInstance().initialize(context, productId, channel, testMode, listener);
    }

    public static void logEvent(String key, String value) {
        // The upload check comes before the key check, so an init event may be enqueued even when
        // this key is disabled and the event itself is then dropped.
        if (AnalysisController.getInstance().isUploadDue()) {
            sendInitEvent();
        }

        if (!AnalysisController.getInstance().isKeyEnabled(key)) {
            return;
        }

        // A null or empty value skips encoding and is sent as an empty string; a non-empty value
        // whose encoding comes back empty is dropped, and nothing is enqueued.
        String encodeValue = "";
        if (!TextUtils.isEmpty(value)) {
            encodeValue = EventUtils.encryptIfSmall(value);
            if (TextUtils.isEmpty(encodeValue)) {
                return;
            }
        }

        if (ALYSDKConstant.debugMode)
            Logger.debug("logEvent key: " + key + ", value: " + value);


        EventRecord eventRecord = EventUtils.buildEvent(key, ALYSDKConstant.EVENT_TYPE_VALUE, EventLevel.ALYEventLevel_High_Prority, encodeValue);
        AnalysisController.getInstance().enqueueRecord(eventRecord);
    }


    /**
     * Wraps the map in a one-element list, so it is logged with EVENT_TYPE_LIST exactly as
     * logEventList would log it; a null map becomes a list holding one null.
     */
    public static void logEventMap(String key, Map<String, String> map) {
        List<Map<String, String>> list = new ArrayList<>();
        list.add(map);
        logEventList(key, list);
    }

    public static void logEventList(String key, List<Map<String, String>> list) {
        if (AnalysisController.getInstance().isUploadDue()) {
            sendInitEvent();
        }

        if (!AnalysisController.getInstance().isKeyEnabled(key)) {
            return;
        }

        // A null list is not dropped: it is logged with whatever encodeList returns for null. Only
        // a non-null list with an empty encoding stops here.
        String encodeValue = EventUtils.encodeList(list);
        if (list != null && TextUtils.isEmpty(encodeValue)) {
            return;
        }
        if (ALYSDKConstant.debugMode)
            Logger.debug("logEvent key: " + key + ", value: " + list);

        EventRecord eventRecord = EventUtils.buildEvent(key, ALYSDKConstant.EVENT_TYPE_LIST, EventLevel.ALYEventLevel_High_Prority, encodeValue);
        AnalysisController.getInstance().enqueueRecord(eventRecord);
    }

    public static void logEventKey(String key) {
        if (AnalysisController.getInstance().isUploadDue()) {
            sendInitEvent();
        }

        if (!AnalysisController.getInstance().isKeyEnabled(key)) {
            return;
        }

        if (ALYSDKConstant.debugMode)
            Logger.debug("logEvent key: " + key);

        EventRecord eventRecord = EventUtils.buildEvent(key, ALYSDKConstant.EVENT_TYPE_KEY, EventLevel.ALYEventLevel_High_Prority, null);
        AnalysisController.getInstance().enqueueRecord(eventRecord);
    }

    /**
     * Null or empty maps return before any map is created; otherwise entries are merged, and a
     * repeated key takes the new value. ConcurrentHashMap rejects null keys and values, so such an
     * entry makes putAll throw NullPointerException.
     */
    public static synchronized void setExtra(Map<String, String> extra) {
        if (extra == null || extra.size() == 0) {
            return;
        }
        // The map is created lazily, under the class lock shared with getExtraMap.
        if (AnalysisController.getInstance().getConfig().extra == null) {
            AnalysisController.getInstance().getConfig().extra = new ConcurrentHashMap<String, String>();
        }

        AnalysisController.getInstance().getConfig().extra.putAll(extra);
    }

    /**
     * Returns the config's own map rather than a copy, creating it first if it is absent. Callers
     * therefore never get null, and their edits change the shared extras.
     */
    public static synchronized Map<String, String> getExtraMap() {
        if (AnalysisController.getInstance().getConfig().extra == null) {
            AnalysisController.getInstance().getConfig().extra = new ConcurrentHashMap<String, String>();
        }

        return AnalysisController.getInstance().getConfig().extra;
    }

    /**
     * Empties the existing map in place, keeping the instance that getExtraMap may have handed
     * out; when no map exists yet it does nothing and creates none.
     */
    public static void clearExtra() {
        if (AnalysisController.getInstance().getConfig().extra != null) {
            AnalysisController.getInstance().getConfig().extra.clear();
        }
    }

    public static void count(String key) {
        if (AnalysisController.getInstance().isUploadDue()) {
            sendInitEvent();
        }

        if (!AnalysisController.getInstance().isKeyEnabled(key)) {
            return;
        }

        // The value is always the encoded string "1". Unlike logEvent, only a null result stops
        // the event here, so an empty encoding is still sent.
        String encodeValue = EventUtils.encryptIfSmall("1");
        if (encodeValue == null) {
            return;
        }
        EventRecord eventRecord = EventUtils.buildEvent(key, ALYSDKConstant.EVENT_TYPE_COUNT, EventLevel.ALYEventLevel_High_Prority, encodeValue);

        // Overwrites the timestamp set by buildEvent with DeviceInfoUtils.getDate().
        eventRecord.timestamp = DeviceInfoUtils.getDate();

        AnalysisController.getInstance().enqueueRecord(eventRecord);
    }

    public static void registGetUserIdListener(GetUerIdListener getUerIdListener) {
        AnalysisController.getInstance().registGetUserIdListener(getUerIdListener);
    }

    public static void unregistGetUserIdListener(GetUerIdListener getUerIdListener) {
        AnalysisController.getInstance().unregistGetUserIdListener(getUerIdListener);
    }

    public static void setCustomerId(String customerId) {
        AnalysisController.getInstance().setCustomerId(customerId);
    }

    public static String getCustomerId() {
        return AnalysisController.getInstance().getCustomerId();
    }

    public static void disableAccessPrivacyInformation() {
        AnalysisController.getInstance().disableAccessPrivacyInformation();
    }

    /**
     * This flag alone gates the debug logging in the logging methods; the final DEBUG constant
     * stays false.
     */
    public static void enalbeDebugMode(boolean enalbe) {
        ALYSDKConstant.debugMode = enalbe;
    }

    public static String getUserId() {
        return AnalysisController.getInstance().getConfig().userId;
    }

    /**
     * Any Throwable from the lookup is swallowed, and the empty string is returned instead.
     */
    public static String getDid(Context context) {
        String did = "";
        try {
            did = DeviceInfoUtils.getDeviceId(context);
        } catch (Throwable e) {
        }
        return did;
    }

    public static String getOpenId(Context context) {
        // Initializes PrefsStore from the context when it is not yet set up. With no store and a
        // null context, the method returns an empty string without reading anything.
        if (PrefsStore.isInitialized()) {
            return DeviceInfoUtils.getOpenId();
        } else if (context != null) {
            PrefsStore.init(context);
            return DeviceInfoUtils.getOpenId();
        }

        return "";
    }

    public static String getOpenId() {
        return DeviceInfoUtils.getOpenId();
    }

    public static String getAid(Context context) {
        String aid = "";
        try {
            aid = DeviceInfoUtils.getChannel(context);
        } catch (Throwable t) {
        }
        return aid;
    }

    public static void sendInitEvent() {
        // The value is the current time in milliseconds as a decimal string. The event skips the
        // key check and is enqueued even when encoding returns null or empty.
        String encodeValue = EventUtils.encryptIfSmall(
                System.currentTimeMillis() + ""
        );

        EventRecord eventRecord = EventUtils.buildEvent(StringTable.INIT_EVENT, ALYSDKConstant.EVENT_TYPE_VALUE, EventLevel.ALYEventLevel_High_Prority, encodeValue);
        AnalysisController.getInstance().enqueueRecord(eventRecord);

        AnalysisController.getInstance().recordRefreshTime();
    }

    public static String getProductId() {
        return AnalysisController.getInstance().getConfig().appId;
    }
}
