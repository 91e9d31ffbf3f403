/*
 * Contract for a database service: open a database, queue orders for it, and register callbacks by
 * name.
 */
package com.zaltavik.analysis.database;

import android.content.Context;

import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.limits.storage.Callback;

/**
 * 数据库服务接口
 */
public interface DbService {
    void open(Context context, String dbname, int version);
    void enqueue(DbOrder order);
    void registerCallback(String name, Callback cb);
}
