package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d {
    private AppsFlyerLib appsFlyerLib;
    private Map attributionData;
    private WeakReference contextReference;
    
    AppsFlyerLib$3(final AppsFlyerLib appsFlyerLib, final Map map, final WeakReference contextReference) {
        this.appsFlyerLib = appsFlyerLib;
        this.attributionData = map;
        this.contextReference = contextReference;
    }
    
    @Override
    public final void ˊ(final String error) {
        // Without a registered listener, the failure is dropped and the data gathered so far is
        // not stored.
        if (AppsFlyerLib.ˏॱ != null) {
            this.storeAttributionData(this.attributionData);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }
    }
    
    @Override
    public final void ˋ(final Map<String, String> map) {
        // Received entries overwrite same-named keys in the shared map, which is then stored and
        // passed on.
        for (final String s : map.keySet()) {
            this.attributionData.put(s, map.get(s));
        }
        this.storeAttributionData(this.attributionData);
        AppsFlyerLib.access$6600(this.attributionData);
    }
    
    // Stores the collected attribution data as JSON while the context is still alive.
    private void storeAttributionData(final Map<String, String> map) {
        if (this.contextReference.get() != null) {
            final String string = new JSONObject(map).toString();
            com.appsflyer.AppsFlyerLib.access$7900((Context)this.contextReference.get(), "deeplinkAttribution", string);
        }
    }
}
