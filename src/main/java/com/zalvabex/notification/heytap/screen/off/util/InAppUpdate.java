/*
 * Runs a Google Play in-app update for a host activity. The constructor checks for an update at
 * once and either starts the update flow or tells the listener to go on through
 * onUpdateNextAction. With force, an immediate update is used and refusing it leads to
 * onUpdateCancel; without it, a flexible update downloads in the background and is installed by
 * completeUpdate once downloaded. The host must forward onActivityResult and onResume and call
 * onDestroy, which removes the install-state listener registered here.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class InAppUpdate {
    private static final int REQUEST_CODE_UPDATE = 1234;

    private final Activity activity;
    private final boolean force;
    private final InstallUpdatedListener listener;
    private final AppUpdateManager appUpdateManager;
    private final InstallStateUpdatedListener installStateListener;

    public InAppUpdate(Activity activity, boolean force, InstallUpdatedListener listener) {
        this.activity = activity;
        this.force = force;
        this.listener = listener;
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        // Flexible downloads report progress through this listener, so the update is installed as
        // soon as its download finishes while the app is open.
        installStateListener = state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            }
        };
        appUpdateManager.registerListener(installStateListener);
        int type = force ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    // An update that exists but does not allow the chosen type is handled as if
                    // there were no update.
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(type)) {
                        startUpdate(info, type);
                    } else {
                        listener.onUpdateNextAction();
                    }
                })
                .addOnFailureListener(e -> listener.onUpdateNextAction());
    }

    private void startUpdate(AppUpdateInfo info, int type) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, type, activity, REQUEST_CODE_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            listener.onUpdateNextAction();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_UPDATE) {
            return;
        }
        // When forced, RESULT_OK gives no callback because the update goes on, and any other
        // result cancels; when not forced, the app continues whatever the user chose.
        if (force && resultCode != Activity.RESULT_OK) {
            listener.onUpdateCancel();
        } else if (!force) {
            listener.onUpdateNextAction();
        }
    }

    public void onResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate();
            } else if (force && info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info, AppUpdateType.IMMEDIATE);
            }
        });
    }

    public void onDestroy() {
        appUpdateManager.unregisterListener(installStateListener);
    }
}
