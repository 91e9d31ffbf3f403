/*
 * A query request stamped at creation; EventDbSender compares the stamp with lastQueryTime to drop
 * older requests.
 */
package com.zaltavik.analysis.event.store;

public class EventRecord {
    public long timestamp;
    public static EventRecord createNow(){
        EventRecord entry = new EventRecord();
        entry.timestamp = System.currentTimeMillis();
        return entry;
    }
}
