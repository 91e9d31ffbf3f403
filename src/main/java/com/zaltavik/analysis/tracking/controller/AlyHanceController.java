package com.zaltavik.analysis.tracking.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.limits.dborder.DbOrder;
import com.zaltavik.analysis.database.DbService;
import com.zaltavik.analysis.database.DbServiceImpl;
import com.zaltavik.analysis.event.EventRecord;
import com.zaltavik.analysis.event.EventUtils;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.task.TrackedRunnable;
import com.zaltavik.analysis.lifecycle.LifecycleTracker;
import com.zaltavik.analysis.lifecycle.PendingListener;
import com.zaltavik.analysis.lifecycle.SessionEventStore;
import com.zaltavik.analysis.referrer.ReferrerManager;
import com.zaltavik.analysis.utils.DeviceInfoUtils;
import com.zaltavik.analysis.utils.preferences.PrefsStore;

import java.util.Vector;

/**
 * Routes events into the database service, or holds them while no service is set. All
 * initialization runs on its own handler thread.
 */
final class AlyHanceController implements PendingListener {
    /**
     * Pending events may grow past this by one before trimming starts. See accept for the exact
     * sizes.
     */
    private static final int MAX_PENDING_SIZE = 256;

    /**
     * Holds a reference to dbService object that manages database operations
     */
    private DbService dbService;

    /**
     * Holds a reference to context object passed in constructor
     */
    private Context context;

    /**
     * Events received while no database service is available
     */
    private Vector<EventRecord> pendingEvents;

    /**
     * Handler on a private thread used for background initialization
     */
    private final Handler handler;
    /**
     * LifeCycleTracker object that tracks activity lifecycle.
     * Cleared once the lifecycle callbacks are registered.
     */
    private volatile LifecycleTracker lifecycleTracker;

    /**
     * Whether activity lifecycle callbacks are registered
     */
    private volatile boolean isCallbackRegistered;

    /**
     * Creates the controller and starts its initialization on a background thread.
     */
    AlyHanceController(final Context context) {
        dbService = new DbServiceImpl();
        pendingEvents = new Vector<EventRecord>(10);
        this.context = context;
        // Private thread, so opening the database and the sleeps below stay off the caller's
        // thread.
        HandlerThread handlerThread = new HandlerThread("alyhance_controller");
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());

        if (!PrefsStore.isInitialized()) {
            PrefsStore.init(this.context);
        }

        TrackedRunnable runnable = new TrackedRunnable();
        runnable.setTask(new Runnable() {
            public void run() {
                initInBackground();
            }
        });

