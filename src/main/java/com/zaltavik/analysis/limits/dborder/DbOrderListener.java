/*
 * Callbacks through which a database order reports back: query results through a cursor reader,
 * execution against the database, and a send state.
 */
package com.zaltavik.analysis.limits.dborder;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.database.CursorReader;

public interface DbOrderListener {
    void onQueryResult(DbOrder dbOrder, CursorReader cursor);

    void onExecuted(DbOrder dbOrder, SQLiteDatabase database);

    void onSendState(DbOrder dbOrder, boolean state);
}
