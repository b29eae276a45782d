package com.zalvabex.notification.heytap.screen.off.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Shows the banner and divider again on dismiss. The activity field has to be assigned before the
 * dialog closes.
 */
class MainActivity$14 implements DialogInterface.OnDismissListener {
    MainActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.binding.banner.setVisibility(View.VISIBLE);
        this.activity.binding.viewLine.setVisibility(View.VISIBLE);
    }
}
