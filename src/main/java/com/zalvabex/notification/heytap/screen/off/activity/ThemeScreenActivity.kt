/*
 * Lets the user choose a light or dark theme. The saved mode sets the initial selection icons, and
 * tapping an option updates isLightMode and previews colors on this screen. Only Apply saves the
 * choice, and it then restarts LanguageActivity in a new task with the splash extra set to true.
 * Back opens the app's exit dialog.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding4.view.clicks
import com.zalvabex.notification.heytap.screen.off.Common
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityThemeScreenBinding
import java.util.concurrent.TimeUnit

class ThemeScreenActivity : FullScreenActivity() {
    lateinit var binding: ActivityThemeScreenBinding
    /**
     * The pending choice. The initial true is replaced by the saved mode in onCreate and is
     * written back only on Apply.
     */
    var isLightMode = true
    override fun onBackPressed() {
        MyApplication.dialogExit(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Common.setThemeForActivity(this)
        binding = ActivityThemeScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isLightMode = Common.getLightMode(this)

        // On open, only the selection icons follow the saved mode; the text and background colors
        // are not changed here.
        if (!isLightMode) {
            binding.selectDark.setImageResource(R.drawable.ic_select)
            binding.selectLight.setImageResource(R.drawable.ic_no_select)
        } else {
            binding.selectLight.setImageResource(R.drawable.ic_select)
            binding.selectDark.setImageResource(R.drawable.ic_no_select)
        }
        binding.lnLight.setOnClickListener {
            isLightMode = true
            // txtDark is set again a few lines below, so it ends with digital_divider, not black.
            binding.txtDark.setTextColor(getColor(R.color.black))
            binding.txtLight.setTextColor(getColor(R.color.black))
            binding.txtname.setTextColor(getColor(R.color.black))
            binding.bgMain.setBackgroundColor(getColor(R.color.bg_theme))
            binding.txtDark.setTextColor(getColor(R.color.digital_divider))
            binding.selectLight.setImageResource(R.drawable.ic_select)
            binding.selectDark.setImageResource(R.drawable.ic_no_select)
        }

        binding.lnDark.setOnClickListener {
            isLightMode = false
            binding.txtDark.setTextColor(getColor(R.color.white))
            binding.txtLight.setTextColor(getColor(R.color.white))
            binding.txtname.setTextColor(getColor(R.color.white))
            binding.bgMain.setBackgroundColor(getColor(R.color.black))
            binding.selectDark.setImageResource(R.drawable.ic_select)
            binding.selectLight.setImageResource(R.drawable.ic_no_select)
        }


        // throttleFirst drops further taps for one second after the first one, so a double tap
        // does not launch two activities.
        binding.btnApply.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if (isLightMode) {
                Common.setLightMode(this, true)
            } else {
                Common.setLightMode(this, false)
            }
            // Clearing the task removes this screen and everything under it, so the flow restarts
            // from LanguageActivity.
            startActivity(
                Intent(this, LanguageActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

                ).putExtra("splash", true)
            )
        }

    }
}
