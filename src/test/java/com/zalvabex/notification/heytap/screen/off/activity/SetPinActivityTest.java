/*
 * Checks PIN setup. A PIN typed twice is stored in "p", the pattern key "pass" is cleared, "2" is
 * set to 1, a custom success toast shows, and home opens. Typing the PIN that is already stored is
 * refused with a message, and a confirmation that differs shows a mismatch message and a shake
 * animation and keeps the old PIN. Digits go in as clicks on the keypad buttons, and the main
 * looper is idled between entries so the screen can move to its next step.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPinActivityTest {
    /**
     * Indexed by digit value, so DIGITS[3] is the button for 3.
     */
    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void runKeypadTasksInline() {
        // Work queued through AsyncTask runs its background part on the calling thread, so each
        // entry's processing is finished when type returns.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    /** Presses the keypad's digit keys. */
    static void type(android.app.Activity activity, String pin) {
        for (char c : pin.toCharArray()) {
            // c - '0' turns '0'..'9' into 0..9, and any other character would index outside
            // DIGITS.
            activity.findViewById(DIGITS[c - '0']).performClick();
        }
    }

    private SetPinActivity start() {
        return Robolectric.buildActivity(SetPinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPinActivity.class).putExtra("pin", "pin")).setup().get();
    }

    @Test
    public void pinTypedTwiceIsStoredAndOpensHome() {
        SetPinActivity activity = start();
        type(activity, "2580");
        shadowOf(Looper.getMainLooper()).idle();
        // After the first entry the title changes to ask for the PIN again.
        assertEquals(activity.getString(R.string.re_enter_pin), ((TextView) activity.findViewById(R.id.titleBox)).getText());
        type(activity, "2580");

        assertEquals("2580", prefs.getString("p", null));
        // Saving a PIN clears the pattern key to "", just as saving a pattern clears the PIN key.
        assertEquals("", prefs.getString("pass", null));
        assertEquals(1, prefs.getInt("2", 0));
        assertEquals(activity.getString(R.string.set_password_successfully),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mismatchAndTheCurrentPinAreRefused() {
        prefs.edit().putString("p", "1111").commit();
        SetPinActivity activity = start();
        TextView status = activity.findViewById(R.id.statusMessage);

        type(activity, "1111");
        // Typing the PIN that is already stored shows has_pin_title and does not go on to
        // confirmation.
        assertEquals(activity.getString(R.string.has_pin_title), status.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        type(activity, "1234");
        shadowOf(Looper.getMainLooper()).idle();
        // 4321 differs from the first entry 1234, so this is a mismatch.
        type(activity, "4321");
        assertEquals(activity.getString(R.string.pin_not_match), status.getText().toString());
        assertNotNull(activity.findViewById(R.id.ltt).getAnimation());
        // A refused entry leaves the stored PIN unchanged and opens nothing.
        assertEquals("1111", prefs.getString("p", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
