/*
 * Opens the SQLite database through Android's SQLiteOpenHelper and creates its two tables from SQL
 * held in StringTable. A new database gets them in onCreate, and an upgrade from any version below
 * 4 runs the same two statements again. Upgrades starting at version 4 or later change nothing.
 */
package com.zaltavik.analysis.limits.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltavik.analysis.strings.StringTable;

public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    private void reserved() {

    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(StringTable.CREATE_SQL_1);
        db.execSQL(StringTable.CREATE_SQL_2);
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 4) {
            createTables(db);
        }
    }
}
