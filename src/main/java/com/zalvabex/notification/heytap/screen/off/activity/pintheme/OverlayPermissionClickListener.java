/*
 * Click handler that takes the user from a dialog to the system screen where overlay drawing is
 * granted for this app.
 */
package com.zalvabex.notification.heytap.screen.off.activity.pintheme;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system overlay-permission page for this app, then dismisses the dialog. Both fields
 * must be set before a click.
 */
class OverlayPermissionClickListener implements View.OnClickListener {

    PinthemeActivity activity;
    Dialog dialog;

    @Override
    public void onClick(View v) {
        // The "package:" URI points that settings screen at this one app rather than the full list
        // of apps.
        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));

        // The result comes back to the activity's onActivityResult with request code 22.
        activity.startActivityForResult(intent, 22);
        dialog.dismiss();

    }
}
