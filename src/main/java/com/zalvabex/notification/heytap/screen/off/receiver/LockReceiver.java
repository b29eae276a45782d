/*
 * Reacts to screen broadcasts. On SCREEN_OFF it reads the default shared preferences and opens
 * LockActivity2 when a lock is both enabled and set; SCREEN_ON does nothing. RepeatReceiver and
 * RestartService create and register instances at runtime, because screen on/off broadcasts reach
 * only receivers registered that way.
 */
package com.zalvabex.notification.heytap.screen.off.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;

public class LockReceiver extends BroadcastReceiver {
    private SharedPreferences pref;

    /**
     * An unset "lock" key counts as disabled here, so the lock screen appears only after lock was
     * stored as true. The p/pass test matches BootReceiver's: unset keys default to "0" and "1",
     * which mean no lock is set.
     */
    void showLockIfNeeded(SharedPreferences prefs, Context context) {
        boolean noLockSet = (prefs.getString("p", "0")
                .equals("0") && prefs.getString("pass", "1").equals("1"));
        boolean lockEnabled = prefs.getBoolean("lock", false);
        if (lockEnabled && !noLockSet) {
            Intent intent = new Intent(context, LockActivity2.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.pref = PreferenceManager.getDefaultSharedPreferences(context);
        // getAction is used without a null check, which relies on this receiver being registered
        // only for the screen on/off filter.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // Nothing to do when the screen turns on.
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Log.e("==log==", "lock here");
            try {
                showLockIfNeeded(pref, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
