package com.zaltavik.analysis.tracking.controller;

import android.content.Context;

/**
 * Manager for setup tracking events.
 */
public class TrackerHolder {
    /**
     * Static and shared by every TrackerHolder, even though the forwarding methods are instance
     * methods.
     */
    private static AlyHanceController instance;

    /**
     * Init {@link #instance} if not already initialized
     */
    public static void init(final Context context) {
        // The lock ensures concurrent init calls create only one controller. Any context passed
        // after the first is ignored.
        synchronized (TrackerHolder.class) {
            if (instance != null)
                return;
            instance = new AlyHanceController(context);
        }

    }

    /**
     * Forwards an activity stop to the controller, which passes it to
     * {@link com.zaltavik.analysis.lifecycle.LifecycleTracker} when needed
     */
    public void onActivityStop() {
        // Calls made before init are dropped silently.
        if (instance != null)
            instance.onActivityStop();
    }

    /**
     * Forwards an activity start to the controller, which passes it to
     * {@link com.zaltavik.analysis.lifecycle.LifecycleTracker} when needed
     */
    public void onActivityStart() {
        if (instance != null)
            instance.onActivityStart();
    }

}
