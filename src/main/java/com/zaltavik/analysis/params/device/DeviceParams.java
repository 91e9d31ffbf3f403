/*
 * Builds and caches the query parameters for a retried HTTP GET to the report URL, describing the
 * device and the app. The first getParams call gathers identifiers (device id, IMEI, open id, and
 * GAID when non-empty), config values, the SDK version code and the network type into a map. It
 * also adds one parameter holding a JSON object, encrypted with Rc4Cipher, of hardware, storage
 * and locale details plus the app version. Later calls return the same map and only refill the
 * device id when it is missing or the "__" placeholder. Each request carries the user agent as an
 * extra header.
 */
package com.zaltavik.analysis.params.device;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.report.ServerUrls;
import com.zaltavik.analysis.userid.HttpGetTask;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.base64.Rc4Cipher;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DeviceParams extends HttpGetTask {
    /**
     * Null until the first getParams call finishes building; from then on this same map is
     * returned, and only its device id entry may be rewritten in place.
     */
    private Map cachedParams;

    @Override
    public String getExtraHeader() {
        return DeviceInfoUtils.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public boolean shouldRetry() {
        // A retry is allowed for counts 0 through 5 while the controller stays enabled; for
        // example, count 5 gives true and count 6 gives false.
        return (getRetryCount() < 6 && AnalysisController.getInstance().isEnabled());
    }

    @Override
    public String getUrl() {
        return ServerUrls.getReportUrl();
    }

    @Override
    public Map getParams() {
        if (cachedParams == null) {
            // A failed string table load does not stop the build: a debug message is logged and
            // the map is still filled using whatever keys are available.
            if (!StringTable.ensureLoaded()) {
                Logger.debug("freshValues failed, exist empty values.");
            }
            // built locally and only published once complete
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
            Context ctx = AnalysisController.getInstance().getContext();
            String deviceId = DeviceInfoUtils.getDeviceId(ctx);
            putParam(params, StringTable.DEVICE_ID, deviceId);

            if (ALYSDKConstant.DEBUG) {
                Logger.debug("====> xxx, deviceid:" + deviceId);
                Logger.debug("====> xxx, deviceid:" + deviceId);
            }

            String imei = DeviceInfoUtils.getImei(ctx);
            putParam(params, StringTable.IMEI, imei);

            // The preference store is set up here if needed, so it is ready before the open id is
            // read on the next line.
            if (!PrefsStore.isInitialized()) {
                PrefsStore.init(ctx);
            }
            String openId = DeviceInfoUtils.getOpenId();

            if (ALYSDKConstant.DEBUG) {
                Logger.debug("====> xxx, openid:" + openId);
                Logger.debug("====> xxx, openid:" + openId);
            }

            putParam(params, StringTable.OPEN_ID, openId);

            putParam(params, StringTable.SDK_VERSION_CODE, String.valueOf(ALYSDKConstant.SDK_VERSION_CODE));

            String appSecret = AnalysisController.getInstance().getConfig().channel;

            String signature = DeviceInfoUtils.computeSignature(AnalysisController.getInstance().getConfig().appId, appSecret);
            putParam(params, StringTable.SIGNATURE, signature);

            String channelId = AnalysisController.getInstance().getConfig().channel;
            // String.valueOf turns a null channel into the text "null" rather than leaving the
            // value null.
            putParam(params, StringTable.CHANNEL_CODE, String.valueOf(channelId));

            String networkType = String.valueOf(DeviceInfoUtils.getNetworkType(ctx));
            putParam(params, StringTable.NETWORK_TYPE, networkType);

            String appId = AnalysisController.getInstance().getConfig().appId;
            putParam(params, StringTable.APP_ID, appId);

            String gaid = DeviceInfoUtils.getGaid(ctx);

            if (ALYSDKConstant.DEBUG) {
                Logger.debug("====> xxx, gaid:" + gaid);
                Logger.debug("====> xxx, gaid:" + gaid);
                Logger.debug("====> xxx, disable:" + AnalysisController.getInstance().getConfig().disableAccessPrivacy);
                Logger.debug("====> xxx, disable:" + AnalysisController.getInstance().getConfig().disableAccessPrivacy);
            }

            // TextUtils.isEmpty is true for both null and "", so the GAID key is left out of the
            // map entirely in either case.
            if (!TextUtils.isEmpty(gaid)) {
                putParam(params, StringTable.GAID, gaid);
            }
            try {
                JSONObject encryptedObj = new JSONObject();
                // When disableAccessPrivacy is true this whole block is skipped, and the encrypted
                // JSON holds only the app version.
                if (!AnalysisController.getInstance().getConfig().disableAccessPrivacy) {

                    String brand = DeviceInfoUtils.getBrand();
                    encryptedObj.put(StringTable.BRAND, brand);

                    String model = DeviceInfoUtils.getModel();
                    encryptedObj.put(StringTable.MODEL, model);

                    int screenWidth = DeviceInfoUtils.getScreenWidth(ctx);
                    encryptedObj.put(StringTable.SCREEN_WIDTH, screenWidth);

                    int screenHeight = DeviceInfoUtils.getScreenHeight(ctx);
                    encryptedObj.put(StringTable.SCREEN_HEIGHT, screenHeight);


                    long totalMemory = DeviceInfoUtils.getTotalMemory();
                    encryptedObj.put(StringTable.TOTAL_MEMORY, totalMemory);

                    long freeMemory = DeviceInfoUtils.getFreeMemory();
                    // From here on, values are stored as strings through "" + value, while the
                    // entries above keep their numeric or string types; for example, freeMemory
                    // 2048 is stored as "2048" and a null cpuArch as "null".
                    encryptedObj.put(StringTable.FREE_MEMORY, "" + freeMemory);

                    String cpuArch = DeviceInfoUtils.getCpuArch(ctx);
                    encryptedObj.put(StringTable.CPU_ARCH, "" + cpuArch);

                    long ramSize = DeviceInfoUtils.getRamSize(ctx);
                    encryptedObj.put(StringTable.RAM_SIZE, "" + ramSize);

                    String language = DeviceInfoUtils.getLocaleFromContext(ctx);
                    encryptedObj.put(StringTable.LANGUAGE, language);

                    String locale = DeviceInfoUtils.getLocale();
                    encryptedObj.put(StringTable.LOCALE, "" + locale);

                    long bootTime = DeviceInfoUtils.getBootTime(ctx);
                    encryptedObj.put(StringTable.BOOT_TIME, "" + bootTime);


                    long diskTotal = DeviceInfoUtils.getDiskTotal();
                    encryptedObj.put(StringTable.DISK_TOTAL, "" + diskTotal);

                    long diskFree = DeviceInfoUtils.getDiskFree();
                    encryptedObj.put(StringTable.DISK_FREE, "" + diskFree);

                    long cpuFreq = DeviceInfoUtils.getCpuFreq();
                    encryptedObj.put(StringTable.CPU_FREQ, "" + cpuFreq);

                    int cpuCount = DeviceInfoUtils.getProcessorCount();
                    encryptedObj.put(StringTable.CPU_COUNT, "" + cpuCount);

                    long sdTotal = DeviceInfoUtils.getTotalStorageGb();
                    encryptedObj.put(StringTable.SD_TOTAL, "" + sdTotal);

                    long sdFree = DeviceInfoUtils.getAvailableStorageGb();
                    encryptedObj.put(StringTable.SD_FREE, "" + sdFree);

                    double screenDensity = DeviceInfoUtils.getScreenDensity(ctx);
                    encryptedObj.put(StringTable.SCREEN_DENSITY, "" + screenDensity);

                    int batteryLevel = DeviceInfoUtils.getBatteryLevel(ctx);
                    encryptedObj.put(StringTable.BATTERY_LEVEL, "" + batteryLevel);
                }
                String appVersion = DeviceInfoUtils.getAppVersionName(ctx);
                encryptedObj.put(StringTable.APP_VERSION, appVersion);

                // The whole JSON text is encrypted into one string and sent under a single key.
                String encryptedStr = Rc4Cipher.encrypt(encryptedObj.toString());
                putParam(params, StringTable.ENCRYPTED_INFO, encryptedStr);


            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Assigned even after a caught failure, and because the map is never rebuilt, a
            // missing encrypted entry stays missing for all later calls.
            cachedParams = params;

        } else {
            Object deviceIdParam = cachedParams.get(StringTable.DEVICE_ID);
            // Only the device id is refreshed on reuse, and only when it is absent or still the
            // "__" placeholder; all other entries keep their first values.
            if (deviceIdParam == null || "__".equals(deviceIdParam)) {
                String deviceId = DeviceInfoUtils.getDeviceId(AnalysisController.getInstance().getContext());
                putParam(cachedParams, StringTable.DEVICE_ID, deviceId);

                if (ALYSDKConstant.DEBUG) {
                    Logger.debug("====> xxx, deviceid:" + deviceId);
                    Logger.debug("====> xxx, deviceid:" + deviceId);
                }
            }
        }

        return cachedParams;
    }

    @Override
    public boolean allowNullParams() {
        return false;
    }


}
