package com.zaltavik.analysis.referrer;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Utility class to detect whether Google Play Services is available on the device.
 */
public class PlayServicesCheck {

    /**
     * Checks whether Google Play Services is available on the device.
     *
     * @param context Any valid Android context (e.g., Activity or Application)
     * @return 1 if Play Services is available, 0 if unavailable, -1 on error
     */
    public static int getAvailability(Context context) {
        // Stays -1 if the call throws, for example when the Play Services library is absent.
        // Callers must treat -1 apart from 0, which means the check ran and Play Services was
        // unavailable.
        int result = -1;
        try {
            // Query Play Services availability
            int status = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);

            // Convert status to boolean-like int (1 = available, 0 = unavailable)
            result = status == ConnectionResult.SUCCESS ? 1 : 0;
        } catch (Throwable ignored) {
            // Return -1 if any error occurs (e.g., missing library or exception)
        }
        return result;
    }
}
