/*
 * Single-method interface that hands a string of content to its implementer.
 */
package com.zaltavik.analysis.limits.storage;

public interface Callback {
    void onDataReady(String content);
}
