/*
 * Chooses an empty record class for a type name by matching its ending against the known record
 * suffixes.
 */
package com.zaltavik.analysis.tracking.record;

import com.zaltavik.analysis.strings.StringTable;

public class RecordFactory {

    /**
     * Suffix matching also accepts prefixed names such as those publish builds; the first match
     * wins, unknown types get a BaseRecord, and a null type throws.
     */
    public static JsonRecord createRecord(String type){
        if (type.endsWith(StringTable.SUFFIX_FOREGROUND_SESSION)){
            return new SessionRecord();
        }

        if (type.endsWith(StringTable.SUFFIX_LAUNCH_SESSION)){
            return new SessionRecord();
        }

        if (type.endsWith(StringTable.SUFFIX_HEARTBEAT)) {
            return new DurationRecord();
        }

        if (type.endsWith(StringTable.SUFFIX_BACKGROUND)) {
            return new DurationRecord();
        }
        return new BaseRecord();
    }
}
