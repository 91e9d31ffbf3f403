/*
 * Drives b's tracker through screen broadcasts and checks what reaches ad sessions and a listener.
 * Sessions are registered in the shared collection read through a_2.a().b(), and each session's
 * state publisher reports the last screen state it was given, or null if none. The listener's
 * Booleans record each change the tracker passes on. The shared collection is cleared at both
 * ends, so sessions from other tests do not count.
 */
package com.iab.omid.library.ironsrc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling the main looper runs the broadcast's delivery before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static com.iab.omid.library.ironsrc.adsession.a_2 newSession() {
        com.iab.omid.library.ironsrc.adsession.a_2 session = new com.iab.omid.library.ironsrc.adsession.a_2();
        // Adding to the shared collection makes the session one the test expects to receive screen
        // states.
        a_2.a().b().add(session);
        return session;
    }

    @Test
    public void screenChangesArePushedToSessionsAndListenerUntilStopped() {
        // Cleared first so sessions left by an earlier test cannot affect what is checked.
        a_2.a().b().clear();
        com.iab.omid.library.ironsrc.adsession.a_2 session = newSession();
        List<Boolean> heard = new ArrayList<>();
        b tracker = b.a();
        tracker.a(app);
        tracker.a(heard::add);
        tracker.b();
        // Right after tracker.b(), a session already registered is expected to read TRUE.
        assertEquals(Boolean.TRUE, session.getAdSessionStatePublisher().isScreenOn());

        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(Boolean.FALSE, session.getAdSessionStatePublisher().isScreenOn());
        assertFalse(tracker.d());
        // an unchanged state is not pushed again: a session added now hears nothing
        com.iab.omid.library.ironsrc.adsession.a_2 late = newSession();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertNull(late.getAdSessionStatePublisher().isScreenOn());

        // The first real change after the late session was added is expected to reach it as TRUE.
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals(Boolean.TRUE, late.getAdSessionStatePublisher().isScreenOn());
        assertTrue(tracker.d());
        broadcast(Intent.ACTION_SCREEN_OFF);
        // SCREEN_OFF then USER_PRESENT is expected to count as off then on, giving four changes in
        // all: false, true, false, true; the repeated off added none.
        broadcast(Intent.ACTION_USER_PRESENT);
        assertEquals(Boolean.TRUE, session.getAdSessionStatePublisher().isScreenOn());
        assertEquals(Arrays.asList(false, true, false, true), heard);

        // After tracker.c(), a further SCREEN_OFF is expected to change neither d() nor the
        // listener's four entries.
        tracker.c();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertTrue(tracker.d());
        assertEquals(4, heard.size());
        // Cleared again so later tests start with no sessions from this one.
        a_2.a().b().clear();
    }
}
