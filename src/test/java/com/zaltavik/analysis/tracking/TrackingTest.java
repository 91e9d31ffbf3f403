/*
 * Runs the analytics SDK end to end against the stub server and checks session tracking and
 * install-referrer reporting. Each test runs in a fresh process through Hosted.PROCESS with its
 * own advertising id, and requests() keeps only stub requests whose device id ends in that id, so
 * other tests' traffic is not counted. Progress is watched two ways: requests the stub received
 * (sent, last, requests) and rows in the tracking database (rows). await and settle move the
 * Robolectric clock so the SDK's delayed tasks run, while drain, after each test, waits until this
 * test's launch has gone out and no unfailed row is left.
 */
package com.zaltavik.analysis.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;

import com.zaltavik.Hosted;
import com.zaltavik.analysis.referrer.ReferrerManager;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.tracking.controller.TrackerHolder;
import com.zaltavik.analysis.utils.preferences.PrefsStore;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private Application app;
    /**
     * Set per test in setUp; requests() matches device ids against the suffix "_" + gaid.
     */
    private String gaid;

    @Rule
    public final TestRule process = Hosted.PROCESS;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a per-test advertising id, so this test's requests are told apart by their device ids
        gaid = "gaid" + System.nanoTime();
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", gaid);
    }

    /**
     * rows returns -1 while the database cannot be read, and -1 is not 0, so the wait continues
     * until the table can be read and holds no unfailed rows.
     */
    @After
    public void drain() {
        // nothing of this test may still be on its way (it would carry the next test's advertising id)
        await("records drained", () -> sent("launch") > 0 && rows("failtime = 0") == 0);
    }

    @Test
    public void lifecycleRecordsReachSessionEndpointAndRowsAreDeleted() {
        // setup() runs create, start and resume before init, so the SDK never sees this start
        // through its callbacks.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        ALYAnalysis.init(activity.get(), "app", "secret");
        await("launch", () -> sent("launch") == 1);
        // the activity started before the callbacks were registered: the 2.5 s synthetic start takes its place
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        await("foreground", () -> sent("foreground") == 1);
        // Two minutes of clock time is expected to yield exactly one heartbeat.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        await("heartbeat", () -> sent("heartbeat") == 1);
        // Pausing and stopping the only activity is what is expected to send background.
        activity.pause().stop();
        await("background", () -> sent("background") == 1);
        // WHERE 1 is true for every row, so zero means the table is empty.
        await("rows deleted", () -> rows("1") == 0);
        // The first start in this test counts as session 1.
        assertEquals("1", last("launch").get(StringTable.SESSION_COUNT_KEY));
    }

    @Test
    public void firstActivityStartedAfterTheFallbackStartStillEndsInBackground() {
        ALYAnalysis.init(app, "app", "secret");
        await("launch", () -> sent("launch") == 1);
        // no activity has started yet: after 2.5 s the fallback start stands for one
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        await("foreground", () -> sent("foreground") == 1);
        // This activity starts after the fallback foreground, yet its stop is still expected to
        // produce the one background.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        await("background", () -> sent("background") == 1);
    }

    @Test
    public void foregroundAtMostOncePer10sSoNoBackgroundWithoutIt() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ALYAnalysis.init(first.get(), "app", "secret");
        await("launch", () -> sent("launch") == 1);
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        await("foreground", () -> sent("foreground") == 1);
        first.pause().stop();
        await("background", () -> sent("background") == 1);
        // A second activity starting and stopping soon after the first foreground is expected to
        // send no new foreground, and so no background either.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // Gives a second of real time, with the clock moving, so a wrong record would have reached
        // the stub.
        settle();
        assertEquals(1, sent("foreground"));
        assertEquals(1, sent("background"));
    }

    @Test
    public void launchCountGoesUpPerStartAndRestartsOnANewDay() throws Exception {
        ALYAnalysis.init(app, "app", "secret");
        // Waiting for the row's deletion too means the launch is fully handled before the process
        // is replaced.
        await("launch 1 sent and deleted", () -> sent("launch") == 1 && rows("1") == 0);
        // newProcess clears the SDK's statics, while stored preferences and the database stay, so
        // the next init counts as a second start.
        Hosted.newProcess();
        ALYAnalysis.init(app, "app", "secret");
        await("launch 2 sent and deleted", () -> sent("launch") == 2 && rows("1") == 0);
        assertEquals("2", last("launch").get(StringTable.SESSION_COUNT_KEY));
        Hosted.newProcess();
        // PrefsStore is initialised by hand, since the SDK has not started in this process yet.
        PrefsStore.init(app);
        // Moving the stored first-resume day back by one makes this start fall on a new day, so
        // the count restarts at 1 although it is the third launch.
        PrefsStore.putInt(StringTable.PREF_FIRST_RESUME_DAY, PrefsStore.getInt(StringTable.PREF_FIRST_RESUME_DAY) - 1);
        ALYAnalysis.init(app, "app", "secret");
        await("launch 3", () -> sent("launch") == 3);
        assertEquals("1", last("launch").get(StringTable.SESSION_COUNT_KEY));
    }

    @Test
    public void failedSendMarksRowFailedAndNextStartSendsIt() throws Exception {
        Hosted.SERVER.setFailing("/session", true);
        try {
            ALYAnalysis.init(app, "app", "secret");
            // The refused launch is expected to stay as a row with extra_int 1 and a non-zero
            // failtime.
            await("launch marked failed", () -> rows("extra_int = 1 AND failtime > 0 AND msgKey LIKE '%launch'") == 1);
        } finally {
            Hosted.SERVER.setFailing("/session", false);
        }
        // The stub logs refused requests too, so failed counts every launch attempt made while
        // refusing, at least one.
        int failed = sent("launch");
        assertTrue(failed > 0);
        Hosted.newProcess();
        ALYAnalysis.init(app, "app", "secret");
        // The next start sends the stored failed launch plus its own new one: failed + 2 in total.
        await("failed and new launch", () -> sent("launch") == failed + 2);
        await("rows deleted", () -> rows("msgKey LIKE '%launch'") == 0);
    }

    @Test
    public void sessionSendWaitsForNetworkUntilConnectivityBroadcast() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkInfo up = cm.getActiveNetworkInfo();
        // With no active network, the launch is loaded for sending (sendState '2') but not sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        ALYAnalysis.init(app, "app", "secret");
        await("launch loaded for sending", () -> rows("sendState = '2' AND msgKey LIKE '%launch'") == 1);
        settle();
        // Restoring the network alone is not enough: without a connectivity broadcast, the launch
        // stays unsent through the next second.
        shadowOf(cm).setActiveNetworkInfo(up);
        settle();
        assertEquals(0, sent("launch"));
        // The broadcast is what makes the waiting launch go out.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await("launch after broadcast", () -> sent("launch") == 1);
        await("rows deleted", () -> rows("msgKey LIKE '%launch'") == 0);
    }

    @Test
    public void trackerHolderForwardsStartAndStopWhenCallbacksCannotBeRegistered() throws Exception {
        long start = SystemClock.uptimeMillis();
        // Wrapping the application is expected to leave the SDK unable to register activity
        // callbacks, so the test forwards start and stop through TrackerHolder itself.
        ALYAnalysis.init(new ContextWrapper(app), "app", "secret");
        // the tracker is built right after the referrer request; the clock stays put so no synthetic start runs
        long end = System.currentTimeMillis() + 30000;
        while (requests("/referrer", null).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        // 300 ms of real time, with the clock kept still, lets the SDK thread finish building the
        // tracker before the start is forwarded.
        Thread.sleep(300);
        new TrackerHolder().onActivityStart();
        await("foreground", () -> sent("foreground") == 1);
        assertTrue("forwarded start, not the 2.5 s synthetic one", SystemClock.uptimeMillis() - start < 2500);
        new TrackerHolder().onActivityStop();
        await("background", () -> sent("background") == 1);
    }

    @Test
    public void installReferrerSendsInstallerOnceWhenPlayStoreInstalled() throws Exception {
        // A package named com.android.vending is installed and set as this app's installer, which
        // the test expects to be reported as the referrer.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        ALYAnalysis.init(app, "app", "secret");
        // The referrer flag, one launch and an empty table together mean this start's work is done
        // before the restart.
        await("referrer marked sent", () -> ReferrerManager.isReferrerSent() && sent("launch") == 1 && rows("1") == 0);
        assertEquals(1, requests("/referrer", null).size());
        assertEquals("com.android.vending", requests("/referrer", null).get(0).get(StringTable.KEY_REFERRER));
        Hosted.newProcess();
        ALYAnalysis.init(app, "app", "secret");
        await("next launch", () -> sent("launch") == 2);
        // A restarted process is expected to send no second /referrer request.
        assertEquals(1, requests("/referrer", null).size());
    }

    @Test
    public void refusedReferrerGoesAgainOnTheNextStartWithItsRecordTime() throws Exception {
        Hosted.SERVER.setFailing("/referrer", true);
        try {
            ALYAnalysis.init(app, "app", "secret");
            await("referrer refused", () -> !requests("/referrer", null).isEmpty());
            Hosted.newProcess(); // its retries run out while the stub still refuses
        } finally {
            Hosted.SERVER.setFailing("/referrer", false);
        }
        // The stub accepts again, so this new process's start can deliver the referrer.
        ALYAnalysis.init(app, "app", "secret");
        await("referrer sent", ReferrerManager::isReferrerSent);
        List<Map<String, String>> sent = requests("/referrer", null);
        // The first refused request and the last one share a record time, so the record is
        // expected to be resent as stored, not rebuilt.
        assertEquals(sent.get(0).get(StringTable.KEY_RECORD_TIME), sent.get(sent.size() - 1).get(StringTable.KEY_RECORD_TIME));
    }

    @Test
    public void installReferrerFallsBackWithoutPlayStore() {
        // The installer is set but no com.android.vending package is installed.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        ALYAnalysis.init(app, "app", "secret");
        await("referrer", () -> requests("/referrer", null).size() == 1);
        // Without that package the referrer is expected to be sent as an empty string.
        assertEquals("", requests("/referrer", null).get(0).get(StringTable.KEY_REFERRER));
    }

    private List<Map<String, String>> requests(String path, String tag) {
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> request : Hosted.SERVER.requests(path)) {
            // a session record keeps the device id it was built with; other requests carry the current one
            String device = request.get(path.equals("/session") ? StringTable.RECORD_ID_KEY : StringTable.KEY_DEVICE_ID);
            // Requests lacking the id field give null and are skipped; a null tag accepts any tag.
            if (device != null && device.endsWith("_" + gaid)
                    && (tag == null || tag.equals(request.get(StringTable.RECORD_TAG_KEY)))) {
                mine.add(request);
            }
        }
        return mine;
    }

    private int sent(String tag) {
        return requests("/session", tag).size();
    }

    private Map<String, String> last(String tag) {
        List<Map<String, String>> list = requests("/session", tag);
        // Throws if no request has the tag, so callers first await at least one.
        return list.get(list.size() - 1);
    }

    /** Rows of the tracking database matching the condition, or -1 while it cannot be read. */
    private int rows(String where) {
        File file = app.getDatabasePath("alyhance_session_.db");
        // -1 before the database file exists; it never equals an awaited count, so waits keep
        // going.
        if (!file.exists()) return -1;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + StringTable.SESSION_EVENT_KEY + " WHERE " + where, null)) {
            // COUNT(*) always returns one row, so moveToFirst has a row to read.
            cursor.moveToFirst();
            return cursor.getInt(0);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Moves the clock 10 ms per step (so DB passes run) until the condition holds, up to 30 s. */
    private void await(String what, BooleanSupplier condition) {
        Hosted.await(what, 10, condition);
    }

    /** One second of real time, with the clock moving, for work that must not happen. */
    private static void settle() {
        // 50 steps of 10 ms clock and 20 ms sleep: 0.5 s of clock time over about 1 s of real
        // time.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns an interruption into a test failure rather than a silent early return.
            throw new AssertionError(e);
        }
    }
}
