/*
 * Tests which broadcasts make the app start LockActivity2, depending on the preference keys "p",
 * "2" and "lock". The @Before step leaves only the receivers that RestartService registers, so
 * screen-off handling is tested through that service alone. screenOff sends the broadcast and
 * returns the class of any activity it caused.
 */
package com.zalvabex.notification.heytap.screen.off.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;
import com.zalvabex.notification.heytap.screen.off.service.RestartService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void onlyTheServiceReceivers() {
        // Drop what the app's start registered, then let RestartService register its own.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling before clearing lets queued start-up work finish first, so its receivers are
        // among those removed.
        shadowOf(app).clearRegisteredReceivers();
        Robolectric.buildService(RestartService.class).create().startCommand(0, 1);
    }

    private String screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing started, so tests can assert the broadcast was ignored. Each
        // call also uses up the intent it reads.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void screenOffWithPinAndLockOnStartsLockScreen() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("p", "1234").putInt("2", 1).putBoolean("lock", true).commit();
        assertEquals(LockActivity2.class.getName(), screenOff());
        // A single screen-off may start only one activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noLockScreenWhenLockIsOffOrNothingIsSet() {
        // First case: no preferences at all.
        assertNull(screenOff());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("p", "1234").commit();
        // An unset "lock" is off on screen off but on at boot.
        assertNull(screenOff());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Setting "lock" to false explicitly also keeps screen off quiet.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("lock", false).commit();
        assertNull(screenOff());
    }
}
