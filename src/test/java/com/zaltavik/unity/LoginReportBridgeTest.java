package com.zaltavik.unity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.unity3d.player.UnityPlayer;
import com.zaltavik.Hosted;
import com.zaltavik.account.ALYLogin;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.NetworkChangeListener;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.report.ReportManager;
import com.zaltavik.sdk.ALYAnalysis;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LoginReportBridgeTest {
    private static final String LV = "{\"array\":[{\"k\":\"lv\",\"v\":\"3\"},{\"k\":\"\",\"v\":\"x\"},{\"k\":\"e\"}]}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final String id = "t" + System.nanoTime();

    @Rule
    public final TestRule process = Hosted.PROCESS;

    @Before
    public void listen() {
        UnityPlayer.currentActivity = null;
        ReportManager.getInstance().setReportListener((event, args) -> heard.add(event + "|" + args));
    }

    private static long rows(String key) {
        return Hosted.SERVER.rows().stream().filter(r -> r.split("\u0001")[3].equals(key)).count();
    }

    private static Map<String, String> report(String name) { // the one /report request so named
        List<Map<String, String>> found = Hosted.SERVER.requests("/report");
        found.removeIf(r -> !name.equals(r.get("name")));
        assertEquals(1, found.size());
        return found.get(0);
    }

    private long heard(String event) {
        return heard.stream().filter(h -> h.startsWith(event + "|")).count();
    }

    @Test
    public void everyLoginUploadsOneLoginEventButHuaweiWithAnEmptyIdOnlyLogsItsError() {
        ALYAnalysis.init(app, "login-app", "login-channel");
        long before = rows("login");
        String[] ids = {"appId", "cpId", "gameServerId", "playerId"};
        for (int i = 0; i < 4; i++) {
            String[] a = {"app", "cp", "server", "player"};
            a[i] = i % 2 == 0 ? "" : null;
            ALYLogin.huaWeiLogin(a[0], a[1], a[2], a[3], "name", "9", "token", "1");
            ALYLogin.huaWeiLoginNonAuth(a[0], a[1], a[2], a[3]);
            String error = "huaWeiLogin failed, " + ids[i] + " can't be null or empty.";
            assertEquals(2, ShadowLog.getLogsForTag("ALYAnalysis").stream().filter(l -> l.msg.equals(error)).count());
        }
        ALYLogin.commonLogin("custom", "p1", "x");
        ALYLogin.facebookLogin("p2", "fb", "token");
        ALYLogin.facebookLogin(app, "p2", "fb", "token");
        ALYLogin.guestLogin("p3");
        ALYLogin.guestLogin(app, "p3");
        ALYLogin.portalLogin("p4", "token");
        ALYLogin.portalLogin(app, "p4", "token");
        ALYLogin.twitterLogin("p5", 7L, "name", "token");
        ALYLogin.twitterLogin(app, "p5", 7L, "name", "token");
        ALYLogin.huaWeiLogin("app", "cp", "server", "p6", "name", "9", "token", "1");
        ALYLogin.huaWeiLoginNonAuth("app", "cp", "server", "p6");
        Hosted.await("11 login rows", () -> rows("login") - before >= 11);
        assertEquals(11, rows("login") - before);
    }

    @Test
    public void eachLogReportWaitsForTheUserIdThenSendsOneRequestWithItsParamsAndTellsTheListener() throws Exception {
        ALYAnalysis.init(app, "", "report-channel"); // user_id takes the app id: empty, so each waits
        HashMap<String, String> extra = new HashMap<>(Collections.singletonMap("lv", "3"));
        ReportManager reports = ReportManager.getInstance();
        reports.logReport(app, id + "a", "ev", "tg");
        reports.logReportWithTag(app, id + "b", "vb", "ev", "tg");
        reports.logReportWithExtras(app, id + "c", "vc", "ev", "tg", extra);
        reports.logReportWithMap(app, id + "d", "ev", "tg", extra);
        reports.logReportWithGameId(app, id + "e", "game", "ev", "tg");
        assertEquals(5, heard.stream().filter(h -> h.contains("wait")).count());
        Hosted.await("5 results", () -> heard("result") == 5);
        for (String s : new String[] {"a", "b", "c", "d", "e"}) {
            Map<String, String> r = report(id + s);
            assertEquals("ev|tg|report-channel|" + ALYAnalysis.getUserId(),
                    r.get("event") + "|" + r.get("tag") + "|" + r.get("channel_code") + "|" + r.get("user_id"));
            assertEquals("bc".contains(s) ? "v" + s : null, r.get("value"));
            assertEquals("cd".contains(s) ? "{\"lv\":\"3\"}" : null, r.get("params"));
        }
        assertEquals(ALYAnalysis.getDid(app), new JSONObject(report(id + "a").get("device_info")).getString("device_id"));
        assertEquals(5, heard("summary"));
        assertEquals(10, heard("request_start"));
    }

    @Test
    public void failedReportIsTriedFiveTimesThenEndsWithMaxRetryAtTheNextNetworkChange() throws Exception {
        ALYAnalysis.init(app, "report-app", "report-channel");
        Hosted.SERVER.setFailing("/report", true);
        try {
            ReportManager.getInstance().logReport(app, id, "ev", "tg");
            Hosted.await("the max retry result", () -> {
                app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
                return heard("result") > 0;
            });
        } finally {
            Hosted.SERVER.setFailing("/report", false);
        }
        assertEquals(5, Hosted.SERVER.requests("/report").stream().filter(r -> id.equals(r.get("name"))).count());
        assertEquals("result|result: max retry times reached", heard.get(heard.size() - 1));
    }

    @Test
    public void reportHeldWhileSendingIsOffOutlivesANetworkChangeAndGoesOnceTheNetworkIsBack() {
        ALYAnalysis.init(app, "report-app", "report-channel");
        Hosted.await("network monitor registered", () -> NetworkMonitor.getInstance().isRegistered());
        NetworkInfo network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // the network drops again while its coming back is being told
        NetworkChangeListener drop = (connected, wifi) -> shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        NetworkMonitor.getInstance().addListener(drop);
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        ReportManager.getInstance().logReport(app, id, "ev", "tg");
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        NetworkMonitor.getInstance().removeListener(drop);
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        Hosted.await("a result", () -> {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            return heard("result") > 0;
        });
        assertEquals(id, report(id).get("name"));
    }

    @Test
    public void everyBridgeCallReachesTheSdkThroughTheUnityPlayerActivity() {
        Robolectric.buildActivity(Activity.class).setup();
        // destroyed, so the framework's list (the fallback) holds only the other activity
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().destroy().get();
        UPTraceProxy.initTrace("up-key", "up-token", "unity-app", "unity-channel", 0);
        assertSame(UnityPlayer.currentActivity, UPTraceProxy.getActivity());
        assertEquals("unity-app", AnalysisController.getInstance().getConfig().appId);

        long logins = rows("login");
        UPTraceProxy.logKey(id + "k");
        UPTraceProxy.logMap(id + "m", LV);
        UPTraceProxy.logString(id + "s", "v");
        UPTraceProxy.logReport(id + "1", "ev", "tg");
        UPTraceProxy.logReportWithExtraJson(id + "2", "ev", "tg", LV);
        UPTraceProxy.logReportWithServer(id + "3", "val", "ev", "tg");
        UPTraceProxy.logReportWithServerAndExtraJson(id + "4", "val", "ev", "tg", LV);
        UPTraceProxy.portalLogin("p", "token");
        UPTraceProxy.facebookLogin("p", "fb", "token");
        UPTraceProxy.twitterLogin("p", "12", "name", "token");
        UPTraceProxy.guestLogin("p");
        UPTraceProxy.commonLogin("custom", "p", "x");
        UPTraceProxy.huaWeiLogin("app", "cp", "server", "p", "name", "9", "token", "1");
        UPTraceProxy.huaWeiLoginNonAuth("app", "cp", "server", "p");
        Hosted.await("the events, logins and reports", () -> rows("login") - logins >= 7
                && rows(id + "k") + rows(id + "m") + rows(id + "s") == 3 && heard("result") == 4);
        assertEquals(7, rows("login") - logins);
        Map<String, String> r = report(id + "4"); // as logReportWithExtras(key, value, event, tag, map)
        assertEquals("val|ev|tg|{\"lv\":\"3\"}", r.get("value") + "|" + r.get("event") + "|" + r.get("tag") + "|" + r.get("params"));

        UPTraceProxy.setCustomerId("customer-" + id);
        assertEquals("customer-" + id, UPTraceProxy.getCustomerId());
        UPTraceProxy.disableAccessPrivacyInformation();
        assertTrue(AnalysisController.getInstance().getConfig().disableAccessPrivacy);
        Hosted.await("the user id", () -> !TextUtils.isEmpty(ALYAnalysis.getUserId()));
        assertEquals(ALYAnalysis.getUserId(), UPTraceProxy.getUserId());
        assertEquals(ALYAnalysis.getOpenId(app), UPTraceProxy.getOpenId());
    }

    @Test
    public void initTraceFallsBackToTheFrameworksCurrentActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UPTraceProxy.initTrace("up-key", "up-token", "unity-app", "unity-channel", 0);
        assertSame(activity, UPTraceProxy.getActivity());
        assertSame(app, AnalysisController.getInstance().getContext());
    }

    @Test
    public void convertJsonToMapKeepsFilledEntriesAndGivesNullOnBadInput() {
        assertEquals(Collections.singletonMap("lv", "3"), UPTraceProxy.convertJsonToMap(LV));
        for (String bad : new String[] {null, "", "not json", "{}", "{\"array\":[]}", "{\"array\":[1]}"}) {
            assertNull(bad, UPTraceProxy.convertJsonToMap(bad));
        }
    }
}
