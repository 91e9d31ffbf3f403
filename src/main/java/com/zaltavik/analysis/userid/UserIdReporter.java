/*
 * Drives two request tasks: FallbackParams, whose response goes to
 * AnalysisController.applyConfigJson, and DeviceParams, whose JSON reply holds the user id. On
 * success, refresh() broadcasts the id within the app's own package, stores it in the controller,
 * saves a sync flag in PrefsStore and logs an event. Each success nulls its task field, so the
 * next call builds a fresh task. A task left non-null after a failure is restarted by
 * onNetworkChanged when the network returns.
 */
package com.zaltavik.analysis.userid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.SdkApi;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.params.device.DeviceParams;
import com.zaltavik.analysis.params.fallback.FallbackParams;
import com.zaltavik.analysis.utils.Logger;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import org.json.JSONObject;

public class UserIdReporter implements NetworkChangeListener {

    /**
     * Null until first use and reset to null after a successful response.
     */
    DeviceParams userIdTask;
    FallbackParams fallbackTask;

    public void startReport() {
        // An idle existing task is reused with a new callback; a running one is left alone.
        if (fallbackTask == null || !fallbackTask.isRunning()) {
            if (fallbackTask == null) {
                fallbackTask = new FallbackParams();
            }
            fallbackTask.setCallback(new RequestCallback() {
                @Override
                public void onResponse(String response, int httpCode) {
                    // Nulling the field stops onNetworkChanged from restarting a finished task.
                    fallbackTask = null;
                    AnalysisController.getInstance().applyConfigJson(response);
                }

                @Override
                public void onFailure(String response, int responseCode) {
                }
            });
            // Registers for network changes so a failed request is started again later.
            NetworkMonitor.getInstance().addListener(this);
            fallbackTask.start();
        }
    }

    @Override
    public void onNetworkChanged(boolean isAvailable, boolean isWifi) {
        // Only non-null, idle tasks restart, which means only those that have not yet succeeded.
        if (isAvailable) {
            if (userIdTask != null && !userIdTask.isRunning()) {
                userIdTask.start();
            }
            if (fallbackTask != null && !fallbackTask.isRunning()) {
                fallbackTask.start();
            }
        }
    }

    public void refresh() {
        try {
            if (userIdTask == null || !userIdTask.isRunning()) {
                if (userIdTask == null) {
                    userIdTask = new DeviceParams();
                }
                userIdTask.setCallback(new RequestCallback() {
                    @Override
                    public void onResponse(String response, int httpCode) {
                        userIdTask = null;
                        if (ALYSDKConstant.sDebugLog) {
                            Logger.log("UserId onHttpRequestCompleted: " + response);
                        }
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                JSONObject jsonRoot = new JSONObject(response);
                                // A missing key throws a JSONException, which is caught below, so
                                // no event is logged.
                                boolean success = jsonRoot.getBoolean(StringTable.KEY_SUCCESS);
                                if (success) {
                                    String userId = jsonRoot.getString(StringTable.KEY_USER_ID);
                                    Context context = AnalysisController.getInstance().getContext();
                                    // setPackage limits the broadcast to this app's own package.
                                    context.sendBroadcast(new Intent(StringTable.ACTION_USER_ID)
                                            .setPackage(context.getPackageName())
                                            .putExtra(StringTable.EXTRA_USER_ID, userId));
                                    if (!PrefsStore.isInitialized())
                                        PrefsStore.init(context);
                                    AnalysisController.getInstance().setUserId(userId);
                                    // Read after setUserId, so a missing code key skips the flag
                                    // and the event but keeps the id. A code of 200 stores "1";
                                    // any other code stores "0".
                                    int code = jsonRoot.getInt(StringTable.KEY_CODE);
                                    PrefsStore.saveString(StringTable.PREF_KEY_USER_ID_SYNCED, code == 200 ? "1" : "0");
                                    SdkApi.logEvent(StringTable.EVENT_USER_ID, StringTable.MSG_SUCCESS);
                                } else {
                                    SdkApi.logEvent(StringTable.EVENT_USER_ID, StringTable.MSG_FAILURE);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String response, int responseCode) {
                    }
                });
                NetworkMonitor.getInstance().addListener(this);
                userIdTask.start();
            }
        } catch (Throwable t) {
        }
    }
}
