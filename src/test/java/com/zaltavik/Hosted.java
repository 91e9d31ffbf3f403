package com.zaltavik;

import android.os.HandlerThread;

import com.zaltavik.analysis.userid.HttpGetTask;
import com.zaltavik.stub.StubServer;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test host: starts the analytics stub once, points the SDK's server setting at it before any SDK class
 * reads it, and clears the SDK's process-wide singletons so each test starts like a new app process.
 */
public final class Hosted {
    public static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        try {
            StubServer server = new StubServer();
            server.start();
            System.setProperty("zaltavik.server", server.baseUrl());
            return server;
        } catch (Exception e) {
            // If the stub cannot start, loading Hosted fails, and so does every test that uses it.
            throw new IllegalStateException(e);
        }
    }

    /** As a @Rule: each test starts in a new app process, which is ended after the test (see endProcess). */
    public static final TestRule PROCESS = (test, description) -> new Statement() {
        @Override
        public void evaluate() throws Throwable {
            newProcess();
            try {
                test.evaluate();
            } finally {
                endProcess();
            }
        }
    };

    public static void newProcess() throws Exception {
        // The old process is ended first, so no SDK thread can write into the fields that are
        // cleared below.
        endProcess();
        // Each entry is a class name and a static field name. A new SDK singleton that is left out
        // here keeps its state into the next test.
        String[][] singletons = {
                {"com.zaltavik.analysis.controller.AnalysisController", "instance"},
                {"com.zaltavik.analysis.tracking.controller.TrackerHolder", "instance"},
                {"com.zaltavik.analysis.network.NetworkMonitor", "instance"},
                {"com.zaltavik.analysis.utils.preferences.PrefsStore", "prefs"},
                {"com.zaltavik.analysis.utils.AdIdProvider", "instance"},
                {"com.zaltavik.analysis.utils.ALYSDCardUtil", "cachedSdPath"},
                {"com.zaltavik.analysis.referrer.ReferrerManager", "task"},
                {"com.zaltavik.analysis.referrer.ReferrerManager", "connector"},
                {"com.zaltavik.report.ReportManager", "instance"},
                {"com.calsario.config.StatsManager", "referrerTask"},
                {"com.calsario.config.StatsManager", "mediaSource"},
                {"com.calsario.config.StatsManager", "campaign"},
                {"com.calsario.config.StatsManager", "installSource"},
                {"com.zaltavik.unity.BaseTraceProxy", "activityRef"},
        };
        for (String[] singleton : singletons) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            // A null receiver sets the static field; a missing class or field throws and fails the
            // test.
            field.set(null, null);
        }
    }

    /**
     * Ends the app process, so none of its work reaches the next one: quits the SDK's looper threads, then lets the
     * requests on HttpGetTask's pool finish, until neither is left. newProcess calls it before it clears the statics,
     * and PROCESS after each test too, since Robolectric's reset drops the pending prefs writes that an SDK thread
     * still in SharedPreferences.apply() waits for, and that thread would then hold DeviceInfoUtils' lock forever.
     */
    public static void endProcess() throws Exception {
        List<String> sdkThreads = Arrays.asList("analysis_controller", "alyhance_controller", "alydbsession",
                "alyhance_sessionevent_observer", "alyanalysis_app_lifecycle", "channelSDK");
        Field pool = HttpGetTask.class.getDeclaredField("executor");
        pool.setAccessible(true);
        // Repeats until one whole pass finds neither an SDK looper thread nor a pool, since
        // finishing one can bring back the other.
        for (boolean ended = false; !ended; ) {
            ended = true;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread instanceof HandlerThread && sdkThreads.contains(thread.getName())) {
                    ((HandlerThread) thread).quit();
                    // join waits until the quit looper thread has really exited before the next
                    // pass.
                    thread.join();
                    ended = false;
                }
            }
            ExecutorService executor = (ExecutorService) pool.get(null);
            if (executor != null) {
                // The field is cleared first, so the next pass only sees a pool created after this
                // one.
                pool.set(null, null);
                executor.shutdown();
                // In-flight requests get up to 30 s; a pool still busy after that is not waited
                // for again.
                executor.awaitTermination(30, TimeUnit.SECONDS);
                ended = false;
            }
        }
    }

    /** Waits up to 30 s of real time, moving the Robolectric clock on, until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        await(what, 50, condition);
    }

    /** As await, moving the clock on stepMillis per step. */
    public static void await(String what, long stepMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Dumps every thread's stack before failing, to show what was still blocked.
                Thread.getAllStackTraces().forEach((t, stack) -> System.err.println(t + " " + Arrays.toString(stack)));
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each step moves the Robolectric clock on, and the 20 ms sleep gives the SDK threads
            // real time to run.
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private Hosted() {
    }
}
