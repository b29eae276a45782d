/*
 * Started service that registers a new LockReceiver for screen on/off and a new BootReceiver for
 * the boot actions on its own context each time it receives a start command. It then returns
 * START_STICKY so that the system recreates it after killing it. BootReceiver starts it, either
 * from the alarm scheduled in BackgroundManager or at boot, and binding is not supported.
 */
package com.zalvabex.notification.heytap.screen.off.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zalvabex.notification.heytap.screen.off.receiver.BootReceiver;
import com.zalvabex.notification.heytap.screen.off.receiver.LockReceiver;

public class RestartService extends Service {

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("=receiver", "Service start");
        LockReceiver mLockReceiver = new LockReceiver();
        IntentFilter screen_filter = new IntentFilter();
        screen_filter.addAction(Intent.ACTION_SCREEN_ON);
        screen_filter.addAction(Intent.ACTION_SCREEN_OFF);
        // On Android 13 and later an export flag is required; RECEIVER_NOT_EXPORTED still receives
        // the system screen and boot broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mLockReceiver, screen_filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mLockReceiver, screen_filter);
        }
        BootReceiver bootReceiver = new BootReceiver();
        IntentFilter boot_filter = new IntentFilter();
        boot_filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        boot_filter.addAction("android.intent.action.QUICKBOOT_POWERON");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bootReceiver, boot_filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bootReceiver, boot_filter);
        }

        // START_STICKY asks the system to restart the service, with a null intent, after its
        // process is killed, which runs this method and its registrations again.
        return START_STICKY;
    }
}
