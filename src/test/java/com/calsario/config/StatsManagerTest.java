package com.calsario.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.zaltavik.Hosted;
import com.zaltavik.analysis.network.NetworkMonitor;
import com.zaltavik.analysis.strings.StringTable;
import com.zaltavik.analysis.utils.preferences.PrefsStore;
import com.zaltavik.sdk.ALYAnalysis;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final TestRule process = Hosted.PROCESS;

    // Lets the SDK threads finish what is due (a running init step), then starts a new process.
    private void restart() throws Exception {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().isAlive()) shadowOf(looper).idle();
        }
        Hosted.newProcess();
    }

    // Ships the promotion config as a real asset: a zip with assets/<CONFIG_FILE> added to the app's assets.
    private void shipConfig(boolean promotion) throws Exception {
        File zip = File.createTempFile("stats", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/" + StringTable.CONFIG_FILE));
            out.write(("{\"analysis_info\":{\"promotion\":" + promotion
                    + ",\"media_source\":\"m\",\"campaign\":\"c\"}}").getBytes(StandardCharsets.UTF_8));
        }
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(app.getAssets(), zip.getPath());
    }

    private void setNetwork(boolean connected) {
        NetworkInfo info = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // StatsManager's install reports: /referrer requests without the referrer record's own "referrer" param.
    private static long installs() {
        return Hosted.SERVER.requests("/referrer").stream().filter(p -> !p.containsKey(StringTable.KEY_REFERRER)).count();
    }

    private static long d1Rows() {
        return Hosted.SERVER.rows().stream().filter(r -> r.split("\u0001")[3].equals("D1")).count();
    }

    // Moves the clock 1.5 s on, past the SDK's delayed tasks, so that a wrong request would have gone out.
    private static void settle() {
        long end = SystemClock.uptimeMillis() + 1500;
        Hosted.await("time", () -> SystemClock.uptimeMillis() >= end);
    }

    private void init() {
        ALYAnalysis.init(app, "stats-key", "stats-secret");
    }

    @Test
    public void promotedAppSendsInstallOnceNetworkIsThereAndOnlyOnce() throws Exception {
        long before = installs();
        shipConfig(true);
        setNetwork(false);
        init();
        Hosted.await("promotion stored", StatsManager::isApkPromotion);
        settle();
        assertEquals("no install report without network", before, installs());

        setNetwork(true);
        Hosted.await("install marked sent", () -> "1".equals(PrefsStore.getString(StringTable.INSTALL_SENT_KEY)));
        assertEquals(before + 1, installs());

        StatsManager.sendInstall();
        restart();
        init();
        Hosted.await("restarted", () -> NetworkMonitor.getInstance().isRegistered());
        settle();
        assertEquals("install sent once", before + 1, installs());
        // the restarted process answers from what was stored
        assertEquals("m", StatsManager.getMediaSource());
        assertEquals("c", StatsManager.getCampaign());
        assertNull(StatsManager.getInstallSource());
        StatsManager.setStoredInt(7);
        assertEquals(7, StatsManager.getStoredInt(app));
    }

    @Test
    public void switchingPromotionOffLogsD1AndSendsNoInstall() throws Exception {
        shipConfig(true);
        setNetwork(false);
        init();
        Hosted.await("promotion on and user id", () -> StatsManager.isApkPromotion() && !TextUtils.isEmpty(ALYAnalysis.getUserId()));
        settle();
        long installs = installs();
        long d1 = d1Rows();

        restart();
        shipConfig(false);
        setNetwork(true);
        init();
        Hosted.await("D1 uploaded", () -> d1Rows() == d1 + 1);
        assertFalse(StatsManager.isApkPromotion());
        settle();
        assertEquals(installs, installs());
    }
}