        // Posted rather than run, so the constructor returns before the database is opened.
        this.handler.post(runnable);
    }

    private void initInBackground() {

        // The file name includes the subprocess name, so each process opens its own database file,
        // at version 4.
        dbService.open(context, StringTable.SESSION_DB_NAME_PREFIX + DeviceInfoUtils.getSubProcessName(context) + ".db", 4);

        // create listener and initiate it
        SessionEventStore listener = new SessionEventStore(context.getApplicationContext());
        listener.setDbService(dbService);
        listener.resetSendState();

        dbService.registerCallback(StringTable.SESSION_EVENT_KEY, listener);

        if (!NetworkMonitor.getInstance().isRegistered()) {
            NetworkMonitor.getInstance().register(context.getApplicationContext());
        }

        // Runs after the database and listener are set up, so replayed events reach a ready
        // service.
        flushPendingEvents();

        initReferrer();

        registerLifecycle();
    }

    private void flushPendingEvents() {
        try {
            if (pendingEvents.size() > 0) {
                // The list is copied and cleared first, so events added during the replay are not
                // lost in the clear. An exception stops the replay and drops the copied events
                // still left.
                Vector<EventRecord> eventList = new Vector<EventRecord>(pendingEvents);
                pendingEvents.clear();

                int size = eventList.size();
                while (size > 0) {
                    EventRecord event = eventList.remove(0);
                    accept(event);
                    size--;
                }
            }
        } catch (Exception e) {
            return;
        }

    }


    private void registerLifecycle() {
        // Repeated calls do nothing once registration has succeeded.
        if (isCallbackRegistered)
            return;
        // Created before the API check. Below API 14 it stays set, so the manual
        // onActivityStart/Stop path can use it.
        lifecycleTracker = new LifecycleTracker(AlyHanceController.this);
        // register listener according to API level
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // lifecycle callbacks need API level 14
            return;
        }
        // Only Activity and Application contexts can register callbacks. Any other context leaves
        // isCallbackRegistered false and keeps manual forwarding active.
        if (context instanceof Activity) {
            // context is Activity we get application and registerCallback lifecycle callbacks
            ((Activity) context).getApplication().registerActivityLifecycleCallbacks(lifecycleTracker);
            isCallbackRegistered = true;
            lifecycleTracker.setCurrentActivity(((Activity) context).getClass().getSimpleName());
            // After registration the field holds the application context instead of the Activity.
            context = context.getApplicationContext();
        } else if (context instanceof Application) {
            // context is Application we should register callbacks directly
            ((Application) context).registerActivityLifecycleCallbacks(lifecycleTracker);
            isCallbackRegistered = true;
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // the tracker is only kept for manual forwarding when registration failed
        if (isCallbackRegistered) {
            lifecycleTracker = null;
        }
    }

    private void initReferrer() {
        // Nothing is done once the referrer has been sent.
        if (ReferrerManager.isReferrerSent())
            return;
        if (AnalysisController.getInstance().isKeyEnabled(StringTable.REFERRER_SWITCH_KEY)) {
            String gaid = DeviceInfoUtils.getGaid(context);
            // A null GAID gets one more try after 300 ms. If it is still null or empty, the
            // referrer is loaded instead of opening the connection.
            if (gaid == null) {
                try {
                    Thread.sleep(300);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                gaid = DeviceInfoUtils.getGaid(context);
            }
            if (TextUtils.isEmpty(gaid)) {
                ReferrerManager.loadReferrer(context);
            } else {
                ReferrerManager.startReferrerConnection(context);
            }
        } else {
            ReferrerManager.loadReferrer(context);
        }
    }

    /**
     * Converts the event to a {@link DbOrder} and queues it on the database service;
     * without a service the event is kept in the pending list.
     *
     * @param event the received event.
     */
    @Override
    public void accept(EventRecord event) {
        if (event != null && dbService != null) {
            dbService.enqueue(EventUtils.toDbOrder(event));
        } else if (event != null) {
            // Trimming starts at 257 pending events. Three are removed (down to 254) and the new
            // one is added (255), so the list never exceeds 257.
            if (pendingEvents.size() > MAX_PENDING_SIZE) {
                // drop the three oldest pending events
                int i = 0;
                // ++i < 4 runs for i = 1, 2, 3, which is three removals.
                while (++i < 4) {
                    pendingEvents.remove(0);
                }
            }
            pendingEvents.add(event);
        }
    }

    /**
     * Forwards a manual activity start to the lifecycle tracker.
     * <p>
     * Only has an effect if isCallbackRegistered == false
     */
    protected void onActivityStart() {
        // Read once, as the init thread clears the field after registering the callbacks.
        LifecycleTracker tracker = lifecycleTracker;
        // No effect once lifecycle callbacks are registered, because the callbacks report activity
        // changes themselves.
        if (!isCallbackRegistered) {
            if (tracker != null) {
                tracker.onActivityStarted(null);
            }
        }
    }

    /**
     * Forwards a manual activity stop to the lifecycle tracker.
     * <p>
     * Only has an effect if isCallbackRegistered == false
     */
    protected void onActivityStop() {
        // Local copy for the same reason as in onActivityStart.
        LifecycleTracker tracker = lifecycleTracker;
        if (!isCallbackRegistered) {
            if (tracker != null) {
                tracker.onActivityStopped(null);
            }
        }
    }
}
