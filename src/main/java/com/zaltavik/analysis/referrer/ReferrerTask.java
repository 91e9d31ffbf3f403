/*
 * Sets up a GET request to a fixed URL that carries device info and the referrer record as
 * parameters, with the user agent as an extra header. Parameters are built on the first getParams
 * call and cached, so setRecord must be called before that.
 */
package com.zaltavik.analysis.referrer;

import android.content.Context;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.tracking.record.ExtendedRecord;
import com.zaltavik.analysis.userid.HttpGetTask;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.Map;

public class ReferrerTask extends HttpGetTask {

    private Map params;
    private ExtendedRecord record;
    private Context context;

    public ReferrerTask(Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getExtraHeader() {
        return DeviceInfoUtils.getUserAgent(context);
    }

    @Override
    public boolean shouldRetry() {
        // Retries while fewer than six have been counted and analysis is enabled;
        // ReferrerManager's network listener checks this as well.
        return getRetryCount() < 6 && AnalysisController.getInstance().isEnabled();
    }

    @Override
    public String getUrl() {
        return StringTable.URL;
    }

    @Override
    public Map getParams() {
        // Built once, so later changes to the record or device state are not sent. Numbers become
        // strings through concatenation, so a click time of 0 is sent as "0", and booleans are
        // sent as "1" or "0".
        if (params == null) {
            params = DeviceInfoUtils.buildDeviceInfoMap(context);
            // Without a record, only the device info map is sent.
            if (record != null) {
                params.put(StringTable.KEY_REFERRER, record.getAppVersion());

                params.put(StringTable.KEY_CLICK_TIME, "" + record.getSessionStart());
                params.put(StringTable.KEY_INSTALL_TIME, "" + record.getSessionEnd());
                params.put(StringTable.KEY_RECORD_TIME, "" + record.getTimestamp());

                params.put(StringTable.KEY_TRACKING_FLAG, "" + DeviceInfoUtils.getTrackingEnabledFlag(context));
                params.put(StringTable.KEY_FIRST_INSTALL, DeviceInfoUtils.isFirstAppInstalled(context) ? "1" : "0");
                params.put(StringTable.KEY_LIMITED, DeviceInfoUtils.isLimitAdTracking(context) ? "1" : "0");
                params.put(StringTable.KEY_STORAGE, "" + DeviceInfoUtils.getAvailableStorageGb());
            }
        }
        return params;
    }

    @Override
    public boolean allowNullParams() {
        return false;
    }

    @Override
    public boolean isPost() {
        return false;
    }

    public void setRecord(ExtendedRecord record) {
        this.record = record;
    }

    @Override
    public void release() {
        super.release();
    }

}
