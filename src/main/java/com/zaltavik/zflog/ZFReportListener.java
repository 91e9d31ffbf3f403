package com.zaltavik.zflog;

/**
 * Receives the report progress events of ReportManager: an event name and its text.
 */
public interface ZFReportListener {

    /**
     * Both values arrive as plain strings, and any structure inside eventArgs is left to the
     * receiver.
     */
    void onReport(String event, String eventArgs);
}
