/*
 * Lets BatchUploader report finished batches and ask whether sending may proceed.
 */
package com.zaltavik.analysis.event.batch;

public interface BatchListener {
    void onBatchReady(EventBatch batch, boolean success);
    boolean isReady();
}
