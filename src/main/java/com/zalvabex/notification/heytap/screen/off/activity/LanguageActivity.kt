/*
 * Shows a language picker listing five languages, with the Done button faded and disabled until a
 * row is tapped. A tap stores the position, code and flag in fields. The first tap also replaces
 * the initial native ad with the selection ad. Done saves these values through Common and opens
 * IntroActivity in a new task. While the app is on its first open, Back shows the exit dialog
 * instead.
 */
package com.zalvabex.notification.heytap.screen.off.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvabex.notification.heytap.screen.off.Common
import com.zalvabex.notification.heytap.screen.off.MyApplication
import com.zalvabex.notification.heytap.screen.off.R
import com.zalvabex.notification.heytap.screen.off.adapter.LanguageAdapter
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityLanguageBinding
import com.zalvabex.notification.heytap.screen.off.util.CommonAds
import com.zalvabex.notification.heytap.screen.off.util.Language
import java.util.Locale

class LanguageActivity : FullScreenActivity() {

    lateinit var binding: ActivityLanguageBinding
    var adapter: LanguageAdapter? = null
    /**
     * Cleared on the first row tap, so pushNativeLanguageSelect runs at most once per instance.
     */
    var showAds = true
    /**
     * Stays −1 until a row is tapped. Done cannot be clicked before then, so the saved position
     * always comes from the adapter.
     */
    var pos = -1
    var flag = R.drawable.ic_english
    lateinit var language: String

    companion object {
        /**
         * Set to the stored language code when the list is built. It lives in the companion
         * object, so it outlasts any single instance.
         */
        var languageKey = ""
        const val IS_FROM_SETTINGS = "IS_FROM_SETTINGS"
    }

    @SuppressLint("ClickableViewAccessibility", "UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        Common.setThemeForActivity(this)
        super.onCreate(savedInstanceState)

        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Resets the adapter's shared selection so no row from an earlier instance appears
        // selected.
        LanguageAdapter.selected = -1
        binding.done.isEnabled = false
        binding.done.alpha = .1f
        // This local variable hides the language property, which is why the stored code is
        // assigned through this.language.
        val language = Locale.getDefault().language
        if (language.startsWith("ar")) {
            binding.root.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        flag = Common.getPreLanguageflag(this)
        this.language = Common.getLang(this).toString()

        // Must run after this.language is set, because setUpAdapter copies it into languageKey.
        setUpAdapter()
        changeLanguageDone()
        getBack()
    }

    
    private fun setUpAdapter() {
        languageKey = language
        val languageList: ArrayList<Language> = ArrayList()
        setLanguageList(languageList)
        adapter = LanguageAdapter(this,object : LanguageAdapter.OnClickListener {
                @SuppressLint("SetTextI18n")
                override fun onClickListener(position: Int, key: String, img: Int) {
                    pos = position
                    language = key
                    flag = img
                    adapter?.updatePosition(pos)
                    binding.done.isEnabled = true
                    binding.done.alpha = 1f
                    if (showAds) {
                        showAds = false
                        CommonAds.pushNativeLanguageSelect(this@LanguageActivity, binding.frAds)
                    }
                }
            })
        adapter?.updateData(languageList)

        binding.rcvLanguage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@LanguageActivity.adapter
        }
    }

    var isIntroActivity = false
    private fun changeLanguageDone() {
        binding.done.setOnClickListener {
            Common.setLang(this, language)
            Common.setLanguagePosition(this, pos)
            Common.setPreLanguageflag(this, flag)

            // The choice is saved before this check, so the values are stored even when the toast
            // path is taken.
            if (pos != 99) {
                nextActivity()
            } else {
                Toast.makeText(this, getString(R.string.please_select_language), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getBack() {
        binding.backArrow.visibility = View.GONE
        binding.backArrow.setOnClickListener { onBackPressed() }
    }

    private fun nextActivity() {
        // Clearing the first-open flag makes onBackPressed fall through to the default behaviour
        // from now on.
        Common.setFirstOpen(this, false)
        // The new-task and clear flags make IntroActivity the root of a fresh task, which also
        // removes this activity.
        startActivity(
            Intent(this, IntroActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }


    /**
     * List order sets each language's adapter position, and that position is what gets saved. The
     * first native ad is also pushed into frAds here, as a side effect.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setLanguageList(languageList: ArrayList<Language>) {
        languageList.add(
            Language(
                R.drawable.ic_english,
                getString(R.string.english),
                "en"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_hindi,
                getString(R.string.hindi),
                "hi"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_spanish,
                getString(R.string.spanish),
                "es"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_french,
                getString(R.string.french),
                "fr"
            )
        )
        languageList.add(
            Language(
                R.drawable.ic_portugal,
                getString(R.string.portuguese),
                "pt"
            )
        )
        CommonAds.pushNativeLanguage(this, binding.frAds)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val configOverride = Configuration()
        // applyOverrideConfiguration must be called before the context's resources are first used,
        // so it belongs in attachBaseContext.
        applyOverrideConfiguration(configOverride)
    }

    override fun onBackPressed() {
        // On first open there is no earlier screen to return to, so the exit dialog is shown
        // instead.
        if (Common.getFirstOpen(this)) {
            MyApplication.dialogExit(this)
        } else {
            super.onBackPressed()
        }
    }

}
