/*
 * Triggered by BackgroundManager's explicit broadcast. It registers a new LockReceiver for screen
 * on/off and a new BootReceiver for the boot actions on the application context, so both stay
 * registered after this onReceive returns. Any exception thrown during registration is printed and
 * swallowed.
 */
package com.zalvabex.notification.heytap.screen.off.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.zalvabex.notification.heytap.screen.off.MyApplication;

@SuppressLint("UnsafeProtectedBroadcastReceiver")
public class RepeatReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("=receiver", "RepeatReceiver start");
        try {
            // The Context passed to onReceive cannot register receivers, so the application
            // context from MyApplication is used instead; the registrations then stay active while
            // that context does.
            Context ac = MyApplication.getAppContext();
            LockReceiver mLockReceiver = new LockReceiver();
            IntentFilter screen_filter = new IntentFilter();
            screen_filter.addAction(Intent.ACTION_SCREEN_ON);
            screen_filter.addAction(Intent.ACTION_SCREEN_OFF);
            // From Android 13 (TIRAMISU) a runtime registration needs an explicit export flag;
            // RECEIVER_NOT_EXPORTED still delivers system broadcasts such as the screen and boot
            // actions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ac.registerReceiver(mLockReceiver, screen_filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ac.registerReceiver(mLockReceiver, screen_filter);
            }
            BootReceiver bootReceiver = new BootReceiver();
            IntentFilter boot_filter = new IntentFilter();
            boot_filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            boot_filter.addAction("android.intent.action.QUICKBOOT_POWERON");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ac.registerReceiver(bootReceiver, boot_filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ac.registerReceiver(bootReceiver, boot_filter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
