/*
 * Decides when interstitial and native ads are shown, and keeps loaded native ads in shared
 * companion-object slots so they can be reused across screens. The load functions request an ad
 * and store the result in a nullable NativeAd field. The push functions render a cached ad into a
 * container if one exists. If not, they show a shimmer placeholder and request a fresh ad straight
 * into that container. Every entry point first requires a network connection and ad consent. When
 * a check fails, the container is emptied or the caller's action runs at once, so screens never
 * wait on an ad that will not come.
 */
package com.zalvabex.notification.heytap.screen.off.util

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

/**
 * Carries no per-instance state: every field and function lives in the companion object, so all
 * callers share the same cached ads and cooldown clock.
 */
class CommonAds {
    companion object {
        var is_load_inter_preview = true
        var is_load_native_item1 = true
        var is_load_native_item2 = true
        var is_load_native_item3 = true
        /**
         * Gates both loadNativeLanguageSelect and pushNativeLanguageSelect. Setting it false stops
         * preloading, and the next push empties its container.
         */
        var is_load_native_language_select = true
        var is_load_native_successfully = true
        var is_load_inter_intro = true
        var is_load_native_permission = true
        var is_load_native_pin = true
        var is_load_native_pattern = true
        var is_load_native_intro4 = true
        var is_load_native_permission_storage = true
        var is_load_native_permission_draw = true
        var is_load_native_exit = true
        var is_load_inter_back = true
        var is_load_inter_successfully = true

        /**
         * Filled by loadNativeAll and read by pushNativeAll. It is reset to null on load failure
         * or on impression, so an ad that has registered an impression is not rendered again from
         * the cache.
         */
        var nativeAll: NativeAd? = null

        /**
         * Written only by loadNativeHome, which clears it and starts a new request each time the
         * current ad records an impression.
         */
        var nativeAdsHome : NativeAd? = null
        /**
         * Together with nativeLanguageSelect, a one-shot preload slot. The loader skips while the
         * slot is non-null, and the pusher reads it without clearing, so the same ad object is
         * reused on every push.
         */
        var nativeLanguage: NativeAd? = null
        var nativeLanguageSelect: NativeAd? = null


        /**
         * Cooldown in seconds between interstitials. timeLast is in milliseconds and starts at 0,
         * so the first call always passes the time check.
         */
        var interval_show_interstitial = 15L
        var timeLast: Long = 0
        /**
         * Shows an interstitial before running action, or runs action directly. Either way action
         * runs exactly once from this call's perspective: immediately in the else branch, or from
         * the callback after the ad flow.
         */
        fun loadInter(
            context: AppCompatActivity,
            adsId: String,
            isShow: Boolean,
            action: () -> Unit
        ) {
            // interval_show_interstitial is in seconds, timeLast in milliseconds
            val checkShow =
                if (System.currentTimeMillis() - timeLast > interval_show_interstitial * 1000) true else false
            // All four conditions must hold to attempt an ad. Example: if timeLast is 100000 and
            // the call comes at 110000, then 10000 is not greater than 15 * 1000, so action runs
            // without an ad.
            if (ConsentHelper.getInstance(context).canRequestAds() && checkShow && context.isNetworkConnected() && isShow) {
                // timeLast is updated only here, when the ad flow hands control back. The cooldown
                // is therefore measured from the end of a shown ad, not from the request.
                var adCallback = object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        timeLast = System.currentTimeMillis()
                        action()
                    }
                }

                // action is not invoked on this path. It is deferred entirely to
                // adCallback.onNextAction.
                Admob.getInstance().loadAndShowInter(context, adsId, true, adCallback)
            }else{
                // On any failed check, timeLast stays unchanged, so skipped attempts do not
                // restart the cooldown.
                action()
            }
        }

        /**
         * Fire-and-forget preload with no check on the current nativeAll. A successful load
         * replaces whatever was cached.
         */
        fun loadNativeAll(context: Context){
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds()){
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_all),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd) {
                            nativeAll = nativeAd
                            Log.d("ziko",nativeAll.toString())
                        }

                        // Clearing on failure makes pushNativeAll fall back to its own direct
                        // request instead of using a stale ad.
                        override fun onAdFailedToLoad() {
                            nativeAll = null
                        }

                        // After an impression the cached ad is dropped but not reloaded here. The
                        // next pushNativeAll with keyCheck true will then request one itself.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            nativeAll = null

                            Log.d("ziko","impress")
                        }
                    })
            }
        }
        /**
         * Also requires the stored preference from SharePreUtil.isLoadNativeHome. There is no null
         * guard, so each call issues a request. There is no failure override, so a failed load
         * leaves nativeAdsHome as it was.
         */
        fun loadNativeHome(context: Context){
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds() && SharePreUtil.isLoadNativeHome(context)) {

                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_home),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            nativeAdsHome = nativeAd
                        }


                        override fun onAdImpression() {
                            super.onAdImpression()
                            nativeAdsHome = null
                                // Re-running the loader on every impression keeps a fresh home ad
                                // queued for as long as the network, consent and preference checks
                                // keep passing.
                                loadNativeHome(context)
                        }



                    })
            }
        }

        fun loadNativeLanguage(context: Context){
            // The nativeLanguage == null check means a cached ad blocks new requests until
            // something else sets the field back to null.
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds() && nativeLanguage == null && SharePreUtil.isLoadNativeLanguage(context)){
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_language),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            nativeLanguage = nativeAd
                        }



                    })
            }
        }

        fun loadNativeLanguageSelect(context: Context){
            // Same pattern as loadNativeLanguage, but it is gated by the
            // is_load_native_language_select flag instead of a stored preference.
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds() && nativeLanguageSelect == null && is_load_native_language_select){
                Admob.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_language_select),
                    object : NativeCallback() {
                        override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                            nativeLanguageSelect = nativeAd
                        }



                    })
            }
        }
        /**
         * Renders the shared small native ad into view. keyCheck false, no network or no consent
         * all end with view emptied, so callers can pass their own remote-config flag directly.
         */
        fun pushNativeAll(context: Context, view: ViewGroup, keyCheck : Boolean){
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds()){
                if (keyCheck){
                    if (nativeAll != null) {
                        // isLoadFullAds only picks between the two small layouts. The binding call
                        // below is the same for both.
                        val adViewSmall: NativeAdView =
                            if (Admob.getInstance().isLoadFullAds()) {
                                LayoutInflater.from(context)
                                    .inflate(R.layout.layout_native_admod_custom_small_full,null)
                                        as NativeAdView
                            } else {
                                LayoutInflater.from(context)
                                    .inflate(R.layout.layout_native_admod_custom_small, null)
                                        as NativeAdView
                            }
                        // Clearing before adding keeps repeated pushes from stacking ad views in
                        // the same container.
                        view.removeAllViews()
                        view.addView(adViewSmall)
                        Admob.getInstance().pushAdsToViewCustom(nativeAll, adViewSmall)
                    }else {
                        // Covers inflation, the casts and the view lookup. Any exception leaves
                        // the container empty rather than half-built.
                        try {
                            val mShimmerViewNative =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.layout_native_shimmer_small, null)
                                        as ShimmerFrameLayout
                            // Removes the background of the placeholder's ad_unit_content view
                            // while the shimmer is shown.
                            mShimmerViewNative.findViewById<RelativeLayout>(R.id.ad_unit_content)
                                .background = null
                            view.removeAllViews()
                            view.addView(mShimmerViewNative)
                            // This direct request uses the same native_all id as loadNativeAll,
                            // but its result is only rendered, never stored in nativeAll.
                            Admob.getInstance().loadNativeAd(
                                context,
                                context.getString(R.string.native_all),
                                object : NativeCallback() {
                                    override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                        // Replaces the shimmer with the real ad view once the ad
                                        // arrives.
                                        val adViewSmall: NativeAdView =
                                            if (Admob.getInstance().isLoadFullAds()) {
                                                LayoutInflater.from(context)
                                                    .inflate(R.layout.layout_native_admod_custom_small_full,
                                                        null) as NativeAdView
                                            } else {
                                                LayoutInflater.from(context)
                                                    .inflate(R.layout.layout_native_admod_custom_small,
                                                        null)
                                                        as NativeAdView
                                            }
                                        view.removeAllViews()
                                        view.addView(adViewSmall)
                                        Admob.getInstance()
                                            .pushAdsToViewCustom(nativeAd, adViewSmall)
                                    }

                                    // On failure the shimmer is removed and nothing is shown.
                                    override fun onAdFailedToLoad() {
                                        view.removeAllViews()

                                    }


                                })
                        } catch (e: Exception) {
                            view.removeAllViews()

                        }
                    }
                }else{
                    view.removeAllViews()
                }
            }else{
                view.removeAllViews()
            }
        }
        /**
         * viewGroup is nullable. With null, every view operation is skipped through ?. but the ad
         * request below is still made. It also honours SharePreUtil.isLoadNativeLanguage, like the
         * loader.
         */
        fun pushNativeLanguage(context: Context, viewGroup: ViewGroup?){
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds() && SharePreUtil.isLoadNativeLanguage(context)) {
                if (nativeLanguage != null) {

                    // Named adViewSmall, but it uses the language layouts, which are different
                    // from the small layouts in pushNativeAll.
                    val adViewSmall: NativeAdView =
                        if (Admob.getInstance().isLoadFullAds()) {
                            LayoutInflater.from(context)
                                .inflate(R.layout.ads_native_lang_full,null)
                                as NativeAdView
                        } else {
                            LayoutInflater.from(context)
                                .inflate(R.layout.layout_native_admod_custom, null)
                                        as NativeAdView
                        }
                    viewGroup?.removeAllViews()
                    viewGroup?.addView(adViewSmall)
                    // nativeLanguage is not cleared after binding. A later push on another screen
                    // binds the same ad object again.
                    Admob.getInstance().pushAdsToViewCustom(nativeLanguage, adViewSmall)
                } else {
                    try {
                        val mShimmerViewNative =
                            LayoutInflater.from(context)
                                .inflate(R.layout.ads_native_shimmer_language, null)
                                as ShimmerFrameLayout
                        viewGroup?.removeAllViews()
                        viewGroup?.addView(mShimmerViewNative)
                        // Requested with the same id as loadNativeAll's counterpart,
                        // loadNativeLanguage, but the result goes straight to the container and is
                        // not cached. Without a preload, every push makes its own request.
                        Admob.getInstance().loadNativeAd(
                            context,
                            context.getString(R.string.native_language),
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                    val adViewSmall: NativeAdView =
                                        if (Admob.getInstance().isLoadFullAds()) {
                                            LayoutInflater.from(context)
                                                .inflate(R.layout.ads_native_lang_full,null)
                                                    as NativeAdView
                                        } else {
                                            LayoutInflater.from(context)
                                                .inflate(R.layout.layout_native_admod_custom,
                                                    null)
                                                    as NativeAdView
                                        }
                                    viewGroup?.removeAllViews()
                                    viewGroup?.addView(adViewSmall)
                                    Admob.getInstance()
                                        .pushAdsToViewCustom(nativeAd, adViewSmall)
                                }

                                override fun onAdFailedToLoad() {
                                    viewGroup?.removeAllViews()

                                }


                            })
                    } catch (e: Exception) {
                        viewGroup?.removeAllViews()

                    }
                }
            }else{
                viewGroup?.removeAllViews()
            }
        }

        /**
         * Same flow as pushNativeLanguage, with the same layouts and shimmer. It differs only in
         * its gate, the is_load_native_language_select flag, and in using nativeLanguageSelect and
         * the native_language_select id.
         */
        fun pushNativeLanguageSelect(context: Context, viewGroup: ViewGroup?){
            if (context.isNetworkConnected() && ConsentHelper.getInstance(context).canRequestAds() && is_load_native_language_select) {
                // A cached select ad is bound immediately and, as with nativeLanguage, kept in the
                // slot afterwards.
                if (nativeLanguageSelect != null) {

                    val adViewSmall: NativeAdView =
                        if (Admob.getInstance().isLoadFullAds()) {
                            LayoutInflater.from(context)
                                .inflate(R.layout.ads_native_lang_full,null)
                                    as NativeAdView
                        } else {
                            LayoutInflater.from(context)
                                .inflate(R.layout.layout_native_admod_custom, null)
                                    as NativeAdView
                        }
                    viewGroup?.removeAllViews()
                    viewGroup?.addView(adViewSmall)
                    Admob.getInstance().pushAdsToViewCustom(nativeLanguageSelect, adViewSmall)
                } else {
                    try {
                        val mShimmerViewNative =
                            LayoutInflater.from(context)
                                .inflate(R.layout.ads_native_shimmer_language, null)
                                    as ShimmerFrameLayout
                        viewGroup?.removeAllViews()
                        viewGroup?.addView(mShimmerViewNative)
                        // The fallback request is not written back to nativeLanguageSelect, so
                        // loadNativeLanguageSelect can still preload later.
                        Admob.getInstance().loadNativeAd(
                            context,
                            context.getString(R.string.native_language_select),
                            object : NativeCallback() {
                                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                                    val adViewSmall: NativeAdView =
                                        if (Admob.getInstance().isLoadFullAds()) {
                                            LayoutInflater.from(context)
                                                .inflate(R.layout.ads_native_lang_full,null)
                                                    as NativeAdView
                                        } else {
                                            LayoutInflater.from(context)
                                                .inflate(R.layout.layout_native_admod_custom,
                                                    null)
                                                    as NativeAdView
                                        }
                                    viewGroup?.removeAllViews()
                                    viewGroup?.addView(adViewSmall)
                                    Admob.getInstance()
                                        .pushAdsToViewCustom(nativeAd, adViewSmall)
                                }

                                // Removes the shimmer so a failed request leaves an empty
                                // container.
                                override fun onAdFailedToLoad() {
                                    viewGroup?.removeAllViews()

                                }


                            })
                    } catch (e: Exception) {
                        viewGroup?.removeAllViews()

                    }
                }
            }else{
                // Any failed network, consent or flag check clears whatever the container held
                // before.
                viewGroup?.removeAllViews()
            }
        }
    }
}
