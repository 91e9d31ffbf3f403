/*
 * Base analytics record with a device id, record type and timestamp, written to and read from
 * org.json objects; subclasses extend both directions with their own keys.
 */
package com.zaltavik.analysis.tracking.record;

import android.text.TextUtils;

import com.zaltavik.analysis.strings.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRecord implements JsonRecord {
    private String deviceId;
    private String recordType;
    protected long timestamp;

    /**
     * Writes the three base keys into the given object, or a new one when null, and returns it for
     * subclasses to extend; a JSONException is printed and the partly filled object is still
     * returned.
     */
    @Override
    public JSONObject toJson(JSONObject jsonObject) {
        try {
            if (jsonObject == null){
                jsonObject = new JSONObject();
            }
            jsonObject.put(StringTable.KEY_TIMESTAMP, getTimestamp());
            jsonObject.put(StringTable.KEY_DEVICE_ID, getDeviceId());
            jsonObject.put(StringTable.KEY_RECORD_TYPE, getRecordType());
        }catch (JSONException jse){
            jse.printStackTrace();
        }
        return jsonObject;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    /**
     * Returns null for a null, empty or unparsable string; missing keys read as empty string or 0
     * through optString and optLong. The parsed object is returned so subclasses can read their
     * own keys from it.
     */
    @Override
    public JSONObject fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            setDeviceId(jsonObject.optString(StringTable.KEY_DEVICE_ID));
            setRecordType(jsonObject.optString(StringTable.KEY_RECORD_TYPE));
            setTimestamp(jsonObject.optLong(StringTable.KEY_TIMESTAMP));

            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();

        }
        return null;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toJsonString() {
        return toJson(new JSONObject()).toString();
    }
}
