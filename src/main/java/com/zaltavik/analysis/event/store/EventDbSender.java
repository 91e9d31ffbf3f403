/*
 * Reads pending event rows from the SQLite event table in groups of up to 200, hands them to a
 * BatchUploader, and deletes them or marks them failed as each upload result arrives. start queues
 * a timestamped request and posts queryRunnable, which passes a DbOrderListener to the
 * SessionListener's onResult; its onExecuted receives a database and runs queryEventsInDb. That
 * method trims the table, fetches rows and starts again while rows remain and fewer than two
 * batches wait. The uploader reports back through onBatchReady, which issues a second order that
 * updates the table and may start the next query.
 */
package com.zaltavik.analysis.event.store;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.database.CursorReader;
import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.limits.dborder.DbOrderListener;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.session.SessionListener;
import com.zaltavik.analysis.session.SessionManager;
import com.zaltavik.analysis.session.base.BaseSession;
import com.zaltavik.analysis.event.batch.BatchListener;
import com.zaltavik.analysis.event.batch.BatchUploader;
import com.zaltavik.analysis.event.batch.EventBatch;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDbSender extends BaseSession<EventRecord> implements BatchListener, SessionManager {

    /**
     * Time the last query order was posted; queryRunnable drops requests created before it.
     */
    private long lastQueryTime;
    /**
     * Counts the queryEventsInDb runs that pass the null check; it paces the periodic cleanup
     * steps.
     */
    private int queryCount;
    /**
     * Whether the last query left eligible rows behind; onBatchReady reads it.
     */
    private boolean hasRowsLeft;
    private BatchUploader batchSender;
    private SessionListener listener;
    /**
     * ready keeps a positive readiness answer; waitingReady stops the listener from being asked
     * again until retryPending clears it.
     */
    private boolean ready, waitingReady;
    /**
     * As the uploader's listener, this class gates sending through isReady and receives results in
     * onBatchReady.
     */
    public EventDbSender() {
        batchSender = new BatchUploader();
        batchSender.setListener(this);
    }

    /**
     * Stamps the rows chosen by the given WHERE clause with the current time through
     * FAIL_TIME_SET; a clause shorter than 3 characters is ignored.
     */
    private void markFailed(SQLiteDatabase db, String sql) {
        if (sql == null || sql.length() < 3) return;
        long date = System.currentTimeMillis();
        db.execSQL("UPDATE  " + StringTable.EVENT_TABLE + StringTable.FAIL_TIME_SET + date + sql);
    }

    private void deleteRows(SQLiteDatabase db, String sql) {
        db.execSQL(StringTable.DELETE_FROM + StringTable.EVENT_TABLE + sql);
    }

    void queryEventsInDb(SQLiteDatabase db) {
        if (db == null) return;
        // Both checks read queryCount before it is incremented: the trim below runs on the 1st,
        // 11th and 21st calls, and the delete just after runs on the 1st, 6th and 11th.
        boolean limitCount = queryCount % 10 == 0;
        CursorReader reader;
        if (queryCount % 5 == 0) {
            String deleteSql = StringTable.DELETE_FROM + StringTable.EVENT_TABLE + " WHERE extra_int > 16";
            db.execSQL(deleteSql);
        }

        long date = System.currentTimeMillis();
        // The clause ends by requiring the current time minus failtime to exceed 20*1000, which is
        // 20 seconds in milliseconds.
        String whereStr = StringTable.WHERE_RETRY_PREFIX + date + "-failtime>20*1000)";
        String sql = StringTable.SELECT_COUNT_FROM + StringTable.EVENT_TABLE + whereStr;

        // Stays 0 when the count query returns no row, which skips the fetch.
        int countValue = 0;
        reader = new CursorReader();
        reader.setCursor(db.rawQuery(sql, null));
        if (reader.hasNext()) {
            reader.moveToFirst();
            countValue = reader.getInt(0, 0);
        }
        reader.close();

        queryCount++;

        // trim the oldest, lowest-level rows once the table grows past 6000 entries
        if (limitCount && countValue > 6000) {
            // Deletes the excess eligible rows, lowest level and oldest first: with 6250 eligible,
            // 250 are removed.
            String limitWhere = whereStr + " ORDER  BY level ASC, date ASC LIMIT " + (countValue - 6000) + " OFFSET 0 ";
            sql = "SELECT id FROM " + StringTable.EVENT_TABLE + limitWhere;
            String deleteSql = StringTable.DELETE_FROM + StringTable.EVENT_TABLE + " WHERE ID in (" + sql + ")";
            db.execSQL(deleteSql);

            // Recounts the whole table, without the retry clause.
            sql = StringTable.SELECT_COUNT_FROM + StringTable.EVENT_TABLE;
            reader = new CursorReader();
            reader.setCursor(db.rawQuery(sql, null));
            if (reader.hasNext()) {
                reader.moveToFirst();
                countValue = reader.getInt(0, 0);
                reader.close();
            }
        }
        if (countValue > 0) {
            whereStr = whereStr + StringTable.ORDER_LIMIT + "200  OFFSET 0 ";
            sql = "SELECT ID,key,value FROM " + StringTable.EVENT_TABLE + whereStr;
            reader = new CursorReader();
            reader.setCursor(db.rawQuery(sql, null));

            if (reader.hasNext()) {
                reader.moveToFirst();
                List<Map<String, Object>> rows = new ArrayList<>();
                reader.moveToFirst();
                StringBuilder idBuilder = new StringBuilder();
                // Builds an SQL id list such as " ( 3,5,8 ) "; the trailing comma is removed after
                // the loop.
                idBuilder.append(" ( ");
                while (reader.hasNext()) {
                    Map<String, Object> map = new HashMap<>();
                    int id = reader.getInt(StringTable.COLUMN_ID);
                    String key = reader.getString(StringTable.COLUMN_KEY);
                    String value = reader.getString(StringTable.COLUMN_VALUE);
                    map.put(StringTable.COLUMN_ID, id);
                    map.put(StringTable.COLUMN_KEY, key);
                    map.put(StringTable.COLUMN_VALUE, value);
                    rows.add(map);
                    idBuilder.append(reader.getInt(StringTable.COLUMN_ID));
                    idBuilder.append(",");
                    reader.moveToNext();
                }
                reader.close();
                if (rows.size() > 0) {
                    idBuilder.deleteCharAt(idBuilder.length() - 1);
                    idBuilder.append(" ) ");

                    sql = "UPDATE " + StringTable.EVENT_TABLE + " set sendState='2' WHERE ID IN " + idBuilder.toString();
                    db.execSQL(sql);
                    // Estimates the rows still waiting: 450 counted minus 200 fetched leaves 250,
                    // so another query follows.
                    countValue -= rows.size();
                    batchSender.addEvents(rows);
                } else {
                    if (ALYSDKConstant.sDebugLog) Logger.debug("doQueryEventInDBGcd, 当前表中没有符合条件的数据: ");
                }
                // hasRowsLeft tells onBatchReady that rows were left behind and a new query
                // should follow the upload result.
                if (countValue > 0) {
                    hasRowsLeft = true;
                    // Another query is posted here only while the uploader holds fewer than two
                    // batches and the listener is enabled; otherwise onBatchReady starts it after
                    // an upload ends.
                    if (!batchSender.hasMultipleBatches()) {
                        if (listener.isEnabled()) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventDbSender.this.start();
                                }
                            }, 10);
                        } else if (ALYSDKConstant.sDebugLog) {
                            Logger.debug("网络未连接，放弃本次数据库轮循");
                        }
                    }
                } else {
                    hasRowsLeft = false;
                }
            }
        }
    }

    @Override
    public void onBatchReady(EventBatch batch, boolean isSendOk) {
        if (listener != null) {
            listener.onResult(new DbOrderListener() {
                @Override
                public void onSendState(DbOrder order, boolean isSent) {

                }

                @Override
                public void onExecuted(DbOrder order, SQLiteDatabase database) {
                    String ids = (String) order.payload;
                    if (batch != null && ids != null) {
                        // On failure, the ids widen to every row the batch did not send, including
                        // rows never built into a payload.
                        if (!isSendOk) ids = batch.buildRemainingIds();

                        // Drops the comma that leftoverIds ends with.
                        int len = ids.length();
                        if (ids.endsWith(",")) {
                            ids = ids.substring(0, len - 1);
                        }
                        String sql = " WHERE ID IN (" + ids + ")";
                        if (!isSendOk) {
                            markFailed(database, sql);
                        } else {
                            deleteRows(database, sql);
                        }
                    }

                    // && binds first: a new query starts when rows were left and fewer than two
                    // batches wait, or whenever the uploader's queue is empty.
                    if (hasRowsLeft && !batchSender.hasMultipleBatches() || batchSender.pendingCount() == 0) {
                        EventDbSender.this.start();
                    }
                }

                @Override
                public void onQueryResult(DbOrder order, CursorReader result) {

                }
            }, batch.getLeftoverIds());
        }
    }

    @Override
    public void addListener(SessionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once when more than 16 batches wait. Otherwise each call queues a timestamped
     * request, but queryRunnable is posted 10 ms later only if no run is started or scheduled.
     */
    @Override
    public void start() {
        if (batchSender != null && batchSender.pendingCountUnlocked() > 16) return;

        lockWrite();
        EventRecord item = EventRecord.createNow();
        items.add(item);
        boolean isIdle = !started && !scheduled;
        if (isIdle) scheduled = true;
        unlockWrite();

        if (isIdle) {
            mHandler.postDelayed(queryRunnable, 10);
        }
    }

    @Override
    public boolean isReady() {
        // BatchUploader calls this before sending and after failed sends.
        return listener.isEnabled();
    }

    /**
     * Only a run that was skipped for readiness is restarted.
     */
    @Override
    public void retryPending() {
        if (waitingReady) {
            waitingReady = false;
            this.start();
        }
    }

    /**
     * Pops queued requests in order and posts a query order for each that is not older than
     * lastQueryTime, so requests queued before the latest order add no query.
     */
    private Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            lockRead();
            scheduled = false;
            started = true;
            unlockRead();

            boolean isExe = true;
            // A negative answer stops this run and sets waitingReady until retryPending.
            if(listener != null && !ready){
                if(!waitingReady) ready = listener.isReady();
                if(!ready){
                    waitingReady = true;
                    isExe = false;
                    if(ALYSDKConstant.sDebugLog) Logger.debug("tryExeQueryRequest, userid，未获取");
                }
            }

            while (isExe) {
                EventRecord item = null;
                lockRead();
                if (items.size() > 0) {
                    item = items.remove(0);
                } else {
                    isExe = false;
                    // Cleared under the lock, so a start from now on posts the next run.
                    started = false;
                }
                unlockRead();

                // skip requests queued before the last query was posted: that query runs after them
                if (item != null && (lastQueryTime <= 0 || item.timestamp <= 0 || item.timestamp >= lastQueryTime)) {
                    if (listener != null){
                        // Set before the query is posted, so requests timestamped earlier are
                        // dropped as duplicates.
                        lastQueryTime = System.currentTimeMillis();
                        // No payload is passed; the query runs in onExecuted with the database it
                        // receives.
                        listener.onResult(new DbOrderListener() {

                            @Override
                            public void onSendState(DbOrder order, boolean isSent) {

                            }

                            @Override
                            public void onExecuted(DbOrder order, SQLiteDatabase database) {
                                // Errors are printed and not rethrown, so a failing query does not
                                // propagate out of onExecuted.
                                try {
                                    queryEventsInDb(database);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onQueryResult(DbOrder order, CursorReader result) {

                            }
                        }, null);
                    } else if (ALYSDKConstant.sDebugLog) {
                        Logger.debug("tryExeQueryRequest, 未设置_dbSessionCallback，无法查询发送数据");
                    }
                }
            }

            // Also reached after a readiness stop, which leaves started set until here.
            lockRead();
            started = false;
            unlockRead();
        }
    };

}
