// Stand-in for the AppsFlyer SDK (AppsFlyerLib).
// It has no inner or anonymous classes, so no generated class name comes near AppsFlyerLib$3.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {

    // The registered listener; null means none.
    static AppsFlyerConversionListener ˏॱ;

    // Reports the attribution data to the listener.
    static void access$6600(Map<String, String> map) {
        if (ˏॱ != null) {
            ˏॱ.onAppOpenAttribution(map);
        }
    }

    // Stores the value under the key in the library's own preferences.
    static void access$7900(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
