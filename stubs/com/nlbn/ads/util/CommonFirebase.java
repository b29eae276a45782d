// Stand-in for the private com.nlbn.ads SDK (not served by any registry). It fetches nothing and reads
// the values of the FirebaseRemoteConfig stand-in (the app's defaults).
package com.nlbn.ads.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class CommonFirebase {
    public static boolean getRemoteConfigBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static long getRemoteConfigLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
