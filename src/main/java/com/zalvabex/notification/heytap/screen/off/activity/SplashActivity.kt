/*
 * Splash screen that first closes itself if the launcher starts it on top of a task that is
 * already running, then hides the system bars and starts a remote config fetch. It also prepares
 * consent and builds an InAppUpdate driven by the force_update flag. When the update step allows
 * the flow to go on, consent is obtained, and then the splash interstitial and two native ads are
 * loaded. The ad callback, or a 3-second timer when offline, opens LanguageActivity in a fresh
 * task. Each fetched remote value is copied either into SharePreUtil or into CommonAds fields for
 * later screens. Lifecycle callbacks are forwarded to inAppUpdate and Admob.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.zalvabex.notification.heytap.screen.off.Common
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.databinding.ActivitySplashScreenBinding
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.zalvabex.notification.heytap.screen.off.util.InAppUpdate
import com.zalvabex.notification.heytap.screen.off.util.InstallUpdatedListener
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.CommonFirebase
import com.nlbn.ads.util.ConsentHelper

class SplashActivity : FullScreenActivity() {
    lateinit var binding: ActivitySplashScreenBinding
    private lateinit var inAppUpdate: InAppUpdate
    /**
     * Set only by loadInterAdsSplash when online; until then, and always when offline, it stays
     * null, including when onResume passes it to Admob.
     */
    private var interCallback: AdCallback? = null
    /**
     * Uses a 30 s fetch timeout and a minimum fetch interval of 60*60 = 3600 s, so launches within
     * an hour reuse cached values instead of fetching. The listener receives the fetchAndActivate
     * task.
     */
    private fun initRemoteConfig(onCompleteListener: OnCompleteListener<Boolean>) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(30)
            .setMinimumFetchIntervalInSeconds(60 * 60).build()
        // Values from the XML defaults resource apply to any key the fetch does not supply.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(onCompleteListener)
    }


    /**
     * Chooses how navigation to LanguageActivity happens. Online, the ad library's onNextAction
     * opens it. Offline, no callback is created and a Handler on the current (main) looper opens
     * it after 3000 ms, while the ad load still runs with a null callback.
     */
    internal fun loadInterAdsSplash() {
        if (isNetworkConnected()) {
            interCallback = object : AdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    startLanguageActivity()
                }
            }
        } else {
            Handler().postDelayed({ this.startLanguageActivity() }, 3000)
        }
        Admob.getInstance().loadSplashInterAds2(this, getString(R.string.inter_splash), 3000, interCallback)


    }


    /**
     * Copies the activated remote values into two stores: SharePreUtil setters called with this
     * context, and CommonAds fields assigned directly. If the fetch fails, this is not called and
     * both keep their earlier values.
     */
    private fun setupConfigRemote() {
        SharePreUtil.setIsLoadNativeIntro1(this, CommonFirebase.getRemoteConfigBoolean("is_load_native_intro1"))
        SharePreUtil.setIsLoadNativeIntro2(this, CommonFirebase.getRemoteConfigBoolean("is_load_native_intro2"))
        SharePreUtil.setIsLoadNativeIntro3(this, CommonFirebase.getRemoteConfigBoolean("is_load_native_intro3"))
        SharePreUtil.setIsLoadBannerAll(this, CommonFirebase.getRemoteConfigBoolean("is_load_banner_all"))
        SharePreUtil.setSwitchBannerCollapseBannerDefault(
            this,
            CommonFirebase.getRemoteConfigBoolean("switch_bannerCollapse_bannerDefault")
        )
        SharePreUtil.setIsLoadBannerCollapseHome(
            this,
            CommonFirebase.getRemoteConfigBoolean("is_load_banner_collapse_home")
        )
        SharePreUtil.setIsLoadNativeLanguage(this, CommonFirebase.getRemoteConfigBoolean("is_load_native_language"))
        SharePreUtil.setIsLoadInterPin(this, CommonFirebase.getRemoteConfigBoolean("is_load_inter_pin"))
        SharePreUtil.setIsLoadInterPattern(this, CommonFirebase.getRemoteConfigBoolean("is_load_inter_pattern"))
        SharePreUtil.setIsLoadInterTheme(this, CommonFirebase.getRemoteConfigBoolean("is_load_inter_theme"))
        // The Long is narrowed with toInt(), so values outside the Int range wrap; a typical value
        // such as 3600 stays 3600.
        SharePreUtil.setCbFetchInterval(this, CommonFirebase.getRemoteConfigLong("cb_fetch_interval").toInt())
        SharePreUtil.setIsLoadNativePopupPermission(
            this,
            CommonFirebase.getRemoteConfigBoolean("is_load_native_popup_permission")
        )
        SharePreUtil.setIsLoadNativeLanguageHome(
            this,
            CommonFirebase.getRemoteConfigBoolean("is_load_native_language_home")
        )
        SharePreUtil.setIsLoadNativeHome(this, CommonFirebase.getRemoteConfigBoolean("is_load_native_home"))


        CommonAds.is_load_inter_intro = CommonFirebase.getRemoteConfigBoolean("is_load_inter_intro")
        CommonAds.is_load_native_language_select = CommonFirebase.getRemoteConfigBoolean("is_load_native_language_select")
        CommonAds.is_load_native_permission = CommonFirebase.getRemoteConfigBoolean("is_load_native_permission")
        CommonAds.is_load_native_pin = CommonFirebase.getRemoteConfigBoolean("is_load_native_pin")
        CommonAds.is_load_native_pattern = CommonFirebase.getRemoteConfigBoolean("is_load_native_pattern")
        CommonAds.is_load_native_intro4 = CommonFirebase.getRemoteConfigBoolean("is_load_native_intro4")
        CommonAds.is_load_native_permission_storage =
            CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_storage")
        CommonAds.is_load_native_permission_draw =
            CommonFirebase.getRemoteConfigBoolean("is_load_native_permission_draw")
        CommonAds.is_load_native_exit = CommonFirebase.getRemoteConfigBoolean("is_load_native_exit")
        CommonAds.is_load_inter_back = CommonFirebase.getRemoteConfigBoolean("is_load_inter_back")
        CommonAds.is_load_inter_preview = CommonFirebase.getRemoteConfigBoolean("is_load_inter_preview")
        CommonAds.is_load_native_successfully = CommonFirebase.getRemoteConfigBoolean("is_load_native_successfully")
        CommonAds.is_load_inter_successfully = CommonFirebase.getRemoteConfigBoolean("is_load_inter_successfully")
        // Kept as a Long, unlike cb_fetch_interval above.
        CommonAds.interval_show_interstitial = CommonFirebase.getRemoteConfigLong("interval_show_interstitial")
        CommonAds.is_load_native_item1 = CommonFirebase.getRemoteConfigBoolean("is_load_native_item1")
        CommonAds.is_load_native_item2 = CommonFirebase.getRemoteConfigBoolean("is_load_native_item2")
        CommonAds.is_load_native_item3 = CommonFirebase.getRemoteConfigBoolean("is_load_native_item3")

    }


    /**
     * NEW_TASK together with CLEAR_TASK empties the current task first, so back from
     * LanguageActivity cannot return to the splash.
     */
    private fun startLanguageActivity() {
        startActivity(Intent(this@SplashActivity, LanguageActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results such as the update flow outcome on to inAppUpdate.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher MAIN intent that does not arrive at the task root means the app is already
        // running below, so the splash finishes and the existing task shows instead of starting
        // over.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }

        // The flags are distinct single bits, so xor-ing them gives the same result as or-ing
        // them: all five are set, giving sticky immersive full screen.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                xor View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION xor View.SYSTEM_UI_FLAG_FULLSCREEN
                xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Common.reset = false

        // The callback runs asynchronously after the fetch. Success covers both newly activated
        // and cached values, so setupConfigRemote runs in either case.
        initRemoteConfig(OnCompleteListener {
            if (it.isSuccessful) {
                setupConfigRemote()
            } else {
                Log.d("ziko", "setupConfigRemote: fale")

            }
        })

        val consentHelper = ConsentHelper.getInstance(this)
        // When the stored consent state does not allow ads, it is reset before
        // obtainConsentAndShow is called later.
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset()
        }

        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // These reads use the values active at this moment; the fetch above is asynchronous, so
        // they may come from an earlier activation or the defaults.
        SharePrefUtils.setBannerCollapse(this, remoteConfig.getBoolean("banner_collapse"))

        Log.d("ttn", "remoteConfig: ${remoteConfig.getBoolean("force_update")}")
        // InAppUpdate decides whether the flow continues. Cancelling finishes the splash, and
        // continuing leads to consent and then the ads.
        inAppUpdate =
            InAppUpdate(this, remoteConfig.getBoolean("force_update"), object : InstallUpdatedListener {
                override fun onUpdateCancel() {
                    finish()
                }

                override fun onUpdateNextAction() {
                    // The lambda runs after the consent flow. The interstitial load, which also
                    // drives navigation, starts before the two native preloads.
                    consentHelper.obtainConsentAndShow(this@SplashActivity) {
                        loadInterAdsSplash()
                        CommonAds.loadNativeLanguage(this@SplashActivity)
                        CommonAds.loadNativeLanguageSelect(this@SplashActivity)
                    }
                }

            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because onCreate can finish and return before inAppUpdate is
        // assigned.
        if (::inAppUpdate.isInitialized) {
            inAppUpdate.onDestroy()
        }
        // Closes any ad loading dialog so it does not outlive the activity.
        Admob.getInstance().dismissLoadingDialog()
    }


    override fun onResume() {
        super.onResume()
        if (::inAppUpdate.isInitialized) {
            inAppUpdate.onResume()
        }

        // When returning to the screen, gives the ad library a chance to handle a splash ad that
        // failed to show, using whatever interCallback currently holds.
        Admob.getInstance().onCheckShowSplashWhenFail(this, interCallback, 1000)

    }

    override fun onStop() {
        super.onStop()
        // Also closes the loading dialog whenever the screen is no longer visible.
        Admob.getInstance().dismissLoadingDialog()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the same immersive flags, because the system can clear them when focus
        // changes, for example after a dialog.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                xor View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION xor View.SYSTEM_UI_FLAG_FULLSCREEN
                xor View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        xor View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
