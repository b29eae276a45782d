/*
 * Shows a full-screen, transparent, title-less dialog that asks the user to leave the app or stay,
 * and tries to fill a slot with a native ad. onCreateDialog sets up the window, onCreateView
 * inflates the binding, and onViewCreated wires both buttons and then starts the ad load. The
 * isLoadAds flag is shared between the ad callbacks and the button handlers. Taps do nothing until
 * the ad path settles, whether the ad is skipped, loads or fails. The optional listener is told
 * before the app or the dialog closes.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.databinding.PopupExitAppDlgBinding
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class ExitAppDlg : DialogFragment() {

    /**
     * Lets the host react to the user's choice, and each method runs before the matching close
     * action.
     */
    interface IExitAppCallBack {
        fun onExit()
        fun onCancel()
    }

    var listener: IExitAppCallBack? = null
    /**
     * Gate for both buttons: it stays false until the ad path settles, so taps made while loading
     * are dropped.
     */
    private var isLoadAds = false
    private lateinit var binding: PopupExitAppDlgBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireContext()) {
            // Back press only dismisses the dialog and never calls the listener.
            override fun onBackPressed() {
                dismiss()
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        // Hides the navigation bar in immersive mode while the dialog covers the screen.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // A transparent window background leaves only the inflated layout visible.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val layoutParams = window?.attributes
        // The window attributes are changed in place so the dialog fills the whole screen.
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PopupExitAppDlgBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This button exits: finishAffinity closes this activity and the activities below it in
        // the task that share its affinity.
        binding.tvExitAppCancel.setOnClickListener {
            if (!isLoadAds) return@setOnClickListener
            listener?.onExit()
            requireActivity().finishAffinity()
        }
        // Stays in the app by dismissing only this dialog.
        binding.tvExitAppStay.setOnClickListener {
            if (!isLoadAds) return@setOnClickListener
            listener?.onCancel()
            dismiss()
        }
        loadNativeExitFullAds()
    }

    private fun loadNativeExitFullAds() {
        val isCanRequestAds =
            ConsentHelper.getInstance(this.requireContext()).canRequestAds()
        // If any check fails (no consent, no network, the CommonAds flag is off, or Admob full ads
        // are off), the ad is skipped. For example, when offline, isLoadAds becomes true at once
        // and the empty slot is hidden.
        if (!isCanRequestAds || !isNetworkConnected(requireContext()) || !CommonAds.is_load_native_exit || !Admob.getInstance()
                .isLoadFullAds
        ) {
            isLoadAds = true
            binding.flExitAppAdmob.removeAllViews()
            binding.flExitAppAdmob.visibility = View.GONE
            return
        }
        // The slot is shown before the request so its space is reserved while waiting.
        binding.flExitAppAdmob.visibility = View.VISIBLE
        Admob.getInstance()
            .loadNativeAd(this.requireContext(), getString(R.string.native_exit), object :
                NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd?) {
                    // The dialog may have been dismissed while the ad was loading.
                    if (!isAdded) return
                    val adView = LayoutInflater.from(requireContext())
                        .inflate(
                            R.layout.layout_native_small_media_full_button_permistion,
                            null
                        ) as NativeAdView
                    isLoadAds = true
                    val container =
                        adView.findViewById<RelativeLayout>(R.id.ad_unit_content)
                    // Makes the ad's content area transparent.
                    container.background = null
                    // Clearing first keeps a single ad view in the slot.
                    binding.flExitAppAdmob.removeAllViews()
                    binding.flExitAppAdmob.addView(adView)
                    // The library binds the ad's data into the inflated view.
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                }

                // A failure still unlocks both buttons and hides the empty slot, so the user can
                // always leave the dialog.
                override fun onAdFailedToLoad() {
                    isLoadAds = true
                    binding.flExitAppAdmob.removeAllViews()
                    binding.flExitAppAdmob.visibility = View.GONE
                }
            })
    }

}
