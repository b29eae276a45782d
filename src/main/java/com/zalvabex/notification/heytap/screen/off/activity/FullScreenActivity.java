/*
 * Base activity whose ad checks all share one rule: the device must report an internet-capable
 * network and ConsentHelper must allow ad requests. The three public checks only delegate, so a
 * change to isOnlineWithAdConsent changes all of them.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.nlbn.ads.util.ConsentHelper;
import com.zalvabex.notification.heytap.screen.off.ExtensionKt;

public class FullScreenActivity extends AppCompatActivity {

    public boolean isOnlineWithAdConsent() {
        return ExtensionKt.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds();
    }

    public boolean canShowAds() {
        return isOnlineWithAdConsent();
    }

    public boolean canLoadBanner() {
        return isOnlineWithAdConsent();
    }

    public boolean canShowBanner() {
        return isOnlineWithAdConsent();
    }
}
