package com.zaltavik.analysis.event;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.limits.dborder.DbOrderType;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.tracking.record.BaseRecord;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.base64.Rc4Cipher;

import java.util.List;
import java.util.Map;

public class EventUtils {

    private static int levelToInt(EventLevel level) {
        if (level == EventLevel.ALYEventLevel_Low_Prority) {
            return 1;
        } else if (level == EventLevel.ALYEventLevel_Mid_Prority) {
            return 2;
        } else {
            return 3;
        }
    }

    public static EventRecord buildRecord(BaseRecord record, String eventName) {
        EventRecord event = new EventRecord();
        Context context = AnalysisController.getInstance().getContext();
        int networkType = DeviceInfoUtils.getNetworkType(context);
        String extraparams = "";
        if (AnalysisController.getInstance().getConfig() != null) {
            extraparams += mapToString(AnalysisController.getInstance().getConfig().extra);
        }

        event.deviceId = DeviceInfoUtils.getDeviceId();
        event.name = eventName;
        event.value = record.toJsonString();
        event.count = 1;
        //1：低 2：中 3：高
        event.level = levelToInt(EventLevel.ALYEventLevel_High_Prority);
        event.timestamp = System.currentTimeMillis();
        //no status
        return event;
    }

    public static EventRecord buildEvent(String eventName, int type, EventLevel eventLevel, String record) {
        EventRecord event = new EventRecord();
        Context context = AnalysisController.getInstance().getContext();
        int networkType = DeviceInfoUtils.getNetworkType(context);
        String extraparams = "";
        if (AnalysisController.getInstance().getConfig() != null) {
            extraparams = mapToString(AnalysisController.getInstance().getConfig().extra);
        }

        event.deviceId = DeviceInfoUtils.getDeviceId();
        event.name = eventName;
        event.value = serialize(networkType, type, System.currentTimeMillis(), eventName, record == null ? "" : record, extraparams, event.deviceId);
        event.count = 1;
        //1：低 2：中 3：高
        event.level = levelToInt(eventLevel);
        event.timestamp = System.currentTimeMillis();
        //no status
        return event;
    }

    private static String serialize(int networkType, int type, long timestamp, String eventName, String record, String extraParams, String deviceId) {
        StringBuilder sb = new StringBuilder();
        if (null == record) {
            record = "";
        }
        if (null == extraParams) {
            extraParams = "";
        }
        sb.append(String.valueOf(networkType)).append('\u0001')
                .append(String.valueOf(type)).append('\u0001')
                .append(String.valueOf(timestamp)).append('\u0001')
                .append(eventName).append('\u0001')
                .append(record).append('\u0001')
                .append(extraParams);
        if (null != deviceId) {
            sb.append('\u0001').append(deviceId);
        }
        sb.append(';');
        return sb.toString();
    }

    private static final int STANDARD = 0x01;
    private static final int TYPE_NAME = 0x02;
    private static final int TYPE_AES_PARAMS = 0x04;

    private static String sanitize(String value, int type) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            if (STANDARD != type && TYPE_AES_PARAMS != type) {
                return value.replace(' ', '_').replace('^', '_').replace('`', '_')
                        .replace('[', '_')
                        .replace(']', '_')
                        .replace(',', '_')
                        .replace(':', '_')
                        .replace(';', '_')
                        .replace('\'', '_')
                        .replace('"', '_');
            } else {
                return value.replace(' ', '_').replace(',', '_')
                        .replace('\'', '_')
                        .replace('"', '_');
            }
        } catch (Throwable e) {
            return "";
        }
    }

    public static String mapToString(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String key = entry.getKey();
                String value = sanitize(entry.getValue(), TYPE_NAME);
                sb.append(key).append(':').append(value).append('`');
            }
            // Drops the last separator; an empty map has none and gives "[]".
            if (sb.length() > 1) sb.deleteCharAt(sb.length() - 1);
            sb.append(']');
            return encryptIfSmall(sb.toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DbOrder toDbOrder(EventRecord record) {
        DbOrder order = new DbOrder();
        order.type = DbOrderType.ALYDBOrderTypeInsertData;
        if (record.deviceId == null) {
            record.deviceId = "";
        }
        if (record.count != 1) {
            record.count = 1;
        }
        if (record.timestamp == 0L) {
            record.timestamp = System.currentTimeMillis();
        }
        order.sql = StringTable.SQL_INSERT_PREFIX + StringTable.TABLE_NAME
                + StringTable.SQL_VALUES_PREFIX
                + escapeSql(record.name) + "',"
                + record.count + ",'"
                + escapeSql(record.value) + "','"
                + escapeSql(record.deviceId) + "',"
                + record.level + ","
                + record.timestamp + ")";
        order.table = StringTable.TABLE_NAME;
        return order;
    }

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public static String encodeList(List<Map<String, String>> list) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (Map<String, String> e : list) {
            StringBuilder temp = new StringBuilder();
            for (Map.Entry<String, String> entry : e.entrySet()) {
                String key = entry.getKey();
                String value = sanitize(entry.getValue(), TYPE_NAME);
                temp.append(key).append(':').append(value).append('`');
            }
            if (temp.length() > 0) temp.deleteCharAt(temp.length() - 1);
            sb.append(temp.toString());
            sb.append('^');
        }
        sb.append(']');
        return encryptIfSmall(sb.toString().trim());
    }

    public static String encryptIfSmall(String content) {
        if (content.length() > 32 * 1024) {
            return null;
        } else {
            return Rc4Cipher.encrypt(content);
        }
    }
}
