package com.zaltavik.analysis.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Advertising id and limit-ad-tracking state as the device settings hold them; one instance per
 * process, holding the application context.
 */
public class AdIdProvider {
    private static final String LIMIT_AD_TRACKING = "limit_ad_tracking";
    private static final String ADVERTISING_ID = "advertising_id";

    private static AdIdProvider instance;

    private final Context context;

    private AdIdProvider(Context context) {
        this.context = context;
    }

    public static synchronized AdIdProvider getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so a passed activity is not held for the process's
            // life; later calls ignore their argument.
            instance = new AdIdProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Throws SettingNotFoundException while the device holds no limit-ad-tracking setting.
     */
    public boolean isTrackingEnabled() throws Settings.SettingNotFoundException {
        // Zero in the setting means tracking is not limited; any other value reads as limited.
        return Settings.Secure.getInt(context.getContentResolver(), LIMIT_AD_TRACKING) == 0;
    }

    /**
     * The advertising id, or null when the device holds none.
     */
    public String getId() {
        return Settings.Secure.getString(context.getContentResolver(), ADVERTISING_ID);
    }
}
