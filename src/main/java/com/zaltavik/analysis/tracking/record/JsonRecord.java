/*
 * Contract for records that write to and read from org.json objects.
 */
package com.zaltavik.analysis.tracking.record;

import org.json.JSONObject;

public interface JsonRecord {

    JSONObject toJson(JSONObject jsonObject);

    JSONObject fromJson(String jsonString);

    String toJsonString();
}
