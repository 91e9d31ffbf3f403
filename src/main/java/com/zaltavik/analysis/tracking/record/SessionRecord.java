/*
 * Record carrying a session count and a session time in milliseconds on top of the base fields.
 */
package com.zaltavik.analysis.tracking.record;

import com.zaltavik.analysis.strings.StringTable;

import org.json.JSONObject;

public class SessionRecord extends BaseRecord {
    private int sessionCount;
    private long sessionTime;

    /**
     * Adds the count and time after the base keys; the null check only guards the base result, and
     * any exception is printed with the object still returned.
     */
    @Override
    public JSONObject toJson(JSONObject jo) {
        JSONObject jsonObject = super.toJson(jo);
        try {
            if (jsonObject != null){
                jsonObject.put(StringTable.KEY_SESSION_COUNT, getSessionCount());
                jsonObject.put(StringTable.KEY_SESSION_TIME, getSessionTime());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    /**
     * Returns null when the base rejects the input; missing count or time keys read as 0.
     */
    @Override
    public JSONObject fromJson(String jsonString) {
        try {
            JSONObject jsonObject = super.fromJson(jsonString);
            if (jsonObject == null){
                return null;
            }
            setSessionCount(jsonObject.optInt(StringTable.KEY_SESSION_COUNT));
            setSessionTime(jsonObject.optLong(StringTable.KEY_SESSION_TIME));
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public int getSessionCount() {
        return sessionCount;
    }
}
