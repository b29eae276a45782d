/*
 * Handles three kinds of broadcast, checked in this order. An intent whose type extra is
 * startlockserviceFromAM, which BackgroundManager's alarm sends, starts RestartService. An intent
 * whose type is startlockserviceFromService starts it through both the application context and the
 * given context. Otherwise, on boot completion or the quickboot power-on action, it starts
 * RestartService in the foreground and may open LockActivity2. Intents carrying one of the two
 * types return before the action is read, so they work without any action.
 */
package com.zalvabex.notification.heytap.screen.off.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalvabex.notification.heytap.screen.off.MyApplication;
import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;
import com.zalvabex.notification.heytap.screen.off.service.RestartService;

@SuppressLint("UnsafeProtectedBroadcastReceiver")
public class BootReceiver extends BroadcastReceiver {

    SharedPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("startlockserviceFromAM")) {
            Log.e("=receiver", "alarm start");
            context.startService(new Intent(context, RestartService.class));
            return;
        }

        if (intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("startlockserviceFromService")) {
            Log.e("=receiver", "service request start");
            MyApplication.getAppContext().startService(new Intent(MyApplication.getAppContext(), RestartService.class));
            context.startService(new Intent(context, RestartService.class));
            context.startService(new Intent(context, RestartService.class));
            return;
        }

        // Intents that reach this point without an action are dropped, since the action
        // comparisons below would throw NullPointerException on null.
        if (intent.getAction() == null) {
            return;
        }

        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)
                || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {

            // Any exception from starting the service or the activity is only printed, so a
            // failure here does not escape onReceive.
            try {
                context.startForegroundService(new Intent(context, RestartService.class));
                preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Unlike LockReceiver, an unset "lock" key counts as enabled here. Right after
                // boot the lock screen therefore opens unless lock was stored as false or the
                // p/pass check reports no lock set.
                boolean lockEnabled = preferences.getBoolean("lock", true);
                // noLockSet is true only when "p" is "0" and "pass" is "1", with unset keys taking
                // those values; in that case no lock screen is shown.
                boolean noLockSet = (preferences.getString("p", "0").equals("0") && preferences.getString(
                        "pass", "1").equals("1"));

                if (lockEnabled && !noLockSet) {
                    Intent lockIntent = new Intent(context, LockActivity2.class);
                    // NEW_TASK is needed to start an activity from a receiver context. SINGLE_TOP
                    // avoids stacking a second LockActivity2 when one is already on top.
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(lockIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
