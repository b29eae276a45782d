/*
 * Shows a full-height, non-cancellable bottom sheet that asks for one permission, storage or
 * draw-over-other-apps, picked by the "Type" argument, next to an optional native ad.
 * onViewCreated binds the views, picks the branch in setView, wires clicks in setListener and
 * starts the ad load. The isLoadedAds flag, set by the ad path, keeps the root tap and the overlay
 * button inert until the ad has loaded, failed or been skipped. Storage goes through the
 * permission launcher with an app-settings fallback; onResume dismisses once the requested
 * permission is held, and onDismiss notifies the listener.
 */
package com.zalvabex.notification.heytap.screen.off.util

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvabex.notification.heytap.screen.off.Common
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.activity.MainActivity
import com.zalvabex.notification.heytap.screen.off.activity.TransparentGuideActivity
import com.zalvabex.notification.heytap.screen.off.checkStoragePermission
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.util.Constants.Companion.PERMISSION_DRAW_TOP
import com.zalvabex.notification.heytap.screen.off.util.Constants.Companion.PERMISSION_STORAGE
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

class BottomSheetPermissionDialog() : BottomSheetDialogFragment() {

    /**
     * Callback run from onDismiss; with no listener set, the dismissal is not reported anywhere.
     */
    interface OnEventListener {
        fun onBottomSheetDismissed()
    }

    init {
        // Set in the initializer, so back press and outside taps do not close the sheet; closing
        // comes from the dismiss() calls in this class.
        setCancelable(false)
    }

    /**
     * Assigned in onAttach and read by the permission launcher callback, which runs while
     * attached.
     */
    private lateinit var mContext: Context
    private lateinit var tvContent : TextView
    lateinit var frAds: FrameLayout
    lateinit var rlAds: RelativeLayout
    private lateinit var rlDontClick: RelativeLayout
    private lateinit var tvTypePermission: TextView
    private lateinit var tvDrawTop : TextView
    private lateinit var tvStorage : TextView
    /**
     * Nullable because it stays null until onViewCreated; setListener attaches its click handler
     * through a safe call.
     */
    private var flRoot: FrameLayout? = null
    /**
     * False until the ad loads, fails or is skipped; while false, taps on the root and on the
     * draw-on-top button do nothing.
     */
    private var isLoadedAds = false

    private var mListener: OnEventListener? = null

    fun setEventListener(listener: OnEventListener?) {
        mListener = listener
    }

    /**
     * Overwritten from the "Type" argument in onViewCreated. setView and the rlDontClick toast
     * treat any value other than PERMISSION_STORAGE as draw-on-top, but onResume only
     * auto-dismisses for the exact PERMISSION_DRAW_TOP value.
     */
    private var typePermission : String = PERMISSION_STORAGE

