/*
 * Gives SetPatternActivity its pattern view, info text and error layout as protected fields, which
 * it fills from its own content view by resource id.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity;

/**
 * Base of SetPatternActivity: holds the pattern view, the info text and the error layout of the
 * subclass's content view.
 */
public class LockPatternActivity extends FullScreenActivity {
    protected LockPatternView patternView;
    protected TextView infoText;
    protected RelativeLayout errorLayout;

    /**
     * Calls findViewById, so call it only after setContentView; until then the field stays null.
     */
    protected void initPatternView(int id) {
        patternView = findViewById(id);
    }

    protected void initInfoText(int id) {
        infoText = findViewById(id);
    }
}
