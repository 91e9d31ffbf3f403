/*
 * Queues batches of event rows and uploads them one at a time on the handler inherited from
 * BaseSession, merging small fresh batches and sending large ones in size-limited chunks.
 * addEvents wraps a list in an EventBatch, and enqueueBatch posts sendRunnable when nothing is
 * started or scheduled; scheduleSend and reconnection post it the same way. sendRunnable drains
 * the queue and asks the BatchListener through isReady whether to send at all. It reports each
 * sent chunk, and each batch it gives up on, through onBatchReady. The inherited started and
 * scheduled flags, set under the inherited lock, decide whether a caller must post a new run.
 */
package com.zaltavik.analysis.event.batch;

import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.report.ReportSender;
import com.zaltavik.analysis.session.base.BaseSession;

import java.util.List;

public class BatchUploader extends BaseSession<EventBatch> implements NetworkChangeListener {
    private BatchListener listener;
    /**
     * Numbers batches in enqueue order starting at 1; the value is copied into EventBatch.seq.
     */
    private int batchSeq;
    /**
     * Set when a run stopped because the listener was not ready; onNetworkChanged reschedules only
     * while it is set.
     */
    private boolean waitingNetwork;

    public BatchUploader(){
        NetworkMonitor.getInstance().addListener(this);
    }

    /**
     * Adds the batch and, if no run is started or scheduled, marks one scheduled before unlocking
     * so that concurrent callers do not both post; the post itself happens 50 ms later, outside
     * the lock.
     */
    private void enqueueBatch(EventBatch batch) {
        lockWrite();
        items.add(batch);
        batchSeq++;
        batch.seq = batchSeq;
        boolean isIdle = !started && !scheduled;
        if (isIdle) scheduled = true;
        unlockWrite();

        if (isIdle) {
            mHandler.postDelayed(sendRunnable, 50);
        }
    }

    /**
     * A success clears the fail count and keeps the batch queued while unsent rows remain, so the
     * next loop pass builds its next chunk; a failure drops it. The listener hears of both, once
     * per chunk on success.
     */
    private void finishBatch(EventBatch batch, boolean sent){
        if(sent) batch.resetFail();
        if(!sent || !batch.hasRemaining()){
            lockWrite();
            items.remove(batch);
            unlockWrite();
        }
        if(listener != null) listener.onBatchReady(batch, sent);
    }

    /**
     * Uses the same idle check as enqueueBatch without adding anything; onNetworkChanged calls it
     * with 100 ms.
     */
    public void scheduleSend(int delay) {
        lockWrite();
        boolean isIdle = !started && !scheduled;
        if (isIdle) scheduled = true;
        unlockWrite();

        if (isIdle) {
            mHandler.postDelayed(sendRunnable, delay);
        }
    }

    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            try {
            scheduled = false;
            // When the listener is not ready, nothing is sent and the queue stays; waitingNetwork
            // lets the next connectivity change restart the run.
            if(listener != null && !listener.isReady()) {
                waitingNetwork = true;
                return;
            }
            waitingNetwork = false;

            boolean isExe = true;
            while (isExe) {
                EventBatch batch = null;
                lockWrite();
                started = true;
                int size = items.size();

                if (size > 0) {
                    // Only the head of the queue is sent on each pass; later batches wait until it
                    // is removed.
                    batch = items.get(0);
                    // merge following unsent batches into the first one, up to 50 rows
                    if(batch.rows != null && batch.getRowIndex() == 0 && batch.rows.size() < 50) {
                        int i = 1;
                        while (i < size && batch.rows.size() < 50) {
                            EventBatch next = items.get(i);
                            if(next.rows != null && next.getRowIndex() == 0) {
                                // Whole lists are appended, so 50 only stops further merging: a
                                // 30-row head followed by a 40-row batch ends as 70 rows. i is not
                                // advanced because the removal shifts the next batch into slot i.
                                batch.rows.addAll(next.rows);
                                items.remove(next);
                                size = items.size();
                                continue;
                            }
                            i++;
                        }
                    }
                } else {
                    isExe = false;
                    // Cleared under the lock, so an enqueue from now on posts the next run.
                    started = false;
                }
                unlockWrite();

                if (batch != null && batch.rows != null) {
                    // A batch with recorded failures resends its stored payload unchanged instead
                    // of building the next chunk.
                    boolean isRetry = batch.getFailCount() > 0;
                    if(!isRetry && !batch.hasRemaining()){
                        lockWrite();
                        items.remove(batch);
                        unlockWrite();
                    } else {
                        boolean sent = false;
                        String payload;
                        if(isRetry) payload = batch.getLastPayload();
                        else payload = batch.buildPayloadSafe();

                        // A null payload, such as after buildPayloadSafe cleared the rows on
                        // OutOfMemoryError, drops the batch without a callback.
                        if(payload == null){
                            lockWrite();
                            items.remove(batch);
                            unlockWrite();
                            continue;
                        }

                        try {
                            sent = ReportSender.sendReport(payload);
                            // Counted only when sendReport returns; an OutOfMemoryError leaves
                            // sent false and the attempt uncounted.
                            batch.incrementAttempts();
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }

                        if (sent) {
                            finishBatch(batch, true);
                        } else {
                            // Gives up after three recorded failures or more than 128 attempts;
                            // finishBatch removes the batch and reports the failure.
                            if (!batch.canRetry() || batch.isAttemptsExceeded()) {
                                finishBatch(batch, false);
                                if(!listener.isReady()){
                                    waitingNetwork = true;
                                    break;
                                }
                            } else if (listener.isReady()) {
                                batch.incrementFail();
                            } else {
                                // A fail count of at least one makes the next run resend the
                                // stored payload rather than rebuild it, without counting further
                                // failures while offline.
                                if (batch.getFailCount() == 0) batch.incrementFail();
                                waitingNetwork =true;
                                break;
                            }
                        }
                    }
                }
            }

            }catch (Throwable e){
                e.printStackTrace();
            } finally {
                // Also after an error, or the uploader would stay started and never post again.
                lockRead();
                started = false;
                unlockRead();
            }
        }
    };

    public void setListener(BatchListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty lists are ignored; the list object itself becomes the batch's rows.
     */
    public void addEvents(List events) {
        if (events != null && events.size() > 0) {
            EventBatch batch = new EventBatch(events);
            this.enqueueBatch(batch);
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean isWifi) {
        // Only a reconnection after a readiness stop restarts sending.
        if(waitingNetwork && isConnected) {
            waitingNetwork = false;
            scheduleSend(100);
        }
    }

    /**
     * EventDbSender holds off further database queries while two or more batches wait.
     */
    public boolean hasMultipleBatches() {
        return this.pendingCount() >= 2;
    }

    public int pendingCount() {
        lockRead();
        int size = items == null ? 0 : items.size();
        unlockRead();
        return size;
    }

    /**
     * Reads the size without taking the lock; EventDbSender.start uses it.
     */
    public int pendingCountUnlocked() {
        return items == null ? 0 : items.size();
    }
}
