package com.zaltavik.sdk;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.zaltavik.Hosted;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.GetUerIdListener;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.stub.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The core jobs run from ALYAnalysis to their result at the stub server (Hosted.SERVER). */
@RunWith(RobolectricTestRunner.class)
public class ALYAnalysisTest {
    private static final StubServer S = Hosted.SERVER;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final String k = "k" + System.nanoTime();

    @Rule
    public final TestRule process = Hosted.PROCESS;

    private static int n(String path) {
        return S.requests(path).size();
    }

    /** Fields of the uploaded rows with this key: net, type, ts, key, value, extras, deviceId. */
    private static List<String[]> rows(String key) {
        List<String[]> found = new ArrayList<>();
        for (String row : S.rows()) if (row.split("\u0001", -1)[3].equals(key)) found.add(row.split("\u0001", -1));
        return found;
    }

    /** Rows of the event table matching the condition, read from the app's database file; -1 if unreadable. */
    private int dbRows(String where) {
        File file = ctx.getDatabasePath("alyanalysis_.db");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT COUNT(*) FROM aly_event WHERE " + where, null)) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Init in a new app; wait until the config is applied, the init and user-id events are uploaded, the table empty. */
    private void startUp() {
        int init = rows("_init").size(), uid = rows("_user_id").size();
        ALYAnalysis.init(ctx, "app1", "ch1");
        Hosted.await("start-up events uploaded", () -> rows("_init").size() > init
                && rows("_user_id").size() > uid && dbRows("1") == 0
                && AnalysisController.getInstance().getConfig().configVersion != null);
    }

    @Test
    public void initFetchesUserIdAndConfigOnDebugUrls_nextStartReappliesSavedConfigAndKeepsUserId_otherZonePlainUrls() throws Exception {
        S.disableKey(k);
        int userIds = n("/debug/userid"), plainUserIds = n("/userid"), configs = n("/config");
        int posts = n("/debug/events"), plainPosts = n("/events");
        startUp();
        String userId = ALYAnalysis.getUserId();
        assertTrue(userId.startsWith("U"));
        assertTrue(n("/debug/events") > posts && n("/config") > configs);
        File saved = new File(ctx.getFilesDir(), "alyanalysis_config_.txt");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains(k));

        String savedVersion = AnalysisController.getInstance().getConfig().configVersion;
        S.disableKey(k + "x"); // the server's config moves on, so the saved one is told apart from it
        Hosted.newProcess();
        List<Object> applied = new CopyOnWriteArrayList<>();
        AnalysisController.getInstance().getConfig().remoteConfig = new ConcurrentHashMap<String, Object>() {
            @Override
            public Object put(String key, Object value) {
                if (key.equals(StringTable.KEY_CONFIG_VERSION)) applied.add(value);
                return super.put(key, value);
            }
        };
        ALYAnalysis.initWithZone(ctx, "app1", "ch1", 2);
        Hosted.await("saved and fetched configs applied", () -> applied.size() >= 2);
        assertEquals(Arrays.asList(savedVersion, String.valueOf(Integer.parseInt(savedVersion) + 1)), applied.subList(0, 2));
        Hosted.await("user id restored", () -> userId.equals(ALYAnalysis.getUserId()));
        ALYAnalysis.log(k + "p");
        Hosted.await("event sent", () -> rows(k + "p").size() == 1);
        assertEquals(plainPosts + 1, n("/events")); // none from the first start, one from the second
        assertEquals(userIds + 1, n("/debug/userid")); // the stored user id is not asked again
        assertEquals(plainUserIds, n("/userid"));
    }

    @Test
    public void everyLogFormAndCountGoInOnePost_withTheirTypes_thenRowsAreDeleted() {
        startUp();
        int posts = n("/debug/events");
        Map<String, String> map = Collections.singletonMap("a", "1");
        ALYAnalysis.log(k + "key");
        ALYAnalysis.log(k + "str", "v");
        ALYAnalysis.log(k + "map", map);
        ALYAnalysis.log(k + "list", Arrays.asList(map, map));
        ALYAnalysis.count(k + "count");
        String[] keys = {"key", "str", "map", "list", "count"}, types = {"3", "4", "5", "5", "6"};
        Hosted.await("all sent", () -> Arrays.stream(keys).allMatch(s -> rows(k + s).size() == 1));
        Hosted.await("table emptied", () -> dbRows("1") == 0);
        assertEquals(posts + 1, n("/debug/events"));
        for (int i = 0; i < keys.length; i++) {
            String[] row = rows(k + keys[i]).get(0);
            assertEquals(keys[i], types[i], row[1]);
            assertEquals(keys[i], i > 0, !row[4].isEmpty());
        }
    }

    @Test
    public void userIdListenersCalledBack_alsoWhenRegisteredAfter_butNotOnceUnregistered() {
        List<String> early = new CopyOnWriteArrayList<>(), late = new ArrayList<>(), gone = new ArrayList<>();
        GetUerIdListener removed = gone::add;
        ALYAnalysis.registGetUserIdListener(early::add);
        ALYAnalysis.registGetUserIdListener(removed);
        ALYAnalysis.unregistGetUserIdListener(removed);
        startUp();
        String userId = ALYAnalysis.getUserId();
        assertEquals(Collections.singletonList(userId), early);
        assertTrue(gone.isEmpty());
        ALYAnalysis.registGetUserIdListener(late::add);
        assertEquals(Collections.singletonList(userId), late);
    }

