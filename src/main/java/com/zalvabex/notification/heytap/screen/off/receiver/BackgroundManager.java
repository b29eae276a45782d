/*
 * Lazily created process-wide singleton that schedules a one-shot RTC_WAKEUP alarm about five
 * seconds ahead; the alarm broadcasts to BootReceiver with type startlockserviceFromAM so that it
 * starts RestartService. init must be given a Context before startAlarmManager, which checks for
 * it. On the first call in a process, startAlarmManager also sends an explicit broadcast to
 * RepeatReceiver, so the screen and boot listeners are registered right away instead of waiting
 * for the alarm.
 */
package com.zalvabex.notification.heytap.screen.off.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class BackgroundManager {
    /**
     * Counts startAlarmManager calls in this process; only a count of 0 also triggers the
     * RepeatReceiver broadcast.
     */
    public static int startCount = 0;
    private static BackgroundManager mInstance = null;
    private final static int period = 1000 * 15;
    private Context ctx;

    private BackgroundManager() {
    }

    private void checkContext() {
        if (ctx == null) {
            throw new RuntimeException("Context can not be null: Initialize context first");
        }
    }

    public static BackgroundManager getInstance() {
        if (mInstance != null) {
            return mInstance;
        } else {
            mInstance = new BackgroundManager();
            return mInstance;
        }
    }

    public void startReceiver() {
        try {
            ctx.sendBroadcast(new Intent(ctx, RepeatReceiver.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BackgroundManager init(Context ctx) {
        this.ctx = ctx;
        return this;
    }

    public void startAlarmManager() {
        checkContext();
        Intent alarmIntent = new Intent(ctx, BootReceiver.class);
        alarmIntent.putExtra("type", "startlockserviceFromAM");
        if (startCount == 0) {
            startCount++;
            startReceiver();
            AlarmManager manager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            // The fixed request code and identical intent produce an equal PendingIntent on every
            // call, so a later call replaces the pending alarm instead of adding another.
            manager.set(AlarmManager.RTC_WAKEUP,  Calendar.getInstance().getTimeInMillis() + 5000, PendingIntent.getBroadcast(ctx, 95714, alarmIntent, PendingIntent.FLAG_IMMUTABLE));
        } else {
            startCount++;
            AlarmManager manager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            manager.set(AlarmManager.RTC_WAKEUP,  Calendar.getInstance().getTimeInMillis() + 5000, PendingIntent.getBroadcast(ctx, 95714, alarmIntent, PendingIntent.FLAG_IMMUTABLE));
        }
    }

}
