// Stand-in for the OMID SDK bundled with IronSource (ad session state publisher).
package com.iab.omid.library.ironsrc.publisher;

public class AdSessionStatePublisher {
    // null until a state is pushed
    private volatile Boolean screenOn;

    // Records the screen state pushed to the session.
    public void a(boolean screenOn) {
        this.screenOn = screenOn;
    }

    public Boolean isScreenOn() {
        return screenOn;
    }
}
