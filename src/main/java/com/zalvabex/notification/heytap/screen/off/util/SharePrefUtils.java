/*
 * Keeps a rating flag and three counters in the default SharedPreferences, plus one flag that
 * lives only in memory.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePrefUtils {
    /**
     * Static and not persisted, so it starts false in every new process and is shared by all
     * callers in that process.
     */
    public static boolean checkRate = false;

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setBannerCollapse(Context context, boolean value) {
        prefs(context).edit().putBoolean("banner_collapse", value).apply();
    }

    public static boolean isRated(Context context) {
        return prefs(context).getBoolean("rated", false);
    }

    /**
     * Nothing here clears "rated", so once forced it stays true.
     */
    public static void forceRated(Context context) {
        prefs(context).edit().putBoolean("rated", true).apply();
    }

    /**
     * Counting starts at 1, so the first increaseCountOpenApp stores 2. count_show_inter_preview
     * starts at 0, so its first increase stores 1.
     */
    public static int getCountOpenApp(Context context) {
        return prefs(context).getInt("count_open_app", 1);
    }

    /**
     * Reads the current value and writes that value plus one through apply(), so the next getter
     * sees the new count at once.
     */
    public static void increaseCountOpenApp(Context context) {
        prefs(context).edit().putInt("count_open_app", getCountOpenApp(context) + 1).apply();
    }

    public static int getCountOpenApp2(Context context) {
        return prefs(context).getInt("count_open_app2", 1);
    }

    public static void increaseCountOpenApp2(Context context) {
        prefs(context).edit().putInt("count_open_app2", getCountOpenApp2(context) + 1).apply();
    }

    public static int getCountShowInterPreview(Context context) {
        return prefs(context).getInt("count_show_inter_preview", 0);
    }

    public static void increaseCountShowInterPreview(Context context) {
        prefs(context).edit().putInt("count_show_inter_preview", getCountShowInterPreview(context) + 1).apply();
    }
}
