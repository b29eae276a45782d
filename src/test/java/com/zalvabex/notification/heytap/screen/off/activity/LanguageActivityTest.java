/*
 * Checks the language chooser. Picking a row enables Done, and Done writes the choice to the
 * default shared preferences and opens the intro. With nothing picked, Done stays disabled and
 * Back shows the exit dialog. Taps are sent as real touch events and not through performClick, so
 * a disabled view really ignores them.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void chosenLanguageIsStoredAndTheIntroOpens() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_language);
        // The list lays out five rows, and row index 2 is the one expected to store Spanish.
        assertEquals(5, list.getChildCount());
        tap(list.getChildAt(2).findViewById(R.id.rb_language));
        tap(activity.findViewById(R.id.done));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // One choice writes four keys: the language code, the row position, the flag drawable, and
        // first_open set to false.
        assertEquals("es", prefs.getString("lang", null));
        assertEquals(2, prefs.getInt("language_position", -1));
        assertEquals(R.drawable.ic_spanish, prefs.getInt("language_flag", 0));
        // The default passed is true, so false can only come from a value the activity wrote.
        assertFalse(prefs.getBoolean("first_open", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void beforeAChoiceDoneIsDisabledAndBackShowsTheExitDialog() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        View done = activity.findViewById(R.id.done);
        assertFalse(done.isEnabled());
        tap(done);
        // With Done disabled the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // contains is used so that any stored value, even an empty one, would fail the test.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("lang"));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by its fragment tag, which only exists after the looper has run
        // the commit.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ExitAppDlg"));
    }

    /** A finger's tap: down and up inside the view (a disabled view ignores it). */
    private static void tap(View view) {
        // Both events share one down time, and the up comes 50 ms later, well inside the
        // long-press timeout, so the view treats them as a tap.
        long now = SystemClock.uptimeMillis();
        // The point (1, 1) lies inside any laid-out view, so the touch lands on the view itself.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
