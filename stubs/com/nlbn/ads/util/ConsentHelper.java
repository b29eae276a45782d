// Stand-in for the private com.nlbn.ads SDK (not served by any registry). It asks for no consent and
// fetches nothing: ads may never be requested, and the consent flow hands control on at once.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;

public class ConsentHelper {
    private static ConsentHelper instance;

    public static ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return false;
    }

    public boolean canLoadAndShowAds() {
        return false;
    }

    public void reset() {
    }

    public void obtainConsentAndShow(Activity activity, Runnable callback) {
        callback.run();
    }
}
