/*
 * Static entry points that take only strings and ints and forward them to ALYAnalysis, ZFLogReport
 * and ALYLogin. initTrace stores the keys, finds an Activity through ensureActivity and then
 * initializes ALYAnalysis with it. getOpenId and getUserId also call ensureActivity when the
 * weakly held Activity is gone. ensureActivity first tries findActivity, which reflects over the
 * class named by StringTable.UNITY_PLAYER_CLASS to find an Activity, a player object and its
 * method named by StringTable.UNITY_PROXY_METHOD, and then falls back to getCurrentActivity. JSON
 * arguments shaped as {"array":[{"k":..,"v":..}]} are flattened into maps by convertJsonToMap.
 */
package com.zaltavik.unity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.sdk.ALYAnalysis;
import com.zaltavik.zflog.ZFLogReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UPTraceProxy extends BaseTraceProxy {

    /**
     * Set from UPAppKey by initTrace, and passed as the first argument to the reflected proxy
     * method.
     */
    private static String appKey;
    /**
     * Holds the UPSdkToken argument of initTrace, because initTrace's own sdkSecret parameter
     * shadows this field and goes to ALYAnalysis instead.
     */
    private static String sdkSecret;

    private static void setProxyTarget(Object proxyTarget) {
        UPTraceProxy.proxyTarget = proxyTarget;
    }

    private static Object getProxyTarget() {
        return proxyTarget;
    }

    /**
     * The player object found by findActivity, used as the receiver when proxyMethod is invoked.
     */
    private static Object proxyTarget;

    private static void setProxyMethod(Method proxyMethod) {
        UPTraceProxy.proxyMethod = proxyMethod;
    }

    private static Method getProxyMethod() {
        return UPTraceProxy.proxyMethod;
    }

    /**
     * The reflected player method, already made accessible, and null until findActivity finds a
     * name match.
     */
    private static Method proxyMethod;

    private static void setAppKey(String appKey_) {
        appKey = appKey_;
    }

    private static String getAppKey() {
        return appKey;
    }

    private static void setSdkSecret(String sdkSecret_) {
        sdkSecret = sdkSecret_;
    }

    private static void findActivity() {
        try {
            Class<?> cls = Class
                    .forName(StringTable.UNITY_PLAYER_CLASS);
            // Class.forName throws instead of returning null, so a missing class ends in the outer
            // catch.
            if (cls != null) {
                Field unityActivityField = cls
                        .getDeclaredField(StringTable.UNITY_ACTIVITY_FIELD);
                unityActivityField.setAccessible(true);
                // get(null) reads a static field, and if the field is not static it throws and the
                // whole lookup is abandoned.
                Object activityObj = unityActivityField.get(null);
                if (activityObj != null && activityObj instanceof Activity) {
                    setActivity((Activity) activityObj);
                } else {
                    // As a fallback, the first static field whose declared type name equals
                    // StringTable.ACTIVITY_TYPE_NAME is used, and a null value there changes
                    // nothing because setActivity ignores null.
                    Field[] clsFields = cls.getDeclaredFields();
                    if (clsFields != null) {
                        for (Field f : clsFields) {
                            Class<?> clsType = f.getType();
                            if (clsType.getName().equals(StringTable.ACTIVITY_TYPE_NAME)) {
                                f.setAccessible(true);
                                setActivity((Activity) f.get(null));
                                break;
                            }
                        }
                    }
                }
                Activity actObj = getActivity();
                if (actObj != null) {
                    Class<?> superCls = actObj.getClass();

                    Object unityPlayerObj = null;
                    // Walks from the Activity's runtime class up through each superclass. The walk
                    // continues after a match, so a matching field in a superclass replaces one
                    // found lower down.
                    while (superCls != null) {
                        try {
                            Field[] sfields = superCls
                                    .getDeclaredFields();
                            if (sfields != null) {
                                for (Field f : sfields) {
                                    String fieldTypeName = f
                                            .getType().getName();
                                    if (StringTable.UNITY_PLAYER_CLASS.equals(fieldTypeName)) {
                                        f.setAccessible(true);
                                        unityPlayerObj = f
                                                .get(actObj);
                                        break;
                                    }
                                }
                            }

                        } catch (Throwable ignore) {
                            // A failure in one class is printed, and the walk still moves on to
                            // its superclass.
                            ignore.printStackTrace();
                        }
                        superCls = superCls.getSuperclass();
                    }
                    if (unityPlayerObj != null) {
                        // getDeclaredMethods returns only methods declared on the player's own
                        // runtime class, and the first one with the matching name is kept whatever
                        // its parameters are.
                        Method[] unityPlayerMethods = unityPlayerObj
                                .getClass().getDeclaredMethods();
                        if (unityPlayerMethods != null) {
                            for (Method unityMethod : unityPlayerMethods) {
                                String methodName = unityMethod.getName();
                                if (methodName.equals(StringTable.UNITY_PROXY_METHOD)) {

                                    unityMethod.setAccessible(true);
                                    setProxyMethod(unityMethod);
                                    setProxyTarget(unityPlayerObj);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void ensureActivity() {
        // Each resolution step runs only if no Activity is held yet: the player-class reflection
        // runs first, then the foreground-activity lookup.
        if (getActivity() == null) {
            findActivity();
        }
        if (getActivity() == null) {
            setActivity(getCurrentActivity());
        }
    }

    public static void initTrace(String UPAppKey, String UPSdkToken, String sdkKey, String sdkSecret, int multiAreaFlag) {
        setAppKey(UPAppKey);
        setSdkSecret(UPSdkToken);
        ensureActivity();
        if (getActivity() != null) {
            ALYAnalysis.initWithZone(getActivity(), sdkKey, sdkSecret, multiAreaFlag);
            // The log line shows the secret as *** and never prints its value.
            Log.i(TAG, "---- unity iniAndroidSDK(" + sdkKey + ",***," + multiAreaFlag + ") Susscess-----");
        } else {
            Log.i(TAG, "---- unity iniAndroidSDK(" + sdkKey + ",***," + multiAreaFlag + ") Fail-----");
        }
    }

    /**
     * For example {"array":[{"k":"a","v":"1"},{"k":"b","v":""}]} yields {a=1}, because entries
     * with an empty key or value are skipped. Null is returned for empty input, a parse error, a
     * non-object element or a missing or empty array, but an array whose entries are all skipped
     * yields an empty map.
     */
    public static HashMap<String, String> convertJsonToMap(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject mapRoot = new JSONObject(jsonString);

                JSONArray mapList = mapRoot.optJSONArray("array");
                if (mapList != null && mapList.length() > 0) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    for (int i = 0; i < mapList.length(); i++) {
                        JSONObject element = mapList.getJSONObject(i);
                        String key = element.optString("k");
                        String value = element.optString("v");
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            map.put(key, value);
                        }
                    }
                    return map;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void logKey(String eventKey) {
        ALYAnalysis.log(eventKey);
    }

    public static void logMap(String eventKey, String jsonString) {
        // Nothing is logged when the input is empty or the conversion returns null, but an empty
        // map is still logged.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                HashMap<String, String> map = convertJsonToMap(jsonString);
                if (map != null) {
                    ALYAnalysis.log(eventKey, map);
                }
            } catch (Exception e) {
            }
        }
    }

    public static void logString(String eventKey, String value) {
        ALYAnalysis.log(eventKey, value);
    }

    public static void logReport(String eventKey, String addition, String userId_) { ZFLogReport.logReport(eventKey, addition, userId_); }

    public static void logReportWithExtraJson(String eventKey, String addition, String userId_, String jsonString){
        // A null result from convertJsonToMap is passed straight to ZFLogReport.
        ZFLogReport.logReportWithExtraMap(eventKey, addition, userId_, convertJsonToMap(jsonString));
    }

    public static void logReportWithServer(String eventKey, String addition, String userId_, String serverUrl_){
        ZFLogReport.logReportWithServer(eventKey, addition, userId_, serverUrl_);
    }

    public static void logReportWithServerAndExtraJson(String eventKey, String addition, String userId_, String serverUrl_, String jsonString){
        ZFLogReport.logReportWithServerAndExtraMap(eventKey, addition, userId_, serverUrl_, convertJsonToMap(jsonString));
    }

    public static void portalLogin(String passport, String token) {
        ALYLogin.portalLogin(passport, token);
    }

    public static void facebookLogin(String passport, String fbId, String token) { ALYLogin.facebookLogin(passport, fbId, token); }

    public static void twitterLogin(String passport, String userId, String fullName, String twitterToken) {
        // Stays 0 when userId is empty or not a decimal long, so "abc" gives 0 and "42" gives 42.
        long intUserId = 0L;
        if (!TextUtils.isEmpty(userId)) {
            try {
                intUserId = Long.parseLong(userId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        ALYLogin.twitterLogin(passport, intUserId, fullName, twitterToken);
    }

    public static void guestLogin(String cuid) {
        ALYLogin.guestLogin(cuid);
    }

    public static void commonLogin(String type,String passport,String extra){
        ALYLogin.commonLogin(type,passport, extra);
    }

    public static void huaWeiLogin(String openId,String openIdSign,String playerId,String displayName
            ,String good,String playerLevel,String isAuth,String isOpenId){
        ALYLogin.huaWeiLogin(openId,openIdSign,playerId,displayName,good,playerLevel,isAuth,isOpenId);
    }
    public static void huaWeiLoginNonAuth(String openId,String openIdSign,String playerId,String isOpenId){
        ALYLogin.huaWeiLoginNonAuth(openId,openIdSign,playerId,isOpenId);
    }
    public static void setCustomerId(String customerId) {
        ALYAnalysis.setCustomerId(customerId);
    }

    public static void disableAccessPrivacyInformation() {
        ALYAnalysis.disableAccessPrivacyInformation();
    }

    public static String getCustomerId() {
        return ALYAnalysis.getCustomerId();
    }

    public static String getOpenId() {
        // The Activity is resolved on demand and only its application context is passed on, so the
        // result is an empty string when no Activity can be found.
        Activity context = getActivity();
        if (context == null) {
            ensureActivity();
            context = getActivity();
        }
        String openId;
        if (context != null) {
            openId = ALYAnalysis.getOpenId(context.getApplicationContext());
        } else {
            openId = "";
            Log.i(TAG, "Fail to Call getOpenId(), because of the activity object is not got.");
        }
        return openId;
    }

    public static String getUserId() {
        // The empty string is returned when no Activity is found, even though
        // ALYAnalysis.getUserId takes no Context.
        String userId = "";
        Activity activity = getActivity();
        if (activity == null) {
            ensureActivity();
            activity = getActivity();
        }
        if (activity != null) {
            userId = ALYAnalysis.getUserId();
        } else {
            Log.i(TAG, "Fail to Call getUserId(), because of the activity object is not got.");
        }
        return userId;
    }

    private void sendProxyLog(String eventId, String mapString, String gameId) {
        // Does nothing when findActivity never set a method.
        Method proxyMethod = getProxyMethod();
        if (proxyMethod != null) {
            try {
                // eventId, mapString and gameId are packed under the StringTable.ARG_KEY
                // constants, and the JSON text becomes the third argument after the app key and
                // secret.
                JSONObject newArgument = new JSONObject();
                newArgument.put(StringTable.ARG_KEY_1, eventId);
                newArgument.put(StringTable.ARG_KEY_2, mapString);
                newArgument.put(StringTable.ARG_KEY_3, gameId);
                proxyMethod.invoke(getProxyTarget(), getAppKey(), sdkSecret, newArgument.toString());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
