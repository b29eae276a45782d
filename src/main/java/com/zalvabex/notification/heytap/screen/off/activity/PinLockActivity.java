/*
 * Shows the PIN lock settings screen, where one button opens password entry and another opens the
 * PIN style picker. Back runs an interstitial ad call before returning to the main screen.
 * onCreate binds the views, mirrors them for Arabic locales, wires the buttons and then fills the
 * ad slot. The slot shows the shared cached native ad when there is one, and otherwise loads a
 * fresh ad behind a shimmer placeholder.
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
import com.zalvabex.notification.heytap.screen.off.activity.pintheme.PinthemeActivity;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityPinLockBinding;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PinLockActivity extends FullScreenActivity {
    /**
     * View binding created in onCreate; every view access below goes through it, so it must be set
     * before showNativeAll runs.
     */
    ActivityPinLockBinding binding;
    SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        // Navigation happens only inside the callback handed to loadInter, and the boolean
        // argument is true only when both the full-ads switch and the back-interstitial flag are
        // on.
        CommonAds.Companion.loadInter(this, getString(R.string.inter_back), Admob.getInstance().isLoadFullAds()&&CommonAds.Companion.is_load_inter_back(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PinLockActivity.this.overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                // Opens MainActivity and finishes this one, so back leads to the main screen
                // rather than whatever activity came before.
                startActivity(new Intent(PinLockActivity.this, MainActivity.class));
                finish();
                return null;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views are inflated
        // with it.
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding=ActivityPinLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Any language code beginning with ar turns the root to right-to-left and rotates the
        // three arrow icons by 180 degrees so they point the mirrored way.
        if (Locale.getDefault().getLanguage().startsWith("ar")){
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180f);
            binding.icNext1.setRotation(180f);
            binding.icNext2.setRotation(180f);
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        binding.btnSetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens password entry with the frompattern extra set to false; this activity
                // stays on the back stack.
                startActivity(new Intent(PinLockActivity.this, EnterPasswordActivity.class).putExtra("frompattern", false));
            }
        });
        binding.btnPinstyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PinLockActivity.this, PinthemeActivity.class));
            }
        });

        binding.icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        showNativeAll();
    }

    /**
     * frAds is emptied when canShowAds from the superclass, ad consent or the native-pin flag says
     * no. Otherwise it gets the cached shared native ad if one exists, or a shimmer placeholder
     * that a newly loaded ad replaces, or that is cleared if loading fails.
     */
    private void showNativeAll() {
        if (canShowAds()&&ConsentHelper.getInstance(this).canRequestAds()&&CommonAds.Companion.is_load_native_pin()) {
            binding.frAds.setVisibility(View.VISIBLE);
            if (CommonAds.Companion.getNativeAll()!= null){
                Log.d("ziko",CommonAds.Companion.getNativeAll()+"");
                NativeAdView adView;
                // The full layout is used when the full-ads switch is on and the plain small
                // layout otherwise; the same choice is repeated when a fresh ad arrives.
                if (Admob.getInstance().isLoadFullAds()) {
                    adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_admod_custom_small_full, null);
                }else {
                    adView = (NativeAdView) LayoutInflater.from(this).inflate(R.layout.layout_native_admod_custom_small, null);
                }
                // Old children are removed first so the container holds a single ad view.
                binding.frAds.removeAllViews();
                binding.frAds.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(CommonAds.Companion.getNativeAll(), adView);
            }else {
                View adView = LayoutInflater.from(this).inflate(R.layout.layout_native_shimmer_small, null);
                binding.frAds.removeAllViews();
                binding.frAds.addView(adView);
                Admob.getInstance().loadNativeAd(this,getString(R.string.native_all), new NativeCallback(){
                    @Override
                    public void onAdFailedToLoad() {
                        super.onAdFailedToLoad();
                        // Removing the shimmer leaves the slot empty instead of showing a
                        // placeholder indefinitely.
                        binding.frAds.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        super.onNativeAdLoaded(nativeAd);
                        NativeAdView adView;
                        if (Admob.getInstance().isLoadFullAds()) {
                            adView = (NativeAdView) LayoutInflater.from(PinLockActivity.this.getBaseContext()).inflate(R.layout.layout_native_admod_custom_small_full, null);
                        }else {
                            adView = (NativeAdView) LayoutInflater.from(PinLockActivity.this.getBaseContext()).inflate(R.layout.layout_native_admod_custom_small, null);
                        }
                        binding.frAds.removeAllViews();
                        binding.frAds.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                    }
                });
            }
        }else {
            binding.frAds.removeAllViews();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing this activity's class to the app-open manager.
        AppOpenManager.getInstance().enableAppResumeWithActivity(PinLockActivity.class);

    }
}
