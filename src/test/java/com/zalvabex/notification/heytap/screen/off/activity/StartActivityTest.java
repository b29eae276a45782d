/*
 * Verifies the gate behind StartActivity's intro button. With overlay drawing allowed but storage
 * unreadable, the tap opens Permission1Activity; once READ_EXTERNAL_STORAGE is granted, the same
 * tap opens MainActivity.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.zalvabex.notification.heytap.screen.off.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void opensHomeOnlyWithOverlayAndStoragePermission() {
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(Permission1Activity.class.getName(), screenAfterTap());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertEquals(MainActivity.class.getName(), screenAfterTap());
    }

    /**
     * Builds a new activity on every call, so the permission check runs against the shadow state
     * current at that moment. It then reports the class of whatever activity the tap started.
     */
    private static String screenAfterTap() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.ic_set_intro).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
