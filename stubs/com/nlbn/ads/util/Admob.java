// Stand-in for the private com.nlbn.ads SDK (not served by any registry). It loads and fetches nothing:
// every load fails at once and control passes straight on to the caller's next action.
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;

/**
 * Lazily created singleton whose native loads report failure, whose interstitial passes straight
 * to onNextAction, whose splash call does so after timeDelay on the main looper, and whose banner
 * call empties the container and hides the shimmer.
 */
public class Admob {
    private static Admob instance;

    public static Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    public boolean isLoadFullAds() {
        return false;
    }

    public void loadNativeAd(Context context, String id, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }

    public void loadBannerPlugin(Activity activity, ViewGroup adContainer, ViewGroup shimmer, BannerPlugin.Config config) {
        adContainer.removeAllViews();
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    public void loadAndShowInter(Context context, String id, boolean showLoading, AdCallback callback) {
        callback.onNextAction();
    }

    public void loadSplashInterAds2(Context context, String id, long timeDelay, AdCallback callback) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (callback != null) {
                callback.onNextAction();
            }
        }, timeDelay);
    }

    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
    }

    public void dismissLoadingDialog() {
    }
}
