/*
 * Serves as the pattern lock hub: one button opens the style picker, another opens password entry
 * marked as coming from the pattern flow. Back goes through an optional interstitial before
 * returning to the main screen. The PIN lock layout is reused, with its labels overwritten by
 * pattern strings. A native ad slot is filled from a shared cached ad or a fresh load, subject to
 * connectivity, consent and a remote flag.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.patterntheme.PatternThemeActivity;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityPinLockBinding;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Locale;

public class PatternLockActivity extends FullScreenActivity {
    SharedPreferences preferences;
    ActivityPinLockBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and inflation so the views are built with the chosen
        // theme.
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPinLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Arabic locales mirror the layout and turn the back arrow and both next arrows 180
        // degrees.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180);
            binding.icNext1.setRotation(180);
            binding.icNext2.setRotation(180);

        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        binding.btnPinstyle.setOnClickListener(view -> {
            startActivity(new Intent(this, PatternThemeActivity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });
        binding.btnSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PatternLockActivity.this, EnterPasswordActivity.class);
                // Tells the password screen it was opened from the pattern flow.
                intent.putExtra("frompattern", true);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }

        });
        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Overwrites the reused layout's labels with pattern-lock text.
        binding.tvTitle.setText(R.string.pattern_lock);
        binding.setPincode.setText(R.string.set_pattern);
        binding.tvStyle.setText(R.string.pattern_style);
        showNativeAll();
    }
    /**
     * The slot is emptied and nothing loads unless isOnlineWithAdConsent() holds, consent allows ad
     * requests, and the pattern native flag is on. A cached native ad is shown at once. Without
     * one, a shimmer placeholder fills the slot while a fresh ad loads, and a failed load leaves
     * the slot empty.
     */
    private void showNativeAll() {
        if (!isOnlineWithAdConsent() || !ConsentHelper.getInstance(this).canRequestAds()) {
            binding.frAds.removeAllViews();
            return;
        }
        if (!CommonAds.Companion.is_load_native_pattern()) {
            binding.frAds.removeAllViews();
            return;
        }
        binding.frAds.setVisibility(View.VISIBLE);
        if(CommonAds.Companion.getNativeAll() != null) {
            NativeAdView adView;
            Log.d("ziko", CommonAds.Companion.getNativeAll()+"");
            // The full-ads setting picks between two small native layouts; both must have a
            // NativeAdView root for this cast to hold.
            if (Admob.getInstance().isLoadFullAds()) {
                adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_admod_custom_small_full, null);
            } else {
                adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_admod_custom_small, null);
            }
            // Clearing first keeps the slot at a single child if this runs more than once.
            binding.frAds.removeAllViews();
            binding.frAds.addView(adView);
            Admob.getInstance().pushAdsToViewCustom(CommonAds.Companion.getNativeAll(), adView);
        } else {
            View shimmerView = LayoutInflater.from(this).inflate(R.layout.layout_native_shimmer_small, null);
            binding.frAds.removeAllViews();
            binding.frAds.addView(shimmerView);
            // The shimmer stays until the callback replaces it with the loaded ad or, on failure,
            // removes it.
            Admob.getInstance().loadNativeAd(this, getString(R.string.native_all), new NativeCallback() {
                @Override
                public void onAdFailedToLoad() {
                    super.onAdFailedToLoad();
                    binding.frAds.removeAllViews();
                }

                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The freshly loaded ad is bound directly and is not stored in the shared
                    // cached slot by this code.
                    super.onNativeAdLoaded(nativeAd);
                    NativeAdView adView;
                    if (Admob.getInstance().isLoadFullAds()) {
                        adView = (NativeAdView) LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_native_admod_custom_small_full, null);
                    } else {
                        adView = (NativeAdView) LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_native_admod_custom_small, null);
                    }
                    binding.frAds.removeAllViews();
                    binding.frAds.addView(adView);
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The third argument allows an interstitial only when full ads and the back-interstitial
        // flag are both on; the lambda returns null because the continuation type expects a value.
        CommonAds.Companion.loadInter(
                this,
                getString(R.string.inter_back),
                Admob.getInstance().isLoadFullAds() && CommonAds.Companion.is_load_inter_back(),
                ()->{
                    // Opens a fresh main screen and finishes this one instead of popping back to
                    // whatever was below.
                    overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                    startActivity(new Intent(PatternLockActivity.this, MainActivity.class));
                    finish();
                    return null;
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers this class with the app-open ad manager on every resume.
        AppOpenManager.getInstance().enableAppResumeWithActivity(PatternLockActivity.class);
    }
}