    @Test
    public void newCustomerIdIsKeptAndAsksUserIdAgain_withoutDeviceFieldsOncePrivacyIsOff() throws Exception {
        startUp();
        List<Map<String, String>> asked = S.requests("/debug/userid");
        int fullInfo = asked.get(asked.size() - 1).get("info").length();
        ALYAnalysis.disableAccessPrivacyInformation();
        ALYAnalysis.setCustomerId(k);
        assertEquals(k, ALYAnalysis.getCustomerId());
        int uid = rows("_user_id").size();
        Hosted.await("user id asked again", () -> rows("_user_id").size() > uid && dbRows("1") == 0);
        assertEquals(asked.size() + 1, n("/debug/userid"));
        List<Map<String, String>> now = S.requests("/debug/userid");
        assertTrue(now.get(now.size() - 1).get("info").length() < fullInfo / 4); // only the app version is left

        Hosted.newProcess();
        ALYAnalysis.init(ctx, "app1", "ch1");
        Hosted.await("customer id restored", () -> k.equals(ALYAnalysis.getCustomerId()));
    }

    @Test
    public void extrasReachLaterEvents_debugModeLogsEvents_idGettersAnswer() {
        startUp();
        ALYAnalysis.enalbeDebugMode(true);
        try {
            ALYAnalysis.log(k + "none");
            ALYAnalysis.setExtra(Collections.singletonMap("lvl", "9"));
            assertEquals("9", ALYAnalysis.getExtraMap().get("lvl"));
            ALYAnalysis.log(k + "extra");
            ALYAnalysis.clearExtra();
            assertTrue(ALYAnalysis.getExtraMap().isEmpty());
            ALYAnalysis.enalbeDebugMode(false);
            ALYAnalysis.log(k + "cleared");
        } finally {
            ALYAnalysis.enalbeDebugMode(false);
        }
        Hosted.await("sent", () -> rows(k + "cleared").size() == 1 && rows(k + "extra").size() == 1);
        assertEquals("", rows(k + "none").get(0)[5]);
        int withExtra = rows(k + "extra").get(0)[5].length();
        assertTrue(withExtra > rows(k + "cleared").get(0)[5].length()); // cipher text grows with the plain text
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("ALYAnalysis").forEach(l -> logged.add(l.msg));
        assertTrue(logged.contains("logEvent key: " + k + "extra"));
        assertFalse(logged.contains("logEvent key: " + k + "cleared"));

        assertEquals("ch1", ALYAnalysis.getAid(ctx));
        assertEquals(rows(k + "none").get(0)[6], ALYAnalysis.getDid(ctx));
        assertFalse(ALYAnalysis.getOpenId(ctx).isEmpty());
        assertEquals(ALYAnalysis.getOpenId(ctx), ALYAnalysis.getOpenId());
        assertEquals("app1", ALYAnalysis.getProductId());
    }

    @Test
    public void networkMonitorRegisteredAgainAfterUnregisterTellsItsListeners() {
        NetworkMonitor monitor = NetworkMonitor.getInstance();
        List<Boolean> told = new CopyOnWriteArrayList<>();
        NetworkChangeListener listener = (connected, wifi) -> told.add(connected);
        monitor.removeListener(listener); // none was ever added
        monitor.addListener(listener);
        monitor.register(ctx);
        monitor.unregister(ctx);
        monitor.register(ctx);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Hosted.await("listener told", () -> !told.isEmpty());
    }

    @Test
    public void debugFlagFileInTheAppsExternalFilesDirTurnsDebugModeOnAtInit() throws Exception {
        assertTrue(new File(ctx.getExternalFilesDir(null), StringTable.DEBUG_FLAG_FILE).createNewFile());
        try {
            ALYAnalysis.init(ctx, "app1", "ch1");
            Hosted.await("debug mode on", () -> ALYSDKConstant.debugMode);
        } finally {
            ALYAnalysis.enalbeDebugMode(false);
        }
    }

    @Test
    public void invalidKeysAndKeysSwitchedOffRemotelyAreDropped() {
        String off = k + "off", max = k + "m".repeat(128 - k.length()), tooLong = max + "x";
        S.disableKey(off);
        startUp();
        int empty = rows("").size();
        for (String key : new String[]{"", k + "\tx", tooLong, off, k + " ok", max}) ALYAnalysis.log(key);
        Hosted.await("valid keys sent", () -> rows(k + " ok").size() == 1 && rows(max).size() == 1);
        assertEquals(empty, rows("").size());
        assertEquals(0, rows(k + "\tx").size() + rows(tooLong).size() + rows(off).size());
    }

    @Test
    public void failedUploadLeavesRowsMarkedFailed_andTheyGoAgainAfter20s() throws Exception {
        startUp();
        S.setFailing("/debug/events", true);
        long failedAt;
        try {
            ALYAnalysis.log(k + "1");
            Hosted.await("rows marked failed", () -> dbRows("failtime > 0 AND sendState = '1' AND extra_int = 1") == 1);
            failedAt = System.currentTimeMillis();
        } finally {
            S.setFailing("/debug/events", false);
        }
        ALYAnalysis.log(k + "2");
        Hosted.await("new event sent", () -> rows(k + "2").size() == 1);
        assertEquals(0, rows(k + "1").size());
        Thread.sleep(Math.max(0, failedAt + 20500 - System.currentTimeMillis()));
        ALYAnalysis.log(k + "3");
        Hosted.await("failed rows sent again", () -> rows(k + "1").size() == 1 && rows(k + "3").size() == 1);
        Hosted.await("table emptied", () -> dbRows("1") == 0);
    }
}
