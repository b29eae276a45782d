/*
 * Runs a four-page onboarding pager that the user moves through only with the Next button. Each
 * page change updates the title and body text from two parallel arrays and decides whether the
 * shared ad frame frAds gets a native ad. Ads are requested through loadNative, and its
 * isLoadingIntro flag allows only one request at a time. On the last page, Next goes through
 * CommonAds.loadInter, whose callback runs nextActivity. nextActivity marks the intro finished and
 * replaces the task with MainActivity or Permission1Activity.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvabex.notification.heytap.screen.off.Common
import com.zalvabex.notification.heytap.screen.off.IntroFragment
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityIntroBinding
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil
import com.zalvabex.notification.heytap.screen.off.visible
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.util.Locale

class IntroActivity: FullScreenActivity() {

    lateinit var binding: ActivityIntroBinding
    /**
     * Set from the moment loadNative starts a request until either callback fires. While it is
     * set, later loadNative calls return at once, so a quick page change leaves the earlier page's
     * ad or shimmer in frAds.
     */
    private var isLoadingIntro = false
    /**
     * Makes CommonAds.loadNativeHome run at most once per activity instance, however often page 3
     * is selected.
     */
    private var isLoadingNativeHome = false
    private val introAdList = ArrayList<String>()
    /**
     * Indexed by page position in onPageSelected, so both arrays need at least as many entries as
     * the adapter's item count (four), or the index goes out of bounds.
     */
    var title = intArrayOf(R.string.pin,R.string.patter,R.string.title_intro_4,R.string.lock_theme)
    var content = intArrayOf(R.string.content_intro1,R.string.content_intro2,R.string.content_intro3,R.string.content_intro_4)

    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // pick it up.
        Common.setThemeForActivity(this)
        super.onCreate(savedInstanceState)

        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val language = Locale.getDefault().language
        // The system locale decides this, not the language chosen in the app, so Arabic gives a
        // right-to-left layout.
        if (language.startsWith("ar")) {
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        introAdList.add(getString(R.string.native_intro2))
        introAdList.add(getString(R.string.native_intro3))

        val adapter = MyViewPagerAdapter(this)
        binding.viewpager.adapter = adapter
        // Swiping is off, so pages change only through tvNext, and ad handling happens in the page
        // callback.
        binding.viewpager.isUserInputEnabled = false

        // Page 0 gets the same ad decision as the page-0 case in the callback. If the callback
        // also fires for page 0, isLoadingIntro blocks a second request while the first is still
        // loading.
        if (SharePreUtil.isLoadNativeIntro1(this)) {
            loadNative(0)
        } else {
            binding.frAds.visibility = View.GONE
        }
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("NotifyDataSetChanged", "LongLogTag")
            override fun onPageSelected(position: Int) {
                binding.introTitle.setText(title[position])
                binding.introContent.setText(content[position])
                Log.d("TAG", "onPageSelected: $position")
                when (position) {
                    0 -> {
                        if (SharePreUtil.isLoadNativeIntro1(this@IntroActivity)) {
                            loadNative(0)
                        } else {
                            binding.frAds.visibility = View.GONE
                        }
                    }

                    1 -> {
                        // Page 1 shows an ad only when both the full-ads mode and the stored
                        // intro-2 preference allow it. Otherwise the frame is hidden, and any
                        // earlier ad view inside it is kept.
                        if (Admob.getInstance().isLoadFullAds()) {
                            if (SharePreUtil.isLoadNativeIntro2(this@IntroActivity)) {
                                loadNative(1)
                            } else {
                                binding.frAds.visibility = View.GONE
                            }
                        } else {
                            binding.frAds.visibility = View.GONE
                        }

                    }

                    2 -> {
                        if (SharePreUtil.isLoadNativeIntro3(this@IntroActivity)) {
                            loadNative(2)
                        } else {
                            binding.frAds.visibility = View.GONE
                        }
                    }

                    3 -> {
                        // Reaching page 3 starts preloading the home native ad, ahead of leaving
                        // the intro.
                        if (!isLoadingNativeHome) {
                            isLoadingNativeHome = true
                            CommonAds.loadNativeHome(this@IntroActivity)
                        }

                        // Unlike pages 0 to 2, page 3 uses a flag in CommonAds rather than a
                        // stored preference.
                        if (CommonAds.is_load_native_intro4 && Admob.getInstance().isLoadFullAds()) {
                            loadNative(3)
                        } else {
                            binding.frAds.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.dotsIndicator.attachTo(binding.viewpager)
        binding.tvNext.setOnClickListener {
            // On pages 0 to 2 (currentItem below itemCount − 1 = 3), Next moves one page forward.
            // On page 3 it hands control to the interstitial flow. The third argument tells
            // whether an interstitial is allowed, and nextActivity is passed as the callback.
            if (binding.viewpager.currentItem < adapter.itemCount - 1) {
                binding.viewpager.currentItem = binding.viewpager.currentItem + 1
            } else {
                val adUnitId: String = getString(R.string.inter_intro)
                CommonAds.loadInter(
                    this,
                    adUnitId,
                    Admob.getInstance().isLoadFullAds() && CommonAds.is_load_inter_intro
                ) {
                    nextActivity()
                }
            }
        }

    }

    /**
     * The page count comes from the drawableId size (4). Each page is an IntroFragment built from
     * an image id.
     */
    inner class MyViewPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        private val drawableId = intArrayOf(
            R.drawable.ic_intro_1,
            R.drawable.ic_intro_2_full_ads,
            R.drawable.ic_intro_3,
            R.drawable.ic_intro_4_full_ads
        )

        override fun getItemCount(): Int {
            return drawableId.size
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun createFragment(position: Int): Fragment {
            when {
                // For example, position 1 with full ads off gets ic_intro_2_normal instead of
                // ic_intro_2_full_ads, and position 3 is handled the same way. Positions 0 and 2
                // always use drawableId.
                position == 1 && !Admob.getInstance().isLoadFullAds() -> {
                    return IntroFragment(R.drawable.ic_intro_2_normal)
                }

                position == 3 && !Admob.getInstance().isLoadFullAds() -> {
                    return IntroFragment(R.drawable.ic_intro_4_normal)
                }

                else -> {
                    return IntroFragment(drawableId[position])
                }
            }
        }
    }

    /**
     * Fills frAds with a shimmer placeholder and then with the native ad for the page. The page's
     * ad unit is picked by position: 0 to 2 map to intro1 to intro3, and any other value maps to
     * intro4. On failure the frame is cleared and hidden.
     */
    private fun loadNative(position : Int) {
        // With no network or no ad consent, the frame is emptied and hidden before any request is
        // made, and isLoadingIntro stays unchanged.
        if (!isNetworkConnected(this) || !ConsentHelper.getInstance(this).canRequestAds()) {
            binding.frAds.visibility = View.GONE
            binding.frAds.removeAllViews()
            return
        }

        if (isLoadingIntro) return
        binding.frAds.visible()

        isLoadingIntro = true
        var adUnitId: String = ""
        when (position) {
            0 -> adUnitId = getString(R.string.native_intro1)
            1 -> adUnitId = getString(R.string.native_intro2)
            2 -> adUnitId = getString(R.string.native_intro3)
            else -> adUnitId = getString(R.string.native_intro4)
        }

        binding.frAds.visibility = View.VISIBLE
        // The shimmer is inflated with no parent, then added after removeAllViews, so it replaces
        // whatever ad was shown before.
        val shimmerView = LayoutInflater.from(this).inflate(R.layout.ads_native_shimmer_language, null)
        binding.frAds.removeAllViews()
        binding.frAds.addView(shimmerView)
        Admob.getInstance().loadNativeAd(this, adUnitId, object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                isLoadingIntro = false
                // The ad layout follows the full-ads mode at the moment the ad arrives, not when
                // it was requested.
                val adView: NativeAdView = if (Admob.getInstance().isLoadFullAds()) {
                    LayoutInflater.from(this@IntroActivity)
                        .inflate(R.layout.ads_native_lang_full, null) as NativeAdView
                } else {
                    LayoutInflater.from(this@IntroActivity)
                        .inflate(R.layout.layout_native_admod_custom, null) as NativeAdView
                }
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
            }

            override fun onAdFailedToLoad() {
                // Resetting the flag here lets the next page's loadNative try again after a
                // failure.
                isLoadingIntro = false
                binding.frAds.removeAllViews()
                binding.frAds.visibility = View.GONE
            }
        })
    }

    /**
     * Records that the intro is finished before leaving it. Disabling tvNext stops further taps
     * from launching the next screen again.
     */
    fun nextActivity() {
        SharePreUtil.confirmFinishedIntro(this)
        binding.tvNext.isEnabled = false
        // finishAffinity closes this activity and those below it in the task, so Back cannot
        // return to the intro from either target.
        if (SharePreUtil.getFirstOpenedPermission(this)) {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else {
            startActivity(Intent(this, Permission1Activity::class.java))
            finishAffinity()
        }
    }
}
