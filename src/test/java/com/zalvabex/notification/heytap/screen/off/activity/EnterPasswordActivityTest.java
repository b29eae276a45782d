/*
 * Drives EnterPasswordActivity under Robolectric with a stored PIN or pattern. Tests check what a
 * wrong and a right entry do, and that the system keyguard is off only while the screen exists.
 * Each test seeds the default preferences with commit() before building the activity, so the
 * values are there when it is created. Input goes through helpers in SetPinActivityTest and
 * SetPatternActivityTest, and results are read from the message texts and the next started intent.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EnterPasswordActivityTest {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty every
     * time.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void runClearTasksInlineAndPlayTheUnlockSound() {
        // AsyncTask work runs on the calling thread, so its results are in place before the next
        // assertion.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Every data source gets a default media info, so the shadow player accepts the unlock
        // sound instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    private EnterPasswordActivity start(boolean fromPattern) {
        return Robolectric.buildActivity(EnterPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterPasswordActivity.class)
                        .putExtra("frompattern", fromPattern)).setup().get();
    }

    @Test
    public void storedPinOpensThePatternSetterAndAWrongOneIsRefused() {
        // This test stores "2" as 1 together with "p"; the pattern test stores 2 together with
        // "pass".
        prefs.edit().putString("p", "2580").putInt("2", 1).commit();
        EnterPasswordActivity activity = start(true);
        TextView status = activity.findViewById(R.id.statusMessage);

        SetPinActivityTest.type(activity, "1111");
        assertEquals(activity.getString(R.string.wrong_pin), status.getText().toString());
        // The message is cleared by a posted task, so it is shown until the looper is idled. A
        // wrong PIN starts no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", status.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        SetPinActivityTest.type(activity, "2580");
        // With frompattern true, the correct PIN leads on to SetPatternActivity.
        assertEquals(SetPatternActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedPatternOpensThePinSetterAndAWrongOneIsRefused() {
        // The stored hash is of cells 0, 4, 8, 5; the wrong attempt 0, 4, 8, 7 differs only in the
        // last cell.
        prefs.edit().putString("pass", SetPatternActivityTest.sha1(0, 4, 8, 5)).putInt("2", 2).commit();
        EnterPasswordActivity activity = start(false);
        TextView error = activity.findViewById(R.id.error);

        SetPatternActivityTest.draw(activity.findViewById(R.id.lock_pattern_view), 0, 4, 8, 7);
        assertEquals(activity.getString(R.string.wrong_pattern), error.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", error.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        SetPatternActivityTest.draw(activity.findViewById(R.id.lock_pattern_view), 0, 4, 8, 5);
        // With frompattern false, the correct pattern leads on to SetPinActivity.
        assertEquals(SetPinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Whether the system keyguard is on; the disabled state is shared by every keyguard lock. */
    public static boolean keyguardEnabled() {
        KeyguardManager manager = RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class);
        // isEnabled on a new probe lock reads the state left by the activity's own lock.
        return ((ShadowKeyguardManager.ShadowKeyguardLock) Shadow.extract(manager.newKeyguardLock("probe"))).isEnabled();
    }

    @Test
    public void systemKeyguardIsOffWhileTheScreenIsOpenAndOnAgainAfterIt() {
        // Built without an intent, so no frompattern extra is set.
        ActivityController<EnterPasswordActivity> controller = Robolectric.buildActivity(EnterPasswordActivity.class).setup();
        assertFalse(keyguardEnabled());
        // The whole teardown runs before the check, so the test shows the keyguard is back after
        // destroy, but not which step restores it.
        controller.pause().stop().destroy();
        assertTrue(keyguardEnabled());
    }
}
