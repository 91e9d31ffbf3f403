/*
 * Plain mutable holder for one event, with fields read and written directly.
 */
package com.zaltavik.analysis.event;

public class EventRecord {
    public int status;
    public int count;
    public long timestamp;
    public String value;
    public String name;
    public int level;
    public String deviceId;
}
