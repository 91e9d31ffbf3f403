/*
 * Wraps a Runnable so callers can poll whether it has not started, is running or has finished, and
 * reset lets one instance be reused.
 */
package com.zaltavik.analysis.task;

public class TrackedRunnable implements Runnable {
    final byte NOT_STARTED = -1;
    final byte RUNNING = 1;
    final byte DONE = 0;
    byte state = NOT_STARTED;
    Runnable task;

    public TrackedRunnable() {

    }

    public TrackedRunnable(Runnable task) {
        this.task = task;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public boolean isDone() {
        return state == DONE;
    }

    @Override
    public void run() {
        state = RUNNING;
        try {
            task.run();
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so completion looks the same as success. An
            // Error is not caught, though the finally block still marks DONE.
            e.printStackTrace();
        } finally {
            state = DONE;
        }
    }

    public void reset() {
        state = NOT_STARTED;
    }

    public boolean isRunning() {
        return state == RUNNING;
    }

    public boolean isNotStarted() {
        return state == NOT_STARTED;
    }
}
