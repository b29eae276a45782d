/*
 * A permission setup screen that shows a switch for drawing over other apps and, below Android 13,
 * a switch for reading storage. Tapping a switch that is off starts that permission's request.
 * Whenever either switch is on, the continue buttons change their text. Overlay requests go
 * through an explanation dialog to the system overlay settings screen. Returns from settings come
 * back through onActivityResult, which on one manufacturer chains into further settings screens.
 * Storage requests use the registered launcher. Native ads load into frAds while full ads are
 * enabled, and both continue buttons record the screen as seen and open MainActivity in a fresh
 * task.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.zalvabex.notification.heytap.screen.off.Common
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.checkStoragePermission
import com.zalvabex.notification.heytap.screen.off.gone
import com.zalvabex.notification.heytap.screen.off.isNetworkConnected
import com.zalvabex.notification.heytap.screen.off.visible
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityPermissionBinding
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper

import java.util.Locale

class Permission1Activity : FullScreenActivity() {
    /**
     * Assigned in onCreate before any listener is attached, and every later use force-unwraps it,
     * so no callback may run before onCreate.
     */
    var binding: ActivityPermissionBinding? = null
    /**
     * onActivityResult branches on this code, and the vendor permission editor is also launched
     * with it, so returning from that editor re-enters the overlay branch.
     */
    private val REQUEST_OVERLAY = 28
    /**
     * onActivityResult has no branch for this code, so returning from app details only refreshes
     * the button text.
     */
    private val REQUEST_READ_PHONE = 18
    private val storagePermission: String
        get() = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED. An empty result map (a cancelled request) counts as denied. A
     * denial opens the go-to-settings dialog.
     */
    var permissionsResult: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        val allGranted = granted.isNotEmpty() && granted.values.all { it == true }
        if (allGranted) {
            // The button text is not refreshed here; onRequestPermissionsResult and onResume do
            // that through checkForButtonGo.
            binding!!.swReadphone.isChecked = true
        } else {
            binding!!.swReadphone.isChecked = false
            dialogForPermission2()
        }
    }

    /**
     * Only delegates, and requestGallery does nothing on Android 13 and above, where the storage
     * row is hidden.
     */
    private fun checkAndRequestPermissions() {
        requestGallery()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored; the real permission state is read again, so backing out of
        // settings without granting leaves the switch off.
        if (requestCode == REQUEST_OVERLAY) {
            if (Common.checkOverlayPermission(this)) {
                Common.setOverLay(this, true)
                binding!!.swOverlay.isChecked = true
            }
        }
        // For the checked manufacturer, if canBackgroundStart is false, this opens the vendor
        // editor with REQUEST_OVERLAY. The branch therefore repeats after each return until the
        // check passes, and the return skips the next branch and checkForButtonGo.
        if (requestCode == REQUEST_OVERLAY && "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) && !MainActivity.canBackgroundStart(
                this
            )
        ) {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            intent.putExtra("extra_pkgname", packageName)
            startActivityForResult(intent, REQUEST_OVERLAY)
            // The guide activity starts 2000 ms after the editor is launched.
            Handler().postDelayed({ startActivity(Intent(this@Permission1Activity, TransparentGuideActivity::class.java)) }, 2000)
            return
        }
        // Reached on that manufacturer only once canBackgroundStart passes. It opens app details
        // with code 99, which matches no branch, so coming back only reaches checkForButtonGo.
        if (requestCode == REQUEST_OVERLAY && "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            intent.data = Uri.parse("package:" + packageName)
            startActivityForResult(intent, 99)
            AppOpenManager.getInstance().disableAppResumeWithActivity(Permission1Activity::class.java)
            Handler().postDelayed({ startActivity(Intent(this@Permission1Activity, TransparentGuide2Activity::class.java)) }, 2000)
        }
        checkForButtonGo()
    }

    /**
     * Runs after any permission result and only refreshes the button text.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        checkForButtonGo()
    }

    /**
     * Only the text changes. Both buttons call nextActivity in either state, and onCreate alone
     * decides which of the two is visible.
     */
    private fun checkForButtonGo() {
        if (binding!!.swReadphone.isChecked || binding!!.swOverlay.isChecked) {
            binding!!.tvStart.text = getString(R.string.continue2)
            binding!!.tvSkip.text = getString(R.string.continue2)
        } else {
            binding!!.tvStart.text = getString(R.string.grant_permission_later)
            binding!!.tvSkip.text = getString(R.string.skip)
        }
    }

    /**
     * super is not called, so back never finishes this screen directly; the exit dialog handles
     * it.
     */
    override fun onBackPressed() {
        MyApplication.dialogExit(this@Permission1Activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation, so the inflated views pick it up.
        Common.setThemeForActivity(this)
        super.onCreate(savedInstanceState)
        AppOpenManager.getInstance().disableAppResumeWithActivity(Permission1Activity::class.java)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        // Acts only while overlay permission is missing. It swaps in the draw-specific native ad,
        // then shows the explanation dialog.
        binding!!.cvOverlay.setOnClickListener(View.OnClickListener {
            if (!binding!!.swOverlay.isChecked) {
                loadNativePermission(getString(R.string.native_permission_draw), CommonAds.is_load_native_permission_draw)
                dialogForPermission()
            }
        })
        // Below Android 13 both rows are shown and the text covers both. From Android 13 the
        // storage row is hidden (see below), so different text is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            binding!!.tvContent.text = getString(R.string.Lockscreen_requires_permission_to_use_the_devices_function)
        } else {
            binding!!.tvContent.text = getString(R.string.permisison_des)
        }
        // With full ads, tvSkip and the ad container show and the general permission ad loads.
        // Tapping a row later replaces that ad with the row's own ad unit.
        if (Admob.getInstance().isLoadFullAds == true) {
            loadNativePermission(getString(R.string.native_permission), CommonAds.is_load_native_permission)
            gone(binding!!.tvStart)
            visible(binding!!.tvSkip)
            visible(binding!!.frAds)
        } else {
            gone(binding!!.frAds)
            gone(binding!!.tvSkip)
            visible(binding!!.tvStart)
        }
        val currentLocale = Locale.getDefault().language
        // Only language codes starting with "ar" force RTL; other languages keep the layout's own
        // direction.
        val isArabic = currentLocale.startsWith("ar")
        if (isArabic) {
            binding!!.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        binding!!.tvContent1.isSelected = true
        binding!!.tvContent2.isSelected = true
        // Both dialogs are created once here and reused by dialogForPermission and
        // dialogForPermission2, which must not run before this line.
        permissionDialog = Dialog(this@Permission1Activity)
        overlayDialog = Dialog(this@Permission1Activity)
        binding!!.cvReadphone.setOnClickListener(View.OnClickListener {
            if (binding!!.swReadphone.isChecked) {
                return@OnClickListener
            }
            loadNativePermission(getString(R.string.native_permission_storage), CommonAds.is_load_native_permission_storage)
            checkAndRequestPermissions()
        })
        binding!!.cvReadphone.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) View.GONE else View.VISIBLE
        // The initial storage state comes from checkStoragePermission; after that, only the
        // launcher callback changes this switch.
        binding!!.swReadphone.setChecked(checkStoragePermission(this@Permission1Activity))
        binding!!.tvStart.setOnClickListener(
            View.OnClickListener { nextActivity() })
        binding!!.tvSkip.setOnClickListener(
            View.OnClickListener { nextActivity() })
        checkForButtonGo()
    }

    private fun nextActivity() {
        SharePreUtil.setFirstOpenedPermission(this@Permission1Activity)
        // CLEAR_TASK removes this activity from the task, so back from MainActivity cannot return
        // here even though finish is never called.
        startActivity(Intent(this@Permission1Activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    private fun requestGallery() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionsResult.launch(arrayOf(storagePermission))
        }
    }

    override fun onResume() {
        super.onResume()
        // Overlay state is re-read on every resume, so a grant made in settings shows even when no
        // onActivityResult branch set it. The storage switch is not refreshed here.
        binding!!.swOverlay.isChecked = Common.checkOverlayPermission(this)
        checkForButtonGo()
    }

    var permissionDialog: Dialog? = null
    var overlayDialog: Dialog? = null

    fun dialogForPermission() {
        // Setting the content again inflates fresh views each time, so the click listener below is
        // attached to the new button on every call.
        overlayDialog!!.setContentView(R.layout.dialog_overlay_permisson)
        overlayDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        overlayDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
        })
        overlayDialog!!.show()
        overlayDialog!!.findViewById<View>(R.id.cbutton).setOnClickListener(View.OnClickListener {
            overlayDialog!!.dismiss()
            AppOpenManager.getInstance().disableAppResumeWithActivity(Permission1Activity::class.java)
            val drawPerIntent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))
            // The package URI opens this app's own overlay toggle, and the result returns under
            // REQUEST_OVERLAY.
            startActivityForResult(drawPerIntent, REQUEST_OVERLAY)
            // The guide activity starts 1000 ms after the settings screen is launched.
            Handler().postDelayed({ startActivity(Intent(this@Permission1Activity, TransparentGuideActivity::class.java)) }, 1000)
        })
    }

    fun dialogForPermission2() {
        // Reuses the overlay dialog layout; the title and button text are swapped for the settings
        // message.
        permissionDialog!!.setContentView(R.layout.dialog_overlay_permisson)
        permissionDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        (permissionDialog!!.findViewById<View>(R.id.cbutton) as Button).setText(R.string.go_to_settings)
        (permissionDialog!!.findViewById<View>(R.id.tv_title) as TextView).setText(R.string.enable_permission)
        permissionDialog!!.show()
        permissionDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
        })
        permissionDialog!!.findViewById<View>(R.id.cbutton).setOnClickListener(View.OnClickListener {
            permissionDialog!!.dismiss()
            // Opens this app's details page, where a permission that was turned down can be
            // enabled by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivityForResult(intent, REQUEST_READ_PHONE)
            AppOpenManager.getInstance().disableAppResumeWithActivity(Permission1Activity::class.java)
        })
    }

    /**
     * All four conditions must hold; if any fails, the container is cleared and hidden. A shimmer
     * placeholder is shown while the ad loads, then replaced by the ad view on success or removed
     * with the container on failure. Each call discards whatever ad was shown before.
     */
    fun loadNativePermission(adsId: String, isShow: Boolean) {
        if (Admob.getInstance().isLoadFullAds == true &&
            isNetworkConnected(this@Permission1Activity) &&
            ConsentHelper.getInstance(this@Permission1Activity).canRequestAds() &&
            isShow
        ) {
            val viewShimmer = LayoutInflater.from(this).inflate(
                R.layout.layout_native_shimmer_small, null
            )
            visible(binding!!.frAds)
            binding!!.frAds.removeAllViews()
            binding!!.frAds.addView(viewShimmer)
            // The callback runs after the request returns and writes to binding, so it relies on
            // binding staying set.
            Admob.getInstance().loadNativeAd(this@Permission1Activity, adsId, object : NativeCallback() {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    val adView = LayoutInflater.from(this@Permission1Activity)
                        .inflate(R.layout.layout_native_small_media_full_button_permistion, null) as NativeAdView
                    binding!!.frAds.removeAllViews()
                    binding!!.frAds.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                }

                override fun onAdFailedToLoad() {
                    gone(binding!!.frAds)
                    binding!!.frAds.removeAllViews()
                }
            })
        } else {
            binding!!.frAds.removeAllViews()
            gone(binding!!.frAds)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // While a dialog or another window holds focus, the ad container is hidden. On regaining
        // focus it is made visible whether or not an ad is loaded in it.
        if (Admob.getInstance().isLoadFullAds == true) {
            binding!!.frAds.visibility = if (hasFocus) View.VISIBLE else View.GONE
        } else {
            binding!!.frAds.visibility = View.GONE
        }
    }
}
