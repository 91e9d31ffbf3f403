/*
 * Record carrying total and daily foreground milliseconds on top of the base fields.
 */
package com.zaltavik.analysis.tracking.record;

import com.zaltavik.analysis.strings.StringTable;

import org.json.JSONException;
import org.json.JSONObject;

public class DurationRecord extends BaseRecord {
    private long totalTime;
    private long dailyTime;

    /**
     * Adds the total and daily times after the base keys; a null argument is handled by the base,
     * which creates the object.
     */
    @Override
    public JSONObject toJson(JSONObject jsonObject) {
        try {
            jsonObject = super.toJson(jsonObject);
            jsonObject.put(StringTable.KEY_TOTAL_TIME, getTotalTime());
            jsonObject.put(StringTable.KEY_DAILY_TIME, getDailyTime());
        }catch (JSONException jse){
            jse.printStackTrace();
        }
        return jsonObject;
    }

    public void setDailyTime(long dailyTime) {
        this.dailyTime = dailyTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Reads both times from the object the base parsed; a null from the base, for empty or invalid
     * input, passes straight through, and missing keys read as 0.
     */
    @Override
    public JSONObject fromJson(String jsonString) {
        try {
            JSONObject jsonObject = super.fromJson(jsonString);
            if (jsonObject == null){
                return null;
            }
            setTotalTime(jsonObject.optLong(StringTable.KEY_TOTAL_TIME));
            setDailyTime(jsonObject.optLong(StringTable.KEY_DAILY_TIME));
            return jsonObject;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public long getDailyTime() {
        return dailyTime;
    }
}
