/*
 * Callback contract that receives one event record per call.
 */
package com.zaltavik.analysis.lifecycle;

import com.zaltavik.analysis.event.EventRecord;

public interface PendingListener {
    void accept(EventRecord record);
}
