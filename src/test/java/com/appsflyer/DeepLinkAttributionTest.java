/*
 * Checks the deep-link attribution callback that AppsFlyerLib$3 builds from a collected map {a=1}
 * and a weak reference to the app. The tests call its two methods with received data or an error
 * string, then look at two results: what a conversion listener placed in AppsFlyerLib's static
 * field recorded in heard, and the "deeplinkAttribution" string kept in the "appsflyer-data"
 * preferences.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkAttributionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    /**
     * A mutable HashMap holding a=1, so later changes to it do not fail; the first test expects
     * received a=2 to replace this value, the second expects a=1 to be stored after a failure.
     */
    private final Map<String, String> collected = new HashMap<>(Map.of("a", "1"));
    private final t.d callback = new AppsFlyerLib$3(new AppsFlyerLib(), collected, new WeakReference<>(app));

    private void listen() {
        AppsFlyerLib.ˏॱ = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> attribution) {
                // Recorded as a copy, so later changes to the passed map cannot alter what the
                // assertions compare.
                heard.add(new HashMap<>(attribution));
            }

            @Override
            public void onAttributionFailure(String error) {
                heard.add(error);
            }
        };
    }

    private String stored() {
        SharedPreferences prefs = app.getSharedPreferences("appsflyer-data", 0);
        return prefs.getString("deeplinkAttribution", null);
    }

    @After
    public void noListener() {
        // Clearing the static listener after each test keeps one test's listener from hearing the
        // next test's calls.
        AppsFlyerLib.ˏॱ = null;
    }

    @Test
    public void receivedDataIsMergedStoredAsJsonAndReported() throws Exception {
        listen();
        // Received {a=2, b=3} over collected {a=1}: a is expected to be overwritten and b added,
        // heard once as one map.
        callback.ˋ(Map.of("a", "2", "b", "3"));
        Map<String, String> expected = Map.of("a", "2", "b", "3");
        assertEquals(List.of(expected), heard);
        JSONObject json = new JSONObject(stored());
        // Exactly two keys means the stored JSON holds nothing besides a and b.
        assertEquals(2, json.length());
        assertEquals("2", json.getString("a"));
        assertEquals("3", json.getString("b"));
    }

    @Test
    public void failureIsDroppedWithoutListenerAndReportedWithOne() throws Exception {
        // With no listener installed, a failure is expected to store no attribution at all.
        callback.ˊ("lost");
        assertFalse(app.getSharedPreferences("appsflyer-data", 0).contains("deeplinkAttribution"));

        listen();
        // With a listener, the error string is expected to be heard and the collected {a=1}
        // stored.
        callback.ˊ("boom");
        assertEquals(List.of("boom"), heard);
        assertEquals("1", new JSONObject(stored()).getString("a"));
    }
}
