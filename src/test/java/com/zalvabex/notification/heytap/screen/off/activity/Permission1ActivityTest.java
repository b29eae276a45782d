/*
 * Checks the first-run permission screen. Back shows the exit dialog, and Start stores the
 * permission flag and opens home. The overlay card goes through a confirm dialog to the system
 * overlay settings and then starts a guide activity on top after a delay. When a result returns
 * and the permission is now granted, the switch turns on and the choice is stored. Both guide
 * activities are also built to check that their windows keep the theme's flags and animation and
 * add the lock-screen flag.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Permission1ActivityTest {

    @Test
    public void backShowsTheExitDialogAndStartStoresTheFlagAndOpensHome() {
        Permission1Activity activity = Robolectric.buildActivity(Permission1Activity.class).setup().get();
        // The storage card is for API < 33 only; the tests run on 35.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_readphone).getVisibility());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ExitAppDlg"));

        // Fresh preferences leave the flag false, so true after Start proves that Start wrote it.
        assertFalse(SharePreUtil.getFirstOpenedPermission(activity));
        activity.findViewById(R.id.tv_start).performClick();
        assertTrue(SharePreUtil.getFirstOpenedPermission(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void overlayCardOpensTheSettingsWithTheGuideOnTopAndAGrantTurnsTheSwitchOn() {
        Permission1Activity activity = Robolectric.buildActivity(Permission1Activity.class).setup().get();
        CompoundButton overlay = activity.findViewById(R.id.sw_overlay);
        assertFalse(overlay.isChecked());
        activity.findViewById(R.id.cv_overlay).performClick();
        // The card first opens a dialog, and its cbutton is what sends the user to the settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.cbutton).performClick();
        // The settings intent is queued before the guide's, so it has to be popped first.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The guide is posted on a delay, and one second of simulated time is enough for it to be
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransparentGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guides keep their theme's window settings and add the lock-screen flags.
        for (Activity shown : new Activity[]{Robolectric.buildActivity(TransparentGuideActivity.class, guide).setup().get(),
                Robolectric.buildActivity(TransparentGuide2Activity.class).setup().get()}) {
            WindowManager.LayoutParams window = shown.getWindow().getAttributes();
            // flags is a bit set, so each flag is tested by masking out its bit.
            assertTrue((window.flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
            assertTrue((window.flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
            // A non-zero windowAnimations shows that the theme's animation style was kept when the
            // flags were added.
            assertNotEquals(0, window.windowAnimations);
        }

        ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED, yet the switch turns on, so the screen decides by
        // checking the permission again and not by the code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isChecked());
        // The granted overlay is also stored under "overlay".
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("overlay", false));
    }
}
