/*
 * Drives SuccessActivity through Robolectric and checks each of its three exits: the OK text, the
 * home icon and the back key. Each exit must start MainActivity as a fresh task and finish the
 * success screen.
 */
package com.zalvabex.notification.heytap.screen.off.activity.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuccessActivityTest {

    /**
     * Takes the next started intent the shadow recorded, so it throws if nothing was started. The
     * flags must match exactly, so one added or missing flag fails. isFinishing shows the screen
     * closed itself after launching.
     */
    private static void assertOpensMain(SuccessActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void okHomeAndBackReturnToMain() {
        // Each exit gets its own freshly set-up activity, because the first exit already finishes
        // the screen and uses up its started intent.
        SuccessActivity ok = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        assertEquals(ok.getString(R.string.success_title),
                ((TextView) ok.findViewById(R.id.tvSuccessTitle)).getText().toString());
        ok.findViewById(R.id.tvSuccessOK).performClick();
        assertOpensMain(ok);

        SuccessActivity home = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        home.findViewById(R.id.ivSuccessHome).performClick();
        assertOpensMain(home);

        SuccessActivity back = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        back.onBackPressed();
        assertOpensMain(back);
    }
}
