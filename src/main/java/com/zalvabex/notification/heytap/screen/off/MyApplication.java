/*
 * Application entry point: on process start it stores itself in a static field for app-wide access
 * and starts BackgroundManager's alarm scheduling, and it offers a shared way to show the exit
 * dialog.
 */
package com.zalvabex.notification.heytap.screen.off;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalvabex.notification.heytap.screen.off.activity.ExitAppDlg;
import com.zalvabex.notification.heytap.screen.off.receiver.BackgroundManager;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        BackgroundManager.getInstance().init(this).startAlarmManager();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * The activity must be a FragmentActivity, or the cast throws ClassCastException.
     */
    public static void dialogExit(Activity activity) {
        new ExitAppDlg().show(((FragmentActivity) activity).getSupportFragmentManager(), "ExitAppDlg");
    }
}
