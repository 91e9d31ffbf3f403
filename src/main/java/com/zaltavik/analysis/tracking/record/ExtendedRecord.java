/*
 * Stand-alone record, not derived from BaseRecord, holding a uuid, app version, session start and
 * end, and a timestamp, serialized to and from org.json the same way; it has no record type key,
 * and RecordFactory never returns it.
 */
package com.zaltavik.analysis.tracking.record;

import android.text.TextUtils;

import com.zaltavik.analysis.strings.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedRecord implements JsonRecord {
    /**
     * uuid and timestamp are protected so subclasses can set them directly.
     */
    protected String uuid;
    private String appVersion;
    private long sessionStart;
    private long sessionEnd;
    protected long timestamp;

    /**
     * Creates the object when null, then writes all five keys; a JSONException is printed and the
     * object is returned partly filled.
     */
    @Override
    public JSONObject toJson(JSONObject jsonObject) {
        if (jsonObject == null){
            jsonObject = new JSONObject();
        }
        try {
            jsonObject.put(StringTable.KEY_UUID, getUuid());
            jsonObject.put(StringTable.KEY_APP_VERSION, getAppVersion());
            jsonObject.put(StringTable.KEY_SESSION_START, getSessionStart());
            jsonObject.put(StringTable.KEY_SESSION_END, getSessionEnd());
            jsonObject.put(StringTable.KEY_TIMESTAMP, getTimestamp());
        }catch (JSONException jse){
            jse.printStackTrace();
        }
        return jsonObject;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSessionEnd(long sessionEnd) {
        this.sessionEnd = sessionEnd;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setSessionStart(long sessionStart) {
        this.sessionStart = sessionStart;
    }

    /**
     * Null, empty or unparsable input returns null; otherwise missing keys fall back to empty
     * string or 0, and the parsed object is returned so subclasses can read further keys.
     */
    @Override
    public JSONObject fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            setUuid(jsonObject.optString(StringTable.KEY_UUID));

            setAppVersion(jsonObject.optString(StringTable.KEY_APP_VERSION));
            setSessionStart(jsonObject.optLong(StringTable.KEY_SESSION_START));
            setSessionEnd(jsonObject.optLong(StringTable.KEY_SESSION_END));
            setTimestamp(jsonObject.optLong(StringTable.KEY_TIMESTAMP));
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    public String getAppVersion() {
        return appVersion;
    }

    public long getSessionStart() {
        return sessionStart;
    }

    public long getSessionEnd() {
        return sessionEnd;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Always starts from a new object, so the output holds only this record's keys.
     */
    @Override
    public String toJsonString() {
        return toJson(new JSONObject()).toString();
    }
}
