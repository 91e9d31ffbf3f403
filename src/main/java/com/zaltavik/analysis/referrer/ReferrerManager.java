/*
 * Gets the install referrer from the Play Install Referrer client, stores it as a JSON record in
 * preferences, and sends it with a GET task until the server answers HTTP 200.
 * startReferrerConnection opens one connection. On an OK response the decoded referrer and its
 * click and install times go to saveReferrer, which stores the record and starts the task. Any
 * other outcome goes to loadReferrer, which resends the stored record or, if none is stored,
 * creates an empty one. The static fields connector, task and lastRequestTime are shared by these
 * paths. A network listener restarts an idle task on reconnect, and a 200 response sets the sent
 * flag, clears both fields and removes the listener.
 */
package com.zaltavik.analysis.referrer;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.tracking.record.ExtendedRecord;
import com.zaltavik.analysis.userid.RequestCallback;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.preferences.PrefsStore;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.net.HttpURLConnection;

public class ReferrerManager {

    /**
     * Stays non-null from startReferrerConnection until a 200 response clears it, so repeated
     * connection calls do nothing meanwhile.
     */
    private static ReferrerConnector connector;
    /**
     * While non-null, startTask builds nothing new; cleared only on a 200 response.
     */
    private static ReferrerTask task;
    /**
     * Time the task was last started; the listener allows a restart once more than a minute has
     * passed since then.
     */
    private static long lastRequestTime = System.currentTimeMillis();

    private static void startTask(final Context context, ExtendedRecord record) {
        if (task == null) {
            lastRequestTime = System.currentTimeMillis();
            final NetworkChangeListener listener = new NetworkChangeListener() {
                @Override
                public void onNetworkChanged(boolean connected, boolean wifi) {
                    // Restarts only when connected and the task exists and is idle, and either
                    // retries remain or over 60000 ms have passed since the last start; with
                    // retries used up, a reconnect 30 s after the last start does nothing, but one
                    // after 90 s restarts it.
                    if (connected && task != null && !task.isRunning() &&
                            (task.shouldRetry() || System.currentTimeMillis() - lastRequestTime > DateUtils.MINUTE_IN_MILLIS)) {
                        lastRequestTime = System.currentTimeMillis();
                        task.start();
                    }
                }
            };
            // Registered before task is assigned, so the null check in the listener covers
            // callbacks that arrive in between.
            NetworkMonitor.getInstance().addListener(listener);

            task = new ReferrerTask(context);
            task.setRecord(record);
            // onFailure does nothing, so a failed request keeps task and the listener in place for
            // a later restart on reconnect.
            task.setCallback(new RequestCallback() {
                @Override
                public void onFailure(String response, int statusCode) {

                }

                @Override
                public void onResponse(String response, int statusCode) {
                    // Only HTTP 200 counts as success; any other code leaves everything as it was.
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        // SUCCESS REPORT
                        markReferrerSent();
                        // Clearing task lets a later startTask build a new one, and clearing
                        // connector lets startReferrerConnection connect again.
                        task = null;
                        connector = null;
                        NetworkMonitor.getInstance().removeListener(listener);
                    }

                }
            });
            task.start();
        }
    }

    /**
     * Puts the referrer into the app version field, the click time into session start and the
     * install time into session end. The record is saved before sending, so loadReferrer can
     * resend it later.
     */
    private static void saveReferrer(Context context, String referrer, long recordTime, long clickTime, long installTime) {
        ExtendedRecord record = new ExtendedRecord();
        record.setAppVersion(referrer);
        record.setTimestamp(recordTime);
        record.setSessionStart(clickTime);
        record.setSessionEnd(installTime);
        record.setUuid(DeviceInfoUtils.getDeviceId());
        saveRecord(record);

        startTask(context, record);
    }

    public static void saveRecord(ExtendedRecord record) {
        PrefsStore.putString(StringTable.KEY_RECORD, record.toJsonString());
    }

    /**
     * With nothing stored, saves and sends a record with an empty referrer, the current time, and
     * click and install times of 0. Otherwise it rebuilds the stored record and sends it again.
     */
    public static void loadReferrer(Context context) {
        String data = PrefsStore.getString(StringTable.KEY_RECORD);
        if (TextUtils.isEmpty(data)) {
            saveReferrer(context, "", System.currentTimeMillis(), 0, 0);
        } else {
            // try load again
            ExtendedRecord record = new ExtendedRecord();
            record.fromJson(data);
            startTask(context, record);
        }
    }

    public static void startReferrerConnection(Context context) {
        if (connector == null) {
            connector = new ReferrerConnector();
            connector.connect(context);
        }
    }

    public static boolean isReferrerSent() {
        return PrefsStore.getBoolean(StringTable.KEY_REFERRER_SENT);
    }

    public static void markReferrerSent() {
        PrefsStore.putBoolean(StringTable.KEY_REFERRER_SENT, true);
    }

    private static class ReferrerConnector {

        private void connect(final Context context) {
            // Any throwable while building or starting the client is swallowed, and connector
            // stays set.
            try {
                final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
                client.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    // Times come back in seconds, as the method names state. The
                                    // connection is ended before saving, and the application
                                    // context is passed on to the task.
                                    ReferrerDetails details = client.getInstallReferrer();
                                    String referrer = details.getInstallReferrer();
                                    long clickTime = details.getReferrerClickTimestampSeconds();
                                    long installTime = details.getInstallBeginTimestampSeconds();
                                    client.endConnection();
                                    referrer = DeviceInfoUtils.decodeReferrer(referrer);
                                    saveReferrer(context.getApplicationContext(), referrer, System.currentTimeMillis(), clickTime, installTime);
                                } catch (Throwable e) {
                                    client.endConnection();
                                    loadReferrer(context);
                                }
                                break;
                            // Every response other than OK falls back to loadReferrer.
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                loadReferrer(context);
                                break;
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                loadReferrer(context);
                                break;
                            default:
                                loadReferrer(context);
                                break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {

                    }
                });
            } catch (Throwable ignored) {
            }
        }
    }
}
