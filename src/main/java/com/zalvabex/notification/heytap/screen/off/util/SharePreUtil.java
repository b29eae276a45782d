/*
 * Reads and writes single flags and one number in the app's default SharedPreferences, with one
 * setter and one getter per key. Each setter opens an editor and calls apply(), so the in-memory
 * value changes at once while the disk write happens later. Getters return a default when the key
 * is absent. Key names come from Constants, except for the literal keys at the end.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Uses the same default preferences file as SharePrefUtils and the screens that store "p", "pass",
 * "2" and "bgg", so a new key must not reuse any name already in that file.
 */
public class SharePreUtil {

    /**
     * Each method takes a Context and looks the preferences up afresh, so the class holds no state
     * of its own.
     */
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setIsLoadNativeIntro1(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_INTRO1, value).apply();
    }

    /**
     * Defaults to true, as do the other boolean getters here except getFirstOpenedPermission, so a
     * flag reads as on until false is stored.
     */
    public static boolean isLoadNativeIntro1(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_NATIVE_INTRO1, true);
    }

    public static void setIsLoadNativeIntro2(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_INTRO2, value).apply();
    }

    public static boolean isLoadNativeIntro2(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_NATIVE_INTRO2, true);
    }

    public static void setIsLoadNativeIntro3(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_INTRO3, value).apply();
    }

    public static boolean isLoadNativeIntro3(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_NATIVE_INTRO3, true);
    }

    /**
     * Language flags use the same write-then-apply pattern; the getter below returns true until
     * false is stored.
     */
    public static void setIsLoadNativeLanguage(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_LANGUAGE, value).apply();
    }

    public static boolean isLoadNativeLanguage(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_NATIVE_LANGUAGE, true);
    }

    public static void setIsLoadNativeLanguageHome(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_LANGUAGE_HOME, value).apply();
    }

    public static void setIsLoadNativeHome(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_HOME, value).apply();
    }

    public static boolean isLoadNativeHome(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_NATIVE_HOME, true);
    }

    public static void setIsLoadNativePopupPermission(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_NATIVE_POPUP_PERMISSION, value).apply();
    }

    public static boolean isLoadNativePopupPermission(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_NATIVE_POPUP_PERMISSION, true);
    }

    public static void setIsLoadBannerAll(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_BANNER_ALL, value).apply();
    }

    public static boolean isLoadBannerAll(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_BANNER_ALL, true);
    }

    public static void setIsLoadBannerCollapseHome(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_BANNER_COLLAPSE_HOME, value).apply();
    }

    public static boolean isLoadBannerCollapseHome(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_BANNER_COLLAPSE_HOME, true);
    }

    /**
     * Read back by switchBannerCollapseBannerDefault, which defaults to true when nothing has been
     * stored.
     */
    public static void setSwitchBannerCollapseBannerDefault(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.SWITCH_BANNERCOLLAPSE_BANNERDEFAULT, value).apply();
    }

    public static boolean switchBannerCollapseBannerDefault(Context context) {
        return prefs(context).getBoolean(Constants.SWITCH_BANNERCOLLAPSE_BANNERDEFAULT, true);
    }

    public static void setIsLoadInterPin(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_INTER_PIN, value).apply();
    }

    public static boolean isLoadInterPin(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_INTER_PIN, true);
    }

    public static void setIsLoadInterPattern(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_INTER_PATTERN, value).apply();
    }

    public static boolean isLoadInterPattern(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_INTER_PATTERN, true);
    }

    public static void setIsLoadInterTheme(Context context, boolean value) {
        prefs(context).edit().putBoolean(Constants.IS_LOAD_INTER_THEME, value).apply();
    }

    public static boolean isLoadInterTheme(Context context) {
        return prefs(context).getBoolean(Constants.IS_LOAD_INTER_THEME, true);
    }

    /**
     * Any int is stored as given, with no range check; cbFetchInterval returns 15 when the key was
     * never written.
     */
    public static void setCbFetchInterval(Context context, int value) {
        prefs(context).edit().putInt(Constants.CB_FETCH_INTERVAL, value).apply();
    }

    public static int cbFetchInterval(Context context) {
        return prefs(context).getInt(Constants.CB_FETCH_INTERVAL, 15);
    }

    /**
     * Only ever writes true; nothing in this class reads or resets the key.
     */
    public static void confirmFinishedIntro(Context context) {
        prefs(context).edit().putBoolean("finished_intro", true).apply();
    }

    /**
     * One-way flag: getFirstOpenedPermission returns false before the first call and true from
     * then on.
     */
    public static void setFirstOpenedPermission(Context context) {
        prefs(context).edit().putBoolean("first_opened_permission", true).apply();
    }

    public static boolean getFirstOpenedPermission(Context context) {
        return prefs(context).getBoolean("first_opened_permission", false);
    }
}
