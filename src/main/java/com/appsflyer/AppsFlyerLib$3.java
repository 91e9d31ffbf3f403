package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$3 implements t.d {
    private AppsFlyerLib ˋ;
    private Map ˎ;
    private WeakReference ॱ;
    
    AppsFlyerLib$3(final AppsFlyerLib appsFlyerLib, final Map map, final WeakReference contextReference) {
        this.ˋ = appsFlyerLib;
        this.ˎ = map;
        this.ॱ = contextReference;
    }
    
    @Override
    public final void ˊ(final String error) {
        // Without a registered listener, the failure is dropped and the data gathered so far is
        // not stored.
        if (AppsFlyerLib.ˏॱ != null) {
            this.ˏ(this.ˎ);
            AppsFlyerLib.ˏॱ.onAttributionFailure(error);
        }
    }
    
    @Override
    public final void ˋ(final Map<String, String> map) {
        // Received entries overwrite same-named keys in the shared map, which is then stored and
        // passed on.
        for (final String s : map.keySet()) {
            this.ˎ.put(s, map.get(s));
        }
        this.ˏ(this.ˎ);
        AppsFlyerLib.access$6600(this.ˎ);
    }
    
    // Stores the collected attribution data as JSON while the context is still alive.
    private void ˏ(final Map<String, String> map) {
        if (this.ॱ.get() != null) {
            final String string = new JSONObject(map).toString();
            com.appsflyer.AppsFlyerLib.access$7900((Context)this.ॱ.get(), "deeplinkAttribution", string);
        }
    }
}
