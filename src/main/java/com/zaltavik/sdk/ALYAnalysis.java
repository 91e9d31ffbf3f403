/*
 * Static front for the analytics SDK in which every method forwards to SdkApi. initWithZone turns
 * zone into a boolean flag and registers an InitListener whose callbacks send StatsManager's
 * install report. Of the overloads that take a Context, only getAid, getDid and getOpenId(Context)
 * pass it on. The other Context overloads ignore it and call the same SdkApi method as their
 * context-free versions.
 */
package com.zaltavik.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.InitListener;
import com.zaltavik.analysis.sdk.api.SdkApi;
import com.calsario.config.StatsManager;

import java.util.List;
import java.util.Map;

public class ALYAnalysis {
  // init 方法
  public static void init(Context context, String appKey, String secretKey) {
    // Zone 0 makes initWithZone pass true as the SdkApi flag.
    initWithZone(context,appKey,secretKey,0);
  }
  public static void initWithZone(Context context, String appKey, String secretKey, int zone) {
    // zone == 0 maps 0 to true and any other zone, such as 1 or -1, to false.
    SdkApi.initWithFlagAndCallback(context, appKey, secretKey, zone == 0, new InitListener() {
      @Override
      public void doBackgroundOnInting(String promoFlag, String userId) {
        // The config is read before the condition below, which queries isApkPromotion.
        StatsManager.readConfig();
        // Reports only with a non-empty user id, plus either the APK promotion flag or promoFlag
        // equal to "1"; a null or empty promoFlag counts as not set.
        if ((StatsManager.isApkPromotion() ||
            (!TextUtils.isEmpty(promoFlag) && promoFlag.equals("1")))
            && !TextUtils.isEmpty(userId)) {
          StatsManager.sendInstall();
        }
      }

      @Override
      public boolean isApkPromotion() {
        // Answers the SDK's promotion query from StatsManager's state.
        return StatsManager.isApkPromotion();
      }

      @Override
      public void doSomethingAfterInit() {
        // Unlike the background callback, this path sends the install report without checking
        // promoFlag or the user id.
        StatsManager.sendInstall();
      }
    });
  }

  public static void enalbeDebugMode(boolean enable) {
    // The flag is forwarded unchanged.
    SdkApi.enalbeDebugMode(enable);
  }

  public static void log(String eventId) {
    SdkApi.logEventKey(eventId);
  }

  public static void log(String eventId, Map<String, String> map) {
    SdkApi.logEventMap(eventId, map);
  }

  public static void log(String eventId, String v) {
    SdkApi.logEvent(eventId, v);
  }

  public static void log(String eventId, List<Map<String, String>> v) {
    SdkApi.logEventList(eventId, v);
  }

  /**
   * 计数事件
   * */
  public static void count(String event) {
    SdkApi.count(event);
  }
  public static void count(Context context, String event) {
    // The Context is ignored, so this behaves exactly like count(event).
    SdkApi.count(event);
  }

  @Deprecated
  public static void log(Context context, String eventId, String v) {
    SdkApi.logEvent(eventId, v);
  }

  @Deprecated
  public static void log(Context context, String eventId) {
    SdkApi.logEventKey(eventId);
  }

  @Deprecated
  public static void log(Context context, String eventId, List<Map<String, String>> v) {
    SdkApi.logEventList(eventId, v);
  }

  @Deprecated
  public static void log(Context context, String eventId, Map<String, String> map) {
    SdkApi.logEventMap(eventId, map);
  }

  public static void setCustomerId(String customerId) {
    SdkApi.setCustomerId(customerId);
  }

  public static String getCustomerId() {
    return SdkApi.getCustomerId();
  }

  public static String getAid(Context context) {
    // Passes the Context to SdkApi, unlike most Context overloads here.
    return SdkApi.getAid(context);
  }

  public static String getDid(Context context) {
    return SdkApi.getDid(context);
  }

  @Deprecated
  public static String getOpenId() {
    return SdkApi.getOpenId();
  }

  public static void disableAccessPrivacyInformation() {
    SdkApi.disableAccessPrivacyInformation();
  }

  public static String getOpenId(Context context) {
    return SdkApi.getOpenId(context);
  }

  public static String getUserId() {
    return SdkApi.getUserId();
  }

  @Deprecated
  public static String getUserId(Context context) {
    // The Context is ignored, and the result comes from the context-free getUserId.
    return getUserId();
  }

  /**
   * @param v 自定义统计扩展字段
   * */
  public static void setExtra(Map<String, String> v) {
    SdkApi.setExtra(v);
  }

  @Deprecated
  public static void setExtra(Context context, Map<String, String> v) {
    // The Context is ignored, so this behaves like setExtra(v).
    SdkApi.setExtra(v);
  }

  /**
   * 清空自定义统计扩展字段
   */
  public static void clearExtra() {
    SdkApi.clearExtra();
  }

  public static Map<String, String> getExtraMap() {
    return SdkApi.getExtraMap();
  }

  public static void registGetUserIdListener(GetUerIdListener listener) {
    SdkApi.registGetUserIdListener(listener);
  }
  public static void unregistGetUserIdListener(GetUerIdListener listener) {
    SdkApi.unregistGetUserIdListener(listener);
  }

  public static String getProductId(Context context) {
    // The Context is not used, and both getProductId overloads return the same SdkApi value.
    return SdkApi.getProductId();
  }
  public static String getProductId() {
    return SdkApi.getProductId();
  }
}
