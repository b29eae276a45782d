/*
 * Smoke test for three simple screens: About shows its version label and closes on back, Exit
 * closes on confirm, and the older permission screen's Start stores the permission flag and opens
 * home.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {

    @Test
    public void aboutExitAndTheOldPermissionScreenOpenAndTheirButtonsWork() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The expected label is the version string resource, a space, and "3.0".
        assertEquals(about.getString(R.string.version) + " 3.0",
                ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.ic_back).performClick();
        assertTrue(about.isFinishing());

        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.confirmExit).performClick();
        assertTrue(exit.isFinishing());

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.tv_start).performClick();
        // This older screen writes the same flag that Permission1Activity's Start writes.
        assertTrue(SharePreUtil.getFirstOpenedPermission(permission));
        assertEquals(MainActivity.class.getName(),
                shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }
}
