package com.iab.omid.library.ironsrc.b;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import java.util.Iterator;

// Tracks whether the screen is off and forwards the state to the running ad sessions.
public class b {
    /**
     * The static instance holds only the application context, which a(Context) sets.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static b a = new b();
    private Context context;
    // true while the receiver is registered
    private boolean active;
    private a_2 listener;
    private BroadcastReceiver receiver;
    // true while the screen is off
    private boolean screenOff;

    // Receives the new screen state (true when the screen is on).
    public interface a_2 {
        void a(boolean screenOn);
    }

    private b() {
    }

    public static b a() {
        return a;
    }

    // Stores a changed screen-off state and, while active, notifies the sessions and the listener.
    private void setScreenOff(boolean screenOff) {
        // Repeated broadcasts with an unchanged state are ignored, so sessions are notified only
        // on a change.
        if (this.screenOff != screenOff) {
            this.screenOff = screenOff;
            // While inactive, the new state is still recorded but nobody is notified.
            if (this.active) {
                notifySessions();
                if (this.listener != null) {
                    // The listener gets the screen-on flag, the inverse of the stored screen-off
                    // state.
                    this.listener.a(d());
                }
            }
        }
    }

    // Registers a receiver for screen off, screen on and user present broadcasts.
    private void registerScreenReceiver() {
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    b.this.setScreenOff(true);
                } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction()) || "android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                    // USER_PRESENT follows an unlock, so the screen counts as on right away.
                    if (!"android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                        b.this.setScreenOff(false);
                        return;
                    }
                    // a screen that turns on behind the lock screen still counts as off
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
                    // Without a keyguard service, SCREEN_ON leaves the state unchanged, and only
                    // USER_PRESENT clears it.
                    if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                        b.this.setScreenOff(false);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // Needs a(Context) to have run first; otherwise context is null here.
        this.context.registerReceiver(this.receiver, intentFilter);
    }

    private void unregisterScreenReceiver() {
        // Does nothing if no context was set or no receiver is registered.
        if (!(this.context == null || this.receiver == null)) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    // Pushes the current screen state to every ad session's state publisher.
    private void notifySessions() {
        boolean screenOn = !this.screenOff;
        Iterator it = com.iab.omid.library.ironsrc.b.a_2.a().b().iterator();
        while (it.hasNext()) {
            ((com.iab.omid.library.ironsrc.adsession.a_2) it.next()).getAdSessionStatePublisher().a(screenOn);
        }
    }

    public void a(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Sessions receive the current state right after the receiver is registered.
     */
    public void b() {
        registerScreenReceiver();
        this.active = true;
        notifySessions();
    }

    /**
     * Resets to screen-on and drops the listener, so the next start begins from that state.
     */
    public void c() {
        unregisterScreenReceiver();
        this.active = false;
        this.screenOff = false;
        this.listener = null;
    }

    public boolean d() {
        return !this.screenOff;
    }
}
