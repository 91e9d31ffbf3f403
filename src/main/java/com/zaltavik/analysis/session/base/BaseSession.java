/*
 * Shared base for sessions that keep a list of T items guarded by a fair read-write lock.
 * Subclasses reach the lock through the lock and unlock helpers, which must be called in pairs.
 * Each instance starts its own HandlerThread and keeps a Handler on its looper for subclasses to
 * post work to.
 */
package com.zaltavik.analysis.session.base;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseSession<T> {
    private ReadWriteLock rwLock;
    private Lock readLock, writeLock;
    protected List<T> items;
    protected Handler mHandler;
    public boolean started, scheduled;

    public BaseSession() {
        this.rwLock = new ReentrantReadWriteLock(true);
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();
        this.items = new ArrayList<>();
        HandlerThread thread = new HandlerThread("alydbsession");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    protected void lockWrite() {
        this.writeLock.lock();
    }
    protected void unlockWrite() {
        this.writeLock.unlock();
    }
    protected void lockRead() {
        this.readLock.lock();
    }
    protected void unlockRead() {
        this.readLock.unlock();
    }
}
