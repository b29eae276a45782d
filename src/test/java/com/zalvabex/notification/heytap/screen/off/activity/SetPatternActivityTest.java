/*
 * Checks pattern setup. The same pattern drawn twice is stored as its SHA-1 in "pass", the PIN key
 * "p" is cleared, "2" is set to 2, and home opens. A three-dot pattern shows the error line, and a
 * confirmation that differs is refused with a toast. draw sends a drag over a 3×3 grid of equal
 * cells, and sha1 builds the expected stored value through LockPatternUtils from the same cell
 * numbers.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternUtils;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternView.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetPatternActivityTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Drags a finger over the pattern view through cells numbered row * 3 + column. */
    static void draw(View view, int... cells) {
        long t = SystemClock.uptimeMillis();
        // Each cell takes a third of the view's width and height, and touches land at cell
        // centres.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        for (int i = 0; i <= cells.length; i++) {
            // The loop runs one step more than there are cells, and the last step repeats the
            // final cell for the up event. For cells 0, 3, 6 that gives a down at 0, moves at 3
            // and 6, and an up at 6.
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Cell 7 is column 7 % 3 = 1 and row 7 / 3 = 2, so it is touched at (1.5w, 2.5h), and
            // event times rise by 1 ms per step.
            MotionEvent e = MotionEvent.obtain(t, t + i, action, (cell % 3 + 0.5f) * w, (cell / 3 + 0.5f) * h, 0);
            view.dispatchTouchEvent(e);
            // Each event is recycled right after it is dispatched, since it is not used again.
            e.recycle();
        }
    }

    static String sha1(int... cells) {
        List<Cell> pattern = new ArrayList<>();
        for (int cell : cells) {
            // Cell.of takes row then column, so cell 5 becomes row 1, column 2, the same numbering
            // draw uses.
            pattern.add(Cell.of(cell / 3, cell % 3));
        }
        return LockPatternUtils.patternToSha1(pattern);
    }

    private SetPatternActivity start() {
        return Robolectric.buildActivity(SetPatternActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPatternActivity.class).putExtra("pattern", "pattern")).setup().get();
    }

    @Test
    public void patternDrawnTwiceIsStoredAsItsSha1AndOpensHome() {
        // A stored PIN is seeded to show that saving a pattern clears it.
        prefs.edit().putString("p", "1234").commit();
        SetPatternActivity activity = start();
        View pad = activity.findViewById(R.id.lock_pattern_view);
        draw(pad, 0, 3, 6, 7, 8);
        // The first drawing is only held for confirmation, and nothing is written yet.
        assertNull(prefs.getString("pass", null));
        draw(pad, 0, 3, 6, 7, 8);

        assertEquals(sha1(0, 3, 6, 7, 8), prefs.getString("pass", null));
        assertEquals("", prefs.getString("p", null));
        // Key "2" becomes 2 after a pattern, whereas SetPinActivityTest expects 1 after a PIN.
        assertEquals(2, prefs.getInt("2", 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void threeDotsAndAnotherConfirmationAreRefused() {
        SetPatternActivity activity = start();
        View pad = activity.findViewById(R.id.lock_pattern_view);
        draw(pad, 0, 1, 2);
        // A three-dot pattern is too short and shows the error line.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());

        draw(pad, 0, 1, 2, 5);
        // Four dots are accepted as the first entry, and the error becomes INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.error).getVisibility());
        draw(pad, 0, 1, 2, 5, 8);
        // A confirmation with an extra dot does not match, so only the wrong-pattern toast appears
        // and nothing is stored.
        assertEquals(activity.getString(R.string.wrong_pattern), ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("pass", null));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
