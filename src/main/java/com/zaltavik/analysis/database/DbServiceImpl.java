/*
 * Runs database orders one at a time on a dedicated handler thread. enqueue adds an order to a
 * shared list, skipping an equal order that is already queued. Unless a pass is running or already
 * scheduled, it also posts processTask 50 ms later. That task opens the writable database on first
 * use and then keeps taking the head of the list. Consecutive insert orders are batched into one
 * transaction, and the tables they touched are reported to the callbacks registered under those
 * table names. Any other order runs alone, as a query, a raw database call or an SQL statement
 * with a success flag. open must be called before enqueue, because open creates the lock, the list
 * and the handler.
 */
package com.zaltavik.analysis.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.limits.dborder.DbOrderType;
import com.zaltavik.analysis.limits.storage.Callback;
import com.zaltavik.analysis.limits.storage.DbHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 数据库服务实现类
 */
public class DbServiceImpl implements DbService {
    /**
     * opened is set once the writable database is obtained; scheduled and processing decide
     * whether enqueue must post a new pass.
     */
    private boolean opened;
    private boolean scheduled;
    private boolean processing;
    private DbHelper helper;
    private SQLiteDatabase db;
    private ReadWriteLock rwLock;
    private Lock readLock, writeLock;
    private List<DbOrder> orders;
    private Map<String, Callback> callbacks;
    private Handler mHandler;

