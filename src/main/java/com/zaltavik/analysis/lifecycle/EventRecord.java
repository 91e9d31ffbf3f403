package com.zaltavik.analysis.lifecycle;

/**
 * a record stored in the database
 */
public class EventRecord {
    /**
     * id of a record stored in the database
     */
    public int id;
    /**
     * Json value of the record
     */
    public String value;
    /**
     * msg key of the record
     */
    public String msgKey;
}
