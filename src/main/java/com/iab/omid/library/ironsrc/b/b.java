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
    private Context b_3;
    // true while the receiver is registered
    private boolean d;
    private a_2 f;
    private BroadcastReceiver c;
    // true while the screen is off
    private boolean e;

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
    private void a(boolean e) {
        // Repeated broadcasts with an unchanged state are ignored, so sessions are notified only
        // on a change.
        if (this.e != e) {
            this.e = e;
            // While inactive, the new state is still recorded but nobody is notified.
            if (this.d) {
                g();
                if (this.f != null) {
                    // The listener gets the screen-on flag, the inverse of the stored screen-off
                    // state.
                    this.f.a(d());
                }
            }
        }
    }

    // Registers a receiver for screen off, screen on and user present broadcasts.
    private void e() {
        this.c = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    b.this.a(true);
                } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction()) || "android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                    // USER_PRESENT follows an unlock, so the screen counts as on right away.
                    if (!"android.intent.action.SCREEN_ON".equals(intent.getAction())) {
                        b.this.a(false);
                        return;
                    }
                    // a screen that turns on behind the lock screen still counts as off
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
                    // Without a keyguard service, SCREEN_ON leaves the state unchanged, and only
                    // USER_PRESENT clears it.
                    if (keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                        b.this.a(false);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // Needs a(Context) to have run first; otherwise b_3 is null here.
        this.b_3.registerReceiver(this.c, intentFilter);
    }

    private void f() {
        // Does nothing if no context was set or no receiver is registered.
        if (!(this.b_3 == null || this.c == null)) {
            this.b_3.unregisterReceiver(this.c);
            this.c = null;
        }
    }

    // Pushes the current screen state to every ad session's state publisher.
    private void g() {
        boolean screenOn = !this.e;
        Iterator it = com.iab.omid.library.ironsrc.b.a_2.a().b().iterator();
        while (it.hasNext()) {
            ((com.iab.omid.library.ironsrc.adsession.a_2) it.next()).getAdSessionStatePublisher().a(screenOn);
        }
    }

    public void a(@NonNull Context context) {
        this.b_3 = context.getApplicationContext();
    }

    public void a(a_2 f) {
        this.f = f;
    }

    /**
     * Sessions receive the current state right after the receiver is registered.
     */
    public void b() {
        e();
        this.d = true;
        g();
    }

    /**
     * Resets to screen-on and drops the listener, so the next start begins from that state.
     */
    public void c() {
        f();
        this.d = false;
        this.e = false;
        this.f = null;
    }

    public boolean d() {
        return !this.e;
    }
}
