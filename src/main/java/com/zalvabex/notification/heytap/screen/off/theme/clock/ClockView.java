/*
 * Abstract FrameLayout base that gives the clock faces a shared type, whose updateTime refreshes
 * the shown time when called.
 */
package com.zalvabex.notification.heytap.screen.off.theme.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ClockView extends FrameLayout {

    public ClockView(@NonNull Context context) {
        super(context);
    }

    public ClockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void updateTime();
}