    /**
     * Registered as a field initializer, which runs before the fragment is created as the Activity
     * Result API requires. The callback ignores the per-permission results map and checks storage
     * again through checkStoragePermission.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            frAds.visibility = View.VISIBLE
            if(!mContext.checkStoragePermission())
            {
                // Permission still missing: send the user to the app's system settings page
                AppOpenManager.getInstance()
                    .disableAppResume()
                val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                settingsIntent.data = Uri.fromParts("package", requireActivity().packageName, null)
                // Request code 111 is not matched in onActivityResult. Returning from settings is
                // handled by onResume, which checks the storage permission again.
                startActivityForResult(settingsIntent, 111)
            }else{
                dismiss()
            }
        }


    private fun setListener(){
        tvStorage.setOnClickListener{
            // The ad frame is hidden first, and the prompt is launched 200 ms later on the main
            // looper.
            frAds.visibility = View.INVISIBLE
            Handler().postDelayed({
                requestPermissionLauncher.launch(arrayOf(READ_EXTERNAL_STORAGE))
            }, 200)
        }

        // A root tap closes the sheet only after the ad path has set isLoadedAds.
        flRoot?.setOnClickListener {
            if(!isLoadedAds){
                return@setOnClickListener
            }else{
                dismiss()
            }
        }

        tvDrawTop.setOnClickListener{
            if(!isLoadedAds){
                return@setOnClickListener
            }else{
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                        "package:" + requireActivity().packageName
                    )
                )
                // Request code 22 is the value onActivityResult matches to handle the return from
                // the overlay settings screen.
                startActivityForResult(intent, 22)
                // The guide activity starts 500 ms after the settings screen is launched.
                Handler().postDelayed({
                    val intent = Intent(requireActivity(), TransparentGuideActivity::class.java)
                    startActivity(intent)
                }, 500)
            }
        }
        // The toast names whichever permission the sheet is asking for, chosen the same way as in
        // setView.
        rlDontClick.setOnClickListener {
            if(typePermission == PERMISSION_STORAGE){
                Toast.makeText(requireContext(), getString(R.string.Touch_to_storage), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), getString(R.string.Touch_to_draw_on_top), Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setView(){
        if(typePermission == PERMISSION_STORAGE){
            tvStorage.visibility = View.VISIBLE
            tvDrawTop.visibility = View.GONE
            tvTypePermission.text = requireActivity().getString(R.string.read_phone_state_and_external_storage)
        } else{
            tvStorage.visibility = View.GONE
            tvDrawTop.visibility = View.VISIBLE
            tvTypePermission.text = requireActivity().getString(R.string.draw_on_top_of_other_apps)
        }
    }

    private fun showNativePermissionAds(){
        // With no network, no ad consent, or the stored native-popup flag off, no ad is requested.
        // isLoadedAds is set at once so the gated taps work right away.
        if (!requireContext().isNetworkConnected() || !ConsentHelper.getInstance(
                requireContext()
            ).canRequestAds() || !SharePreUtil.isLoadNativePopupPermission(requireActivity())
        ) {
            isLoadedAds = true
            frAds.removeAllViews()
            return
        }
        Admob.getInstance().loadNativeAd(requireContext(), getString(R.string.native_popup_permission), object : NativeCallback() {
            override fun onAdFailedToLoad() {
                super.onAdFailedToLoad()
                isLoadedAds = true
                frAds.removeAllViews()
            }

            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // If the sheet is no longer visible when the ad arrives, the ad is dropped and
                // isLoadedAds stays false.
                if(isVisible){
                    val adView: NativeAdView
                    // The full or the small native layout is chosen by the Admob isLoadFullAds
                    // flag.
                    if (Admob.getInstance().isLoadFullAds) {
                        adView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_native_admod_custom_small_full, null) as NativeAdView
                    }else
                        adView = LayoutInflater.from(requireContext())
                            .inflate(R.layout.layout_native_admod_custom_small, null) as NativeAdView
                    isLoadedAds = true
                    frAds.removeAllViews()
                    frAds.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottomsheet_permission, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Makes the material bottom sheet container fill the parent and open expanded. The !!
        // assumes the dialog contains the design_bottom_sheet view.
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from<View>(bottomSheet!!)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(resources.getColor(R.color.tran))
        frAds = view.findViewById(R.id.fr_ads)
        rlAds = view.findViewById(R.id.rlAds)
        rlDontClick = view.findViewById(R.id.rlDontClick)
        tvTypePermission = view.findViewById(R.id.tvTypePermission)
        tvContent = view.findViewById(R.id.tv_content)
        tvStorage = view.findViewById(R.id.tvStorage)
        tvDrawTop = view.findViewById(R.id.tvDrawOnTop)
        // The type must be read before setView and setListener, which both branch on it; a missing
        // argument falls back to storage.
        typePermission = arguments?.getString("Type") ?: PERMISSION_STORAGE
        flRoot = view.findViewById(R.id.flBottomSheetRoot)
        // setView, called next, sets tvStorage visibility again for both permission types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        tvStorage.visibility = View.GONE else tvStorage.visibility = View.VISIBLE
        setView()
        setListener()
        showNativePermissionAds()
        // The description text switches on API 33 (TIRAMISU) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            tvContent.text = getString(R.string.permisison_des) else tvContent.text = getString(R.string.Lockscreen_requires_permission_to_use_the_devices_function)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22) {
            // Records the overlay grant through Common.setOverLay only when the system reports it
            // is allowed.
            if (Settings.canDrawOverlays(requireActivity())) {
                Common.setOverLay(requireActivity(), true)
            }
            // On devices whose manufacturer matches this name and where
            // MainActivity.canBackgroundStart returns false, the vendor permission editor is
            // opened for this package with request code 21, which this method does not match on
            // return.
            if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) && !MainActivity.canBackgroundStart(
                    requireActivity()
                )
            ) {
                Common.setOverLay(requireActivity(), true)
                val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                intent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                intent.putExtra("extra_pkgname", requireActivity().packageName)
                startActivityForResult(intent, 21)
                AppOpenManager.getInstance()
                    .disableAppResumeWithActivity(MainActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after returning from the settings screens, so the sheet closes on its own once the
        // requested permission is granted.
        if(typePermission == PERMISSION_DRAW_TOP && Settings.canDrawOverlays(requireActivity())){
            dismiss()
        }
        if(typePermission == PERMISSION_STORAGE && requireActivity().checkStoragePermission()){
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every dismiss is asked for by this sheet, so the listener and super.onDismiss always run.
        if(mListener!= null)
            mListener?.onBottomSheetDismissed()
        super.onDismiss(dialog)
    }
}
