/*
 * Builds report requests from shared device, config and preference parameters. Each request is
 * kept in a pending list and sent as an HTTP GET task. The task tries again when a user id arrives
 * or the network comes back. Each log method fills the parameters, lists the request, sends the
 * optional listener a summary and then calls sendRequest. sendRequest either defers for a user id,
 * starts the task, or gives up. A request leaves the list and stops watching the network only when
 * a response arrives or its retries run out.
 */
package com.zaltavik.report;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.sdk.api.SdkApi;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.userid.HttpGetTask;
import com.zaltavik.analysis.userid.RequestCallback;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.preferences.PrefsStore;
import com.zaltavik.zflog.ZFReportListener;
import com.calsario.config.StatsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ReportManager {

    /**
     * Volatile, so that the double-checked lazy creation in getInstance hands other threads a
     * fully built object.
     */
    private static volatile ReportManager instance;

    /**
     * Holds each request from creation until it gets a response or gives up. Adds and removes lock
     * on this list itself.
     */
    private ArrayList<RetryReportRequest> retryRequests = new ArrayList<>();
    private ZFReportListener reportListener;

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (null == instance) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * The checks run in order. A running request is ignored. A missing user id defers the send. A
     * disabled controller stops the send without removing the request, so the request stays listed
     * and subscribed and can be sent on a later network change.
     */
    protected void sendRequest(RetryReportRequest request) {
        if (request.isRunning()) {
            return;
        }

        // Without a user id the request waits until the id has been delivered
        if (!request.hasUserId()) {
            // Once the id arrives, onSuccess stores it in params and calls sendRequest again.
            request.registerUserIdListener();
            Logger.log("logReportRequest() The userId is not exist, wait to send after got it");
            notifyReport(StringTable.EVENT_REQUEST_START, "logReportRequest() The userId is not exist, wait to send after got it.");
            return;
        }

        if (!AnalysisController.getInstance().isEnabled()) {
            return;
        }

        // shouldRetry also re-checks isEnabled. Giving up is the only path here that drops the
        // request from the list.
        if (request.shouldRetry()) {
            notifyReport(StringTable.EVENT_REQUEST_START, "logReportRequest() start, left retry times: " + request.getRetryCount());
            request.start();
        } else {
            notifyReport(StringTable.EVENT_GIVE_UP, "logReportRequest() give up after max retry times.");
            removeRetryRequest(request);
            NetworkMonitor.getInstance().removeListener(request);
        }
    }

    /**
     * A report request that is sent again when the user id arrives or the network comes back.
     */
    private class RetryReportRequest extends HttpGetTask implements RequestCallback, GetUerIdListener, NetworkChangeListener {
        /**
         * key is the hash of params at creation time. Both log methods pass 0 for extra.
         */
        public int key;
        public Map<String, String> params;
        public int extra;

        public RetryReportRequest(int key, Map<String, String> params, int extra) {
            this.key = key;
            this.params = params;
            this.extra = extra;
            // Each request watches network changes from the moment it is built. onResponse and the
            // give-up branch in sendRequest unsubscribe it.
            NetworkMonitor.getInstance().addListener(this);
            setCallback(this);
        }

        @Override
        public String getUrl() {
            return StringTable.URL_REPORT;
        }

        @Override
        public void onSuccess(String userId) {
            // Storing the id makes hasUserId true, so the next sendRequest passes the wait step.
            // The listener is then unregistered, so a later id does not trigger another send.
            params.put(StringTable.KEY_USER_ID, userId);
            if (ALYSDKConstant.sDebugLog) {
                Logger.log("ZFLogReport getUserid: " + userId);
            }
            SdkApi.unregistGetUserIdListener(this);
            if (!isRunning()) {
                if (ALYSDKConstant.sDebugLog) {
                    Logger.log("ZFLogReport after getuser, request again!");
                }
                sendRequest(this);
            }
        }

        @Override
        public void onResponse(String response, int statusCode) {
            if (ALYSDKConstant.sDebugLog) {
                Logger.log("ZFLogReport complete: " + response);
            }
            // Any response ends the request. The listener is told the result, and the request
            // leaves both the pending list and the network monitor.
            notifyReport(StringTable.EVENT_RESULT, "result: " + response);
            removeRetryRequest(this);
            NetworkMonitor.getInstance().removeListener(this);
        }

        @Override
        public void onFailure(String response, int statusCode) {

        }

        /**
         * Reacts only when the network is usable and the request is idle. With no retries left,
         * the request is closed through onResponse instead of being sent.
         */
        @Override
        public void onNetworkChanged(boolean isNetworkOK, boolean isWifi) {
            if (isNetworkOK) {
                if (!isRunning()) {
                    if (ALYSDKConstant.sDebugLog) {
                        Logger.log("ZFLogReport after network ok, request again!");
                    }
                    // Uses the same bound as shouldRetry. For example, a count of 3 still sends,
                    // while 4 does not.
                    if (getRetryCount() <= 3) {
                        sendRequest(this);
                    } else {
                        onResponse(StringTable.MAX_RETRY_RESULT, 0);
                    }
                }
            }
        }

        @Override
        public boolean allowNullParams() {
            return false;
        }

        @Override
        public Map getParams() {
            return params;
        }

        @Override
        public boolean shouldEncrypt() {
            return true;
        }

        @Override
        public String getExtraHeader() {
            Context context = AnalysisController.getInstance().getContext();
            // The header value is the user agent built from the controller's stored context.
            return DeviceInfoUtils.getUserAgent(context);
        }

        @Override
        public boolean shouldRetry() {
            // The bound of 3 is inclusive, so counts 0 through 3 allow another try. A disabled
            // controller also ends retrying.
            return getRetryCount() <= 3 && AnalysisController.getInstance().isEnabled();
        }

        void registerUserIdListener() {
            SdkApi.registGetUserIdListener(this);
        }

        boolean hasUserId() {
            // True only when params exist and hold a non-empty user id. An empty or null appId
            // from the config therefore makes a new request wait for onSuccess.
            return null != params && params.containsKey(StringTable.KEY_USER_ID) && !TextUtils.isEmpty(params.get(StringTable.KEY_USER_ID));
        }

    }

    /**
     * Overwrites any earlier values for these keys. The user-id key is filled from the config
     * appId, so hasUserId() depends on that value being non-empty.
     */
    private void fillCommonParams(Map<String, String> params, Context context, String event, String tag) {
        // A new DeviceInfo is built for each report, so device values reflect the time of each
        // call.
        params.put(StringTable.KEY_DEVICE_INFO, new DeviceInfo(context).toJson());
        params.put(StringTable.KEY_CONFIG_VERSION, String.valueOf(AnalysisController.getInstance().getConfig().configVersion));
        params.put(StringTable.KEY_PACKAGE_NAME, context.getPackageName());
        params.put(StringTable.KEY_USER_ID, AnalysisController.getInstance().getConfig().appId);
        params.put(StringTable.KEY_CHANNEL_ID, String.valueOf(StatsManager.getStoredInt(context)));
        params.put(StringTable.KEY_MEDIA_SOURCE, StatsManager.getMediaSource());
        // If the extra item is absent, an empty string is stored instead.
        params.put(StringTable.KEY_EXTRA, SdkApi.getExtraMap().containsKey(StringTable.KEY_EXTRA_ITEM) ? SdkApi.getExtraMap().get(StringTable.KEY_EXTRA_ITEM) : "");
        String first_pref = PrefsStore.getString(StringTable.PREF_KEY_FIRST);
        // Null preferences become empty strings, so both preference keys are always present in
        // params.
        if (first_pref == null) {
            first_pref = "";
        }
        params.put(StringTable.KEY_FIRST_PREF, first_pref);
        String second_pref = PrefsStore.getString(StringTable.PREF_KEY_SECOND);
        if (second_pref == null) {
            second_pref = "";
        }
        params.put(StringTable.KEY_SECOND_PREF, second_pref);
        params.put(StringTable.KEY_CHANNEL_CODE, AnalysisController.getInstance().getConfig().channel);
        params.put(StringTable.KEY_TAG, tag);
        params.put(StringTable.KEY_EVENT, event);
        params.put(StringTable.KEY_CHANNEL, DeviceInfoUtils.getChannel(context));
    }

    public void setReportListener(ZFReportListener listener) {
        this.reportListener = listener;
    }

    /**
     * Delegates with no extras map, so no params entry is added and no value key is set.
     */
    public boolean logReport(Context context, String name, String event, String tag) {
        return this.logReportWithMap(context, name, event, tag, null);
    }

    public boolean logReportWithTag(Context context, String key, String value, String event, String tag) {
        // Delegates with no extras map, so only the name and value are added to the common
        // parameters.
        return this.logReportWithExtras(context, key, value, event, tag, null);
    }

    /**
     * Always returns true. The result says nothing about whether the send happened, since
     * sendRequest may defer or skip it.
     */
    public boolean logReportWithExtras(Context context, String key, String value, String event, String tag, HashMap<String, String> extraMap) {
        Map<String, String> params = new HashMap<>(14);
        fillCommonParams(params, context, event, tag);
        params.put(StringTable.KEY_NAME, key);
        params.put(StringTable.KEY_VALUE, value);
        if (extraMap != null && extraMap.size() > 0) {
            params.put(StringTable.KEY_PARAMS, DeviceInfoUtils.encodeMapAsJson(extraMap));
        }

        // hashCode covers every entry, so two requests with equal parameter maps get the same key.
        int logKey = params.hashCode();
        RetryReportRequest request = new RetryReportRequest(logKey, params, 0);
        // The request is listed before notifyReportSummary runs, so the count in the summary
        // includes it.
        synchronized (retryRequests) {
            retryRequests.add(request);
        }
        notifyReportSummary(params);
        sendRequest(request);
        return true;
    }

    /**
     * Follows the same flow as logReportWithExtras but adds no value entry. The summary therefore
     * shows null for the value.
     */
    public boolean logReportWithMap(Context context, String name, String event, String tag, HashMap<String, String> extraMap) {
        Map<String, String> params = new HashMap<>(14);
        fillCommonParams(params, context, event, tag);
        params.put(StringTable.KEY_NAME, name);
        if (extraMap != null && extraMap.size() > 0) {
            params.put(StringTable.KEY_PARAMS, DeviceInfoUtils.encodeMapAsJson(extraMap));
        }

        int logKey = params.hashCode();
        RetryReportRequest request = new RetryReportRequest(logKey, params, 0);
        synchronized (retryRequests) {
            retryRequests.add(request);
        }
        notifyReportSummary(params);
        sendRequest(request);
        return true;
    }

    protected void removeRetryRequest(RetryReportRequest request) {
        synchronized (retryRequests) {
            // Removing a request that is not listed changes nothing. The lock keeps the check and
            // the removal together.
            if (retryRequests.contains(request)) {
                retryRequests.remove(request);
            }
        }
    }

    /**
     * gameId is ignored, and the call reduces to logReport with the same name, event and tag.
     */
    public boolean logReportWithGameId(Context context, String name, String gameId, String event, String tag) {
        if (ALYSDKConstant.sDebugLog) {
            Logger.log("Method deprecated, gameId is not necessary any more, use logReportRequest method without gameId");
        }
        return logReport(context, name, event, tag);
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void notifyReport(String event, String eventArgs) {
        if (this.reportListener != null) {
            this.reportListener.onReport(event, eventArgs);
        }
    }

    private void notifyReportSummary(Map<String, String> params) {
        if (this.reportListener != null) {
            StringBuffer buf = new StringBuffer();
            // Each part has the form key, then " :", then the value, then ";". The "" +
            // concatenation turns a missing value into the text null. For example,
            // logReportWithMap has no value entry, so the value part reads ":null;".
            buf.append(StringTable.SUMMARY_PREFIX + retryRequests.size()).append(";");
            buf.append(StringTable.KEY_FIRST_PREF).append(" :").append("" + params.get(StringTable.KEY_FIRST_PREF)).append(";");
            buf.append(StringTable.KEY_SECOND_PREF).append(" :").append("" + params.get(StringTable.KEY_SECOND_PREF)).append(";");
            buf.append(StringTable.KEY_CHANNEL_CODE).append(" :").append("" + params.get(StringTable.KEY_CHANNEL_CODE)).append(";");
            buf.append(StringTable.KEY_TAG).append(" :").append("" + params.get(StringTable.KEY_TAG)).append(";");
            buf.append(StringTable.KEY_EVENT).append(" :").append("" + params.get(StringTable.KEY_EVENT)).append(";");
            buf.append(StringTable.KEY_CHANNEL_ID).append(" :").append("" + params.get(StringTable.KEY_CHANNEL_ID)).append(";");
            buf.append(StringTable.KEY_MEDIA_SOURCE).append(" :").append("" + params.get(StringTable.KEY_MEDIA_SOURCE)).append(";");
            buf.append(StringTable.KEY_VALUE).append(" :").append("" + params.get(StringTable.KEY_VALUE)).append(";");
            this.reportListener.onReport(StringTable.EVENT_SUMMARY, buf.toString());
        }
    }
}
