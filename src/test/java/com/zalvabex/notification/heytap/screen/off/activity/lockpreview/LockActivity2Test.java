/*
 * Tests LockActivity2 as the real lock screen rather than a preview. It covers PIN entry through
 * the keypad, pattern entry through touch events on LockPatternView, unlock feedback by vibration
 * and a MediaPlayer sound, and the system keyguard being held off while the screen is up. Each
 * test seeds the default preferences first: key 2 at 1 for the PIN pad or 2 for the pattern view.
 * The secret is stored under p, or for patterns as a SHA-1 of the cells under pass. The @Before
 * hook runs before every test, so each test records its own players.
 */
package com.zalvabex.notification.heytap.screen.off.activity.lockpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.EnterPasswordActivityTest;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternUtils;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockActivity2Test {
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void soundPlays() {
        // Lets MediaPlayer.create(R.raw.a) succeed as on a device, and records each player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Preferences are written before the activity is built so its setup sees the stored PIN and
     * lock kind; the digits are typed afterwards.
     */
    private LockActivity2 pin(String stored, String typed) {
        pref.edit().putString("p", stored).putInt("2", 1).commit();
        LockActivity2 lock = Robolectric.buildActivity(LockActivity2.class).setup().get();
        type(lock, typed);
        return lock;
    }

    private static void type(LockActivity2 lock, String digits) {
        int[] buttons = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : digits.toCharArray()) {
            // c - '0' turns a digit character into an array index, so '7' clicks button7; a
            // non-digit would index outside the array and throw.
            lock.findViewById(buttons[c - '0']).performClick();
        }
    }

    /**
     * Reads the duration the shadow vibrator last received; 0 means no vibration was requested.
     */
    private static long vibrated() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void storedPinUnlocksAndWrongPinShowsWrongPinAndLocksThePad() throws Exception {
        LockActivity2 lock = pin("1234", "1243");
        TextView status = lock.findViewById(R.id.statusMessage);
        assertEquals(lock.getString(R.string.wrong_pin), status.getText().toString());
        // Typed while the pad is locked after the wrong PIN, so even the correct code must not
        // unlock.
        type(lock, "1234");
        assertFalse(lock.isFinishing());
        // The pad opens again about a second later.
        for (int i = 0; i < 50 && status.length() > 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the status text has cleared, the same PIN unlocks, with a 200 ms vibration and
        // exactly one player created and playing.
        type(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(200, vibrated());
        assertEquals(1, players.size());
        assertTrue(shadowOf(players.get(0)).isReallyPlaying());
    }

    @Test
    public void systemKeyguardIsOffUntilTheUnlockedLockScreenCloses() {
        // keyguardEnabled is shared from EnterPasswordActivityTest. The keyguard must be off as
        // soon as the screen is set up.
        pref.edit().putString("p", "1234").putInt("2", 1).commit();
        ActivityController<LockActivity2> controller = Robolectric.buildActivity(LockActivity2.class).setup();
        assertFalse(EnterPasswordActivityTest.keyguardEnabled());
        type(controller.get(), "1234");
        assertTrue(controller.get().isFinishing());
        // Finishing alone is not enough; the keyguard only comes back after the activity is
        // paused, stopped and destroyed.
        controller.pause().stop().destroy();
        assertTrue(EnterPasswordActivityTest.keyguardEnabled());
    }

    @Test
    public void soundAndVibrationOffGiveNoFeedbackOnUnlock() {
        // With both switches off, unlocking must neither vibrate nor create any player.
        pref.edit().putBoolean("sound", false).putBoolean("vib", false).commit();
        assertTrue(pin("1234", "1234").isFinishing());
        assertEquals(0, vibrated());
        assertTrue(players.isEmpty());
    }

    /** Draws the cells (row * 3 + column) on the real view, from finger down to finger up if lift. */
    private static void draw(LockPatternView view, boolean lift, int... cells) {
        // Each cell is a third of the laid-out view, and the touch lands on its centre. For cell
        // 5, column 5 % 3 = 2 and row 5 / 3 = 1, so x = 2.5w and y = 1.5h.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * w, y = (cells[i] / 3 + 0.5f) * h;
            // The first point presses down and the rest move, all with one timestamp. An up
            // follows only when lift is set, so a drag can be left in progress.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (lift && i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    @Test
    public void storedPatternUnlocksAndWrongOrShortPatternShowsWrongPattern() {
        // Cell.of takes row then column, so 0, 1, 2, 5 is the top row then the middle-right cell;
        // the list is hashed with patternToSha1 and stored under pass.
        List<LockPatternView.Cell> cells = new ArrayList<>();
        for (int i : new int[]{0, 1, 2, 5}) {
            cells.add(LockPatternView.Cell.of(i / 3, i % 3));
        }
        pref.edit().putString("pass", LockPatternUtils.patternToSha1(cells)).putInt("2", 2).commit();
        LockActivity2 lock = Robolectric.buildActivity(LockActivity2.class).setup().get();
        LockPatternView view = lock.findViewById(R.id.lock_pattern_view);
        TextView error = lock.findViewById(R.id.error);
        // Three cells, a prefix of the stored four, still count as wrong.
        draw(view, true, 0, 1, 2);
        assertEquals(lock.getString(R.string.wrong_pattern), error.getText().toString());
        // Cleared so the next check proves the message is written again rather than left over.
        error.setText("");
        // Right length but the wrong last cell.
        draw(view, true, 0, 1, 2, 4);
        assertEquals(lock.getString(R.string.wrong_pattern), error.getText().toString());
        assertFalse(lock.isFinishing());
        draw(view, true, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void patternPathIsHiddenWhenVisibilityIsOff() {
        // With nothing stored under visbilty the path is drawn, so the shown state is the default;
        // only false hides it.
        pref.edit().putInt("2", 2).commit();
        assertTrue(pathShown());
        pref.edit().putBoolean("visbilty", false).commit();
        assertFalse(pathShown());
    }

    private static boolean pathShown() {
        LockActivity2 lock = Robolectric.buildActivity(LockActivity2.class).setup().get();
        LockPatternView view = lock.findViewById(R.id.lock_pattern_view);
        // Two cells and no lift keep the drag in progress, so a line between them is due to be
        // painted.
        draw(view, false, 0, 1);
        boolean[] path = {false};
        // Any drawPath call while the view draws counts as the path being shown.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path p, Paint paint) {
                path[0] = true;
            }
        });
        return path[0];
    }
}
