// Stand-in for the OMID SDK bundled with IronSource (ad session registry).
package com.iab.omid.library.ironsrc.b;

import java.util.ArrayList;
import java.util.Collection;

public class a_2 {
    private static final a_2 a = new a_2();
    private final Collection<com.iab.omid.library.ironsrc.adsession.a_2> b = new ArrayList<>();

    public static a_2 a() {
        return a;
    }

    // The live collection of registered ad sessions; a session is registered by adding it here.
    public Collection<com.iab.omid.library.ironsrc.adsession.a_2> b() {
        return b;
    }
}
