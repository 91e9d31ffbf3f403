// Stand-in for the AppsFlyer SDK (AppsFlyerConversionListener).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> attribution);

    void onAttributionFailure(String error);
}
