// Stand-in for the private com.nlbn.ads SDK (not served by any registry). It loads and shows no
// app-open ad, so its switches have nothing to act on.
package com.nlbn.ads.util;

import com.nlbn.ads.callback.AdCallback;

public class AppOpenManager {
    private static AppOpenManager instance;

    public static AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public void enableAppResume() {
    }

    public void disableAppResume() {
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
    }

    public void setResumeCallback(AdCallback callback) {
    }
}
