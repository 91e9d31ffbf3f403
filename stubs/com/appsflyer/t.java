// Stand-in for the AppsFlyer SDK (obfuscated com.appsflyer.t).
package com.appsflyer;

import java.util.Map;

final class t {

    // Callback of an attribution fetch: ˊ is the failure, ˋ the data.
    interface d {
        void ˊ(String error);

        void ˋ(Map<String, String> data);
    }
}
