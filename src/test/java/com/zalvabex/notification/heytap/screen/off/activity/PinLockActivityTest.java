/*
 * Checks that the PIN and pattern hub screens wire the same three buttons. Set password opens
 * EnterPasswordActivity, and its "frompattern" extra tells the two hubs apart. The style button
 * opens each hub's own theme screen. Back returns home and finishes the hub.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.patterntheme.PatternThemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.pintheme.PinthemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PinLockActivityTest {

    private static void checkHub(Activity hub, boolean fromPattern, Class<?> style) {
        ShadowActivity shadow = shadowOf(hub);
        hub.findViewById(R.id.btn_set_password).performClick();
        Intent next = shadow.getNextStartedActivity();
        assertEquals(EnterPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the check
        // and does not pass by chance.
        assertEquals(fromPattern, next.getBooleanExtra("frompattern", !fromPattern));

        hub.findViewById(R.id.btn_pinstyle).performClick();
        assertEquals(style.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        hub.findViewById(R.id.ic_back).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Back both starts home and finishes the hub, so the hub is not left on the stack.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void pinAndPatternHubsOpenPasswordEntryStyleAndHome() {
        checkHub(Robolectric.buildActivity(PinLockActivity.class).setup().get(), false, PinthemeActivity.class);
        // The pattern hub must set frompattern to true and open the pattern theme screen.
        checkHub(Robolectric.buildActivity(PatternLockActivity.class).setup().get(), true, PatternThemeActivity.class);
    }
}
