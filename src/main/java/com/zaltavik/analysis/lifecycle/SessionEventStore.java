/*
 * Uploads stored event rows one at a time, then deletes each row or sets it back by the outcome.
 * loadFromDatabase pulls up to 64 waiting rows into pendingEvents and marks them in flight.
 * sendTask, posted on a private handler thread, reports the head of the list, and the database
 * step after each outcome calls scheduleSend, so the chain advances one record per step. An empty
 * list ends the cycle with a fresh load. While offline, sending pauses until a network listener
 * sees a connection.
 */
package com.zaltavik.analysis.lifecycle;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.zaltavik.analysis.tracking.record.JsonRecord;
import com.zaltavik.analysis.tracking.record.RecordFactory;
import com.zaltavik.analysis.database.CursorReader;
import com.zaltavik.analysis.database.DbService;
import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.limits.dborder.DbOrderListener;
import com.zaltavik.analysis.limits.dborder.DbOrderType;
import com.zaltavik.analysis.limits.dborder.DbOrders;
import com.zaltavik.analysis.limits.storage.Callback;
import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.task.TrackedRunnable;
import com.zaltavik.analysis.userid.RequestCallback;
import com.zaltavik.analysis.utils.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SessionEventStore implements Callback {

    /**
     * Counts queryPendingEvents calls so that the purge runs on calls 0, 5, 10 and so on.
     */
    private int callCount;
    /**
     * Set while a loaded batch is being sent; finishSend clears it before reloading, so rows added
     * during sending are still picked up.
     */
    private AtomicBoolean running;
    private boolean loading;
    private DbService dbService;
    private final Handler handler;
    /**
     * Keeps networkListener from being registered twice while sending is paused.
     */
    private boolean waitingForNetwork;
    /**
     * Rows loaded and not yet finished, with index 0 sent next; 24 is only the initial capacity,
     * since one load can add up to 64.
     */
    private ArrayList<EventRecord> pendingEvents = new ArrayList<>(24);
    private Context context;

    NetworkChangeListener networkListener = new NetworkChangeListener() {
        @Override
        public void onNetworkChanged(boolean isConnected, boolean isWifi) {
            if (isConnected) {
                // Resumes only if rows are still waiting, and the listener removes itself so later
                // changes don't post extra sends.
                if (waitingForNetwork && pendingEvents.size() > 0) {
                    waitingForNetwork = false;
                    NetworkMonitor.getInstance().removeListener(this);
                    scheduleSend();
                }
            }
        }
    };

    public SessionEventStore(Context context) {
        running = new AtomicBoolean(false);
        this.context = context;
        // Every post of sendTask runs on this thread's looper.
        HandlerThread handlerThread = new HandlerThread("alyhance_sessionevent_observer");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    TrackedRunnable sendTask = new TrackedRunnable(new Runnable() {
        @Override
        public void run() {
            // With no connection the record stays at the head of the list and nothing is sent
            // until the listener resumes the chain; a null context skips this check.
            if (context != null && !DeviceInfoUtils.isNetworkConnected(context)) {
                if (!waitingForNetwork) {
                    NetworkMonitor.getInstance().addListener(networkListener);
                    waitingForNetwork = true;
                }
                return;
            }
            if (pendingEvents.size() > 0) {
                final EventRecord record = pendingEvents.get(0);
                if (record != null) {
                    JsonRecord jsonRecord = RecordFactory.createRecord(record.msgKey);
                    boolean isParseSuccess = jsonRecord.fromJson(record.value) != null;
                    // A record that cannot be parsed can never be sent: its row is deleted, which
                    // then schedules the next send.
                    if (!isParseSuccess) {
                        pendingEvents.remove(record);
                        deleteEvent(record.id);
                    } else {
                        EventReportRequest eventRequest = new EventReportRequest(context);
                        eventRequest.setPayload(jsonRecord);
                        // Both outcomes drop the record from memory. Success deletes its row;
                        // failure returns it to state 1 with a fail time. Either database step
                        // then schedules the next send.
                        eventRequest.setCallback(new RequestCallback() {
                            @Override
                            public void onResponse(String response, int responseCode) {
                                pendingEvents.remove(record);
                                deleteEvent(record.id);
                            }

                            @Override
                            public void onFailure(String response, int responseCode) {
                                pendingEvents.remove(record);
                                markFailed(record.id);
                            }
                        });
                        eventRequest.start();
                    }
                }
            } else {
                // An empty list ends this cycle and triggers a reload of waiting rows.
                finishSend();
            }
        }
    });

    /**
     * Loads rows in the given sendState into pendingEvents and returns the query's row count. A
     * row qualifies if it never failed or failed over 60,000 ms ago: with failtime 1,000,000 it is
     * skipped until now passes 1,060,000.
     */
    private int queryPendingEvents(SQLiteDatabase db, int state) {
        // markFailed adds one to extra_int on each failure, so this purges rows that failed more
        // than five times.
        if (callCount % 5 == 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("DELETE from ");
            builder.append(StringTable.TABLE_NAME);
            builder.append(" WHERE extra_int > 5");
            db.execSQL(builder.toString());
        }
        callCount++;
        int count = 0;
        //优先发送等级高的，先入库的记录
        StringBuilder builder = new StringBuilder();
        builder.append(" WHERE sendState='").append(state).append("' ")
                .append("AND (failtime=0 OR ")
                .append(System.currentTimeMillis()).append("-failtime>60*1000)");
        builder.append(" ORDER  BY level DESC, date ASC");
        builder.append(" LIMIT 64  OFFSET 0 ");
        StringBuilder queryStatement = new StringBuilder();
        if (ALYSDKConstant.EXTRA_INT_ENABLED) {
            queryStatement.append("SELECT ID,value,msgKey,failtime").append(",extra_int");
        } else {
            queryStatement.append("SELECT ID,value,msgKey,failtime");
        }
        queryStatement.append(" FROM ").append(StringTable.TABLE_NAME);
        String querySQL = queryStatement.append(builder.toString()).toString();
        CursorReader reader = new CursorReader();
        reader.setCursor(db.rawQuery(querySQL, null));
        if (reader.hasNext()) {
            reader.moveToFirst();
            count = reader.getCount();
            /* sql limit 64 at most*/
            StringBuilder ids = new StringBuilder();
            ids.append(" ( ");
            while (reader.hasNext()) {
                EventRecord record = new EventRecord();
                record.id = reader.getInt(StringTable.ID_COLUMN);
                record.msgKey = reader.getString(StringTable.MSG_KEY_COLUMN);
                record.value = reader.getString(StringTable.VALUE_COLUMN);
                pendingEvents.add(record);
                reader.moveToNext();
                // Rows already in state 2 are not collected, because they need no in-flight
                // update.
                if (state != 2) {
                    ids.append(record.id);
                    ids.append(",");
                }
            }
            // mark the loaded records as being sent
            if (state != 2 && count > 0 && pendingEvents.size() > 0) {
                // Drops the trailing comma, so "( 3,7," becomes "( 3,7 )" once the bracket is
                // added; state 2 keeps later loads from returning these rows again.
                ids.deleteCharAt(ids.length() - 1);
                StringBuilder updateSQL = ids.append(" ) ");
                db.execSQL(StringTable.UPDATE_PREFIX + StringTable.TABLE_NAME + " set sendState='2' WHERE ID IN "
                        + updateSQL.toString());
            }
        }
        reader.close();
        return count;
    }

    /**
     * delete a successfully sent record and schedule the next send
     */
    private void deleteEvent(final int id) {
        dispatchTask(new DbOrderListener() {
            @Override
            public void onExecuted(DbOrder order, SQLiteDatabase db) {
                try {
                    StringBuilder builder = new StringBuilder(" WHERE ID=").append(id).append(" ");
                    db.execSQL(StringTable.DELETE_PREFIX + StringTable.TABLE_NAME + builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally so the chain continues even if the delete throws; otherwise
                    // running would stay set and onDataReady would keep ignoring new data.
                    scheduleSend();
                }
            }

            @Override
            public void onSendState(final DbOrder order, boolean result) {

            }

            @Override
            public void onQueryResult(DbOrder order, CursorReader reader) {

            }
        }, null);
    }

    /**
     * Only state 1 rows are requested, so queryPendingEvents always marks what it loads as in
     * flight.
     */
    private void loadPendingEvents(SQLiteDatabase db) {
        queryPendingEvents(db, 1);
    }

    /**
     * With no DbService the order is dropped, so setDbService must come before any load or send or
     * the chain stops.
     */
    private void dispatchTask(DbOrderListener listener, Object extraData) {
        if (this.dbService != null) {
            DbOrder order = DbOrders.newCallOrder(listener, extraData);
            this.dbService.enqueue(order);
        }
    }

    private void scheduleSend() {
        if (pendingEvents.size() > 0) {
            handler.post(sendTask);
        } else {

            finishSend();
        }
    }

    /**
     * Clears running first so that, if the reload finds nothing, the store is idle and the next
     * onDataReady starts a cycle.
     */
    private void finishSend() {
        running.set(false);
        loadFromDatabase();
    }

    /**
     * loading blocks onDataReady until the query ends, even if it throws; running is then set only
     * when rows were found, and only then does sending start.
     */
    private void loadFromDatabase() {
        loading = true;
        dispatchTask(new DbOrderListener() {
            @Override
            public void onExecuted(DbOrder order, SQLiteDatabase db) {
                try {
                    loadPendingEvents(db);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                loading = false;
                running.set(pendingEvents.size() > 0);
                if (pendingEvents.size() > 0) {
                    scheduleSend();
                }
            }

            @Override
            public void onSendState(DbOrder order, boolean result) {

            }

            @Override
            public void onQueryResult(DbOrder order, CursorReader reader) {

            }
        }, null);
    }

    private void enqueueOrder(DbOrder order) {
        if (order != null) {
            if (dbService != null) {
                dbService.enqueue(order);
            }
        }
    }

    /**
     * Bumps the failure count, returns the row to state 1 and stamps the fail time, which keeps it
     * out of loads for a minute; the periodic purge deletes it after its sixth failure.
     */
    private void markFailed(final int id) {
        dispatchTask(new DbOrderListener() {
            @Override
            public void onExecuted(DbOrder order, SQLiteDatabase db) {
                try {
                    StringBuilder builder = new StringBuilder(" WHERE ID=").append(id).append(" ");
                    long now = System.currentTimeMillis();
                    db.execSQL(StringTable.UPDATE_PREFIX + StringTable.TABLE_NAME + " set extra_int = extra_int + 1, sendState='1',failtime= " + now + builder.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    scheduleSend();
                }
            }

            @Override
            public void onSendState(final DbOrder order, boolean result) {

            }

            @Override
            public void onQueryResult(DbOrder order, CursorReader reader) {

            }
        }, null);
    }

    public void setDbService(DbService dbService) {
        this.dbService = dbService;
    }

    /**
     * Starts a load only when idle; notices that arrive during loading or sending are dropped,
     * relying on finishSend's reload.
     */
    @Override
    public void onDataReady(String msgKey) {
        boolean isRunning = running.get();
        if (loading || isRunning) {
            return;
        }
        loadFromDatabase();
    }

    /**
     * reset the send state of all records
     */
    public void resetSendState() {
        StringBuilder sql = new StringBuilder();
        sql.append(StringTable.UPDATE_PREFIX).append(StringTable.TABLE_NAME).append(" set sendState='1',failtime=0");
        // Matches rows left in flight or in fail backoff so the next load picks them up; this
        // update does not itself start a send.
        sql.append(" WHERE sendState!='1'");
        sql.append(" OR failtime!=0");
        DbOrder order = DbOrders.newOrder(sql.toString(), DbOrderType.ALYDBOrderTypeResetSendState);
        enqueueOrder(order);
    }
}
