// Stand-in for the Play Install Referrer library (com.android.installreferrer).
// It does not speak the real service protocol: the details come from the app's own install record.
package com.android.installreferrer.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(context);
        }
    }

    private final Context context;
    private boolean connected;

    private InstallReferrerClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    // OK when the Play Store is installed, else SERVICE_UNAVAILABLE; answered at once.
    public void startConnection(InstallReferrerStateListener listener) {
        int code = InstallReferrerResponse.OK;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connected = true;
        } catch (PackageManager.NameNotFoundException e) {
            code = InstallReferrerResponse.SERVICE_UNAVAILABLE;
        }
        // The real client reports OK only later, once its service is bound.
        listener.onInstallReferrerSetupFinished(code);
    }

    // Installer package name as the referrer ("" when none is recorded), first install time as the
    // install begin time, click time 0.
    @SuppressWarnings("deprecation")
    public ReferrerDetails getInstallReferrer() throws PackageManager.NameNotFoundException {
        if (!connected) {
            throw new IllegalStateException("Service not connected");
        }
        PackageManager pm = context.getPackageManager();
        String installer = pm.getInstallerPackageName(context.getPackageName());
        // Lookup failure escapes as NameNotFoundException; the real client declares
        // RemoteException instead.
        long installTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        return new ReferrerDetails(installer == null ? "" : installer, 0, installTime / 1000);
    }

    public void endConnection() {
        connected = false;
    }
}
