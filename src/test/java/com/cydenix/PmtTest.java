/*
 * Checks that pmt.Start, given the application, shows a toast with the expected text, read back
 * through Robolectric's record of shown toasts.
 */
package com.cydenix;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

// instrumenting com.cydenix makes Robolectric skip pmt's System.loadLibrary
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cydenix")
public class PmtTest {
    @Test
    public void startShowsItsToast() {
        pmt.Start(RuntimeEnvironment.getApplication());
        // showedToast looks for a shown toast with exactly this text, so any change to the message
        // fails the test.
        assertTrue(ShadowToast.showedToast("Modded by SampleModder - Exclusive on www.mods.example"));
    }
}
