/*
 * Keeps the app's settings in the default SharedPreferences, with typed getters and setters over
 * fixed keys and a helper that picks the activity theme from the stored light-mode flag. Every
 * setter uses apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after a setter sees the new value. A getter for a key that
 * was never written returns its default, so the first-run flags read true until a setter clears
 * them.
 */
package com.zalvabex.notification.heytap.screen.off

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.provider.Settings

object Common {
    var reset = false

    private fun prefs(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Must run before the activity inflates its views, because a theme set later does not restyle
     * views already created; with nothing stored, light mode is assumed and AppTheme is used.
     */
    fun setThemeForActivity(activity: Activity) {
        activity.setTheme(if (getLightMode(activity)) R.style.AppTheme else R.style.Theme_AppThemeDark)
    }

    fun checkOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun setOverLay(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean("overlay", value).apply()
    }

    fun getFirstUserPinLock(context: Context): Boolean = prefs(context).getBoolean("first_user_pin_lock", true)

    fun setFirstUserPinLock(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean("first_user_pin_lock", value).apply()
    }

    fun getFirstUserPatternLock(context: Context): Boolean = prefs(context).getBoolean("first_user_pattern_lock", true)

    fun setFirstUserPatternLock(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean("first_user_pattern_lock", value).apply()
    }

    fun getFirstOpen(context: Context): Boolean = prefs(context).getBoolean("first_open", true)

    fun setFirstOpen(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean("first_open", value).apply()
    }

    /**
     * Returns "en" until setLang has been called.
     */
    fun getLang(context: Context): String? = prefs(context).getString("lang", "en")

    fun setLang(context: Context, lang: String) {
        prefs(context).edit().putString("lang", lang).apply()
    }

    fun getPreLanguageflag(context: Context): Int = prefs(context).getInt("language_flag", R.drawable.ic_english)

    fun setPreLanguageflag(context: Context, flag: Int) {
        prefs(context).edit().putInt("language_flag", flag).apply()
    }

    fun setLanguagePosition(context: Context, position: Int) {
        prefs(context).edit().putInt("language_position", position).apply()
    }

    fun getLightMode(context: Context): Boolean = prefs(context).getBoolean("light_mode", true)

    fun setLightMode(context: Context, value: Boolean) {
        prefs(context).edit().putBoolean("light_mode", value).apply()
    }
}
