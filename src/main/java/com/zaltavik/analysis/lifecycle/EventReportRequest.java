/*
 * Sends one stored tracking record to the event endpoint as an HTTP GET request. The caller sets
 * the payload, and getParams then combines device info with record fields chosen by the payload's
 * runtime type. Requests carry the device user agent, and retries are allowed only while the retry
 * count is below 3 and analysis is enabled.
 */
package com.zaltavik.analysis.lifecycle;

import android.content.Context;

import com.zaltavik.analysis.tracking.record.BaseRecord;
import com.zaltavik.analysis.tracking.record.DurationRecord;
import com.zaltavik.analysis.tracking.record.JsonRecord;
import com.zaltavik.analysis.tracking.record.SessionRecord;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.userid.HttpGetTask;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.Map;

public class EventReportRequest extends HttpGetTask {

    private JsonRecord payload;
    private Map params;
    private Context context;

    public EventReportRequest(Context context) {
        this.context = context;
    }

    /**
     * Must be called before the first getParams call, because that call is when the payload is
     * read.
     */
    public void setPayload(JsonRecord payload) {
        this.payload = payload;
    }

    @Override
    public String getExtraHeader() {
        return DeviceInfoUtils.getUserAgent(context);
    }

    @Override
    public boolean shouldRetry() {
        return getRetryCount() < 3 && AnalysisController.getInstance().isEnabled();
    }

    @Override
    public String getUrl() {
        return StringTable.EVENT_URL;
    }

    @Override
    public Map getParams() {
        // Params are built once and cached, so a setPayload after the first getParams call does
        // not change what is sent.
        if (params == null) {
            params = DeviceInfoUtils.buildDeviceInfoMap(context);
            if (payload != null) {
                // The three instanceof checks are independent, so a payload matching several of
                // these types gets every matching group of keys; numbers become strings by
                // concatenation with an empty string.
                if (payload instanceof BaseRecord) {
                    params.put(StringTable.TIMESTAMP_KEY, "" + ((BaseRecord) payload).getTimestamp());
                    params.put(StringTable.RECORD_ID_KEY, ((BaseRecord) payload).getDeviceId());
                    params.put(StringTable.RECORD_TAG_KEY, ((BaseRecord) payload).getRecordType());
                }
                if (payload instanceof DurationRecord) {
                    params.put(StringTable.DAILY_TIME_KEY, "" + ((DurationRecord) payload).getDailyTime());
                    params.put(StringTable.DAILY_DATE_KEY, "" + ((DurationRecord) payload).getTotalTime());
                }
                if (payload instanceof SessionRecord) {
                    params.put(StringTable.SESSION_COUNT_KEY, "" + ((SessionRecord) payload).getSessionCount());
                    params.put(StringTable.SESSION_TIME_KEY, "" + ((SessionRecord) payload).getSessionTime());
                }
            }
        }
        return params;
    }

    @Override
    public boolean allowNullParams() {
        return false;
    }
}
