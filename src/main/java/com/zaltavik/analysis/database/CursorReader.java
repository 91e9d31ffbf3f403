/*
 * Wraps an Android Cursor so that rows can be read by column index or by column name. A missing
 * cursor, an out-of-range index or an unknown column name gives a default value, null or zero
 * instead of an exception. The caller sets the cursor, positions it with moveToFirst and
 * moveToNext, reads values, and then calls close, which releases the cursor and drops the
 * reference.
 */
package com.zaltavik.analysis.database;

import android.database.Cursor;

/**
 * 数据库游标读取
 */
public class CursorReader {
    private Cursor mCursor;
    public void setCursor(Cursor cursor) {
        mCursor = cursor;
    }
    public boolean hasNext() {
        try {
            if(mCursor == null || mCursor.isClosed()) {
                return true;
            }
            return !mCursor.isAfterLast();
        } catch (Throwable e) {
            close();
            throw new RuntimeException(e);
        }
    }
    /**
     * Both int reads that take no default fall back to -1.
     */
    public int     getInt(int idx) {
        return getInt(idx, -1);
    }
    public int     getInt(String key) {
        return getInt(key, -1);
    }
    /**
     * The index is checked against the column count, so on a 3-column cursor idx 3 or -1 returns
     * defVal instead of throwing.
     */
    public int     getInt(int idx, int defVal) {
        if(mCursor != null && idx >= 0 && idx < mCursor.getColumnCount()) {
            return mCursor.getInt(idx);
        }
        return defVal;
    }
    public int     getInt(String key, int defVal) {
        if(mCursor != null && key != null) {
            // getColumnIndex returns -1 for a column the result set lacks, and that case falls
            // through to defVal.
            int idx = mCursor.getColumnIndex(key);
            if(idx >= 0) {
                return mCursor.getInt(idx);
            }
        }
        return defVal;
    }
    public long    getLong(String key, long defVal) {
        if(mCursor != null && key != null) {
            int idx = mCursor.getColumnIndex(key);
            if(idx >= 0) {
                return mCursor.getLong(idx);
            }
        }
        return defVal;
    }
    public String  getString(int idx) {
        if(mCursor != null && idx >= 0 && idx < mCursor.getColumnCount()) {
            return mCursor.getString(idx);
        }
        return null;
    }
    public String  getString(String key) {
        if(mCursor != null && key != null) {
            int idx = mCursor.getColumnIndex(key);
            if(idx >= 0) {
                return mCursor.getString(idx);
            }
        }
        return null;
    }
    public int getCount() {
        if(mCursor != null) {
            // A closed cursor reports 0 rows rather than throwing.
            if(mCursor.isClosed()) {
                return 0;
            }
            return mCursor.getCount();
        }
        return 0;
    }
    public int getColumnCount() {
        if(mCursor != null) {
            return mCursor.getColumnCount();
        }
        return 0;
    }
    public void moveToFirst() {
        if(mCursor != null) {
            mCursor.moveToFirst();
        }
    }
    public void moveToNext() {
        if(mCursor != null) {
            mCursor.moveToNext();
        }
    }
    public void close() {
        if(mCursor != null) {
            try {
                if(mCursor.isClosed()) {
                    return;
                }
                mCursor.close();
            } catch (Exception unused) {
                // ignore
            } finally {
                // The reference is dropped even if close throws, so every later read returns its
                // default.
                mCursor = null;
            }
        }

    }
}