    /**
     * Builds the helper, a fair read-write lock that guards the order list, and a started
     * HandlerThread whose looper runs the processing passes; the database itself is opened later,
     * by the first pass.
     */
    @Override
    public void open(Context ctx, String dbname, int version) {
        helper = new DbHelper(ctx, dbname, null, version);
        this.rwLock = new ReentrantReadWriteLock(true);
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();
        this.orders = new ArrayList<>();
        HandlerThread thread = new HandlerThread("channelSDK");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    @Override
    public void enqueue(DbOrder order) {
        writeLock.lock();
        if(!orders.contains(order)) {
            orders.add(order);
        }
        // The flags are read while the lock is held, so the decision matches the queue state just
        // updated.
        boolean busy = this.processing, pending = this.scheduled;
        // Set under the lock, so only one of several callers schedules the pass.
        if(!busy && !pending) this.scheduled = true;
        writeLock.unlock();
        if(!busy && !pending) {
            // Orders enqueued during the 50 ms delay are handled by the same pass, where
            // consecutive inserts share one transaction.
            this.mHandler.postDelayed(processTask, 50);
        }
    }

    /**
     * The name is matched against an insert order's table when committed writes are reported; a
     * later registration for the same name replaces the earlier one, and a null name or callback
     * is ignored.
     */
    @Override
    public void registerCallback(String name, Callback cb) {
        if(name != null && cb != null) {
            if(callbacks == null) {
                callbacks = new ConcurrentHashMap<>();
            }
            this.callbacks.put(name, cb);
        }
    }

    private Runnable processTask = new Runnable() {
        @Override
        public void run() {
            boolean hasOrder = true;
            // Cleared as the pass begins; if the database cannot be opened, the pass returns with
            // processing still unset, so the next enqueue posts another attempt.
            scheduled = false;
            // The database is opened on the handler thread on first use; a failure is only logged,
            // and the next scheduled pass tries again.
            if(!opened) {
                try {
                    db = helper.getWritableDatabase();
                    opened = db != null && db.isOpen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(!opened) return;
            ArrayList<DbOrder> writes = new ArrayList<>();
            DbOrder singleOrder = null;
            processing = true;
            while(hasOrder) {
                writes.clear();
                readLock.lock();
                // Consecutive insert orders at the head are drained into writes, and the first
                // non-insert order becomes singleOrder. For a queue of insert A, insert B, query
                // Q, insert C, one iteration commits A and B, the next removes and runs Q, and the
                // next commits C alone.
                if(orders.size() > 0) {
                    singleOrder = orders.get(0);
                    while(singleOrder.type == DbOrderType.ALYDBOrderTypeInsertData) {
                        writes.add(singleOrder);
                        orders.remove(singleOrder);
                        if(orders.size() > 0) {
                            singleOrder = orders.get(0);
                        }else {
                            singleOrder = null;
                            break;
                        }
                    }
                    // A non-insert order is removed only when nothing was batched; otherwise it
                    // stays at the head for the next iteration.
                    if(writes.size() == 0) {
                        orders.remove(singleOrder);
                    }
                }else {
                    hasOrder = false;
                    // Cleared only when the queue is empty, under the lock, so an enqueue from now
                    // on schedules the next pass; a pass that returned early above never set it.
                    processing = false;
                }
                readLock.unlock();
                if(!hasOrder) {
                    break;
                }
                try {
                    if(writes.size() > 0) {
                        // Changed tables are collected only when some callback is registered, and
                        // each table is listed once.
                        ArrayList<String> changes = callbacks != null ? new ArrayList<String>() : null;
                        // All batched inserts share one transaction, so a failing statement ends
                        // it without success, which discards the batch, and no callback fires.
                        db.beginTransaction();
                        boolean commit = false;
                        try {
                            for (DbOrder write : writes) {
                                if(!TextUtils.isEmpty(write.sql)) {
                                    db.execSQL(write.sql);
                                }
                                if(callbacks != null && !TextUtils.isEmpty(write.table) && changes != null && !changes.contains(write.table)) {
                                    changes.add(write.table);
                                }
                            }
                            db.setTransactionSuccessful();
                            db.endTransaction();
                            commit = true;
                            // Callbacks run after the commit, on the handler thread, once for each
                            // changed table that has a registered callback.
                            if(callbacks != null && changes.size() > 0) {
                                for (String table : changes) {
                                    Callback cb = callbacks.get(table);
                                    if(cb != null) {
                                        cb.onDataReady(table);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // After a successful commit the transaction has already ended, so an
                            // exception thrown by a callback must not end it a second time.
                            if(!commit) {
                                try {
                                    db.endTransaction();
                                } catch (Throwable ex) {}
                            }
                            e.printStackTrace();
                        } finally {
                            writes.clear();
                        }
                    }else if(singleOrder != null) {
                        // A query hands the listener a CursorReader over the raw cursor; with no
                        // listener, or when the query throws, the cursor is closed here.
                        if(!TextUtils.isEmpty(singleOrder.sql) && singleOrder.type == DbOrderType.ALYDBOrderTypeQueryData) {
                            Cursor cursor = null;
                            try {
                                cursor = db.rawQuery(singleOrder.sql, null);
                                CursorReader reader = new CursorReader();
                                reader.setCursor(cursor);
                                if(singleOrder.listener != null) {
                                    // 由监听者负责关闭游标
                                    singleOrder.listener.onQueryResult(singleOrder, reader);
                                }else {
                                    if(cursor != null) cursor.close();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if(cursor != null) cursor.close();
                            }
                        }else if(singleOrder.type == DbOrderType.ALYDBOrderTypeExeVoidCall) {
                            // A void call gives the listener the open database to use directly on
                            // this thread.
                            if(singleOrder.listener != null) {
                                singleOrder.listener.onExecuted(singleOrder, db);
                            }
                        }else if(!TextUtils.isEmpty(singleOrder.sql) &&
                                (singleOrder.type == DbOrderType.ALYDBOrderTypeExeSql ||
                                        singleOrder.type == DbOrderType.ALYDBOrderTypeResetSendState ||
                                        singleOrder.type == DbOrderType.ALYDBOrderTypeDeleteData)){
                            // result stays false if execSQL throws; the exception is swallowed, so
                            // the listener learns the outcome only through onSendState.
                            boolean result = false;
                            try {
                                db.execSQL(singleOrder.sql);
                                result = true;
                            } catch (Exception e) {}
                            if(singleOrder.listener != null) {
                                singleOrder.listener.onSendState(singleOrder, result);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Any other failure is logged, and the loop goes on to the next order.
                    e.printStackTrace();
                }
            }
        }
    };
}
