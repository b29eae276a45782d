/*
 * Exercises the home screen. It covers the lock toggle with and without overlay permission, and
 * the rows that route by which lock is stored. It also covers the two settings entry points, the
 * restart service started on open, and Back's exit and rate dialogs. Helpers open a fresh
 * MainActivity, click a view and drain the main looper, read which drawable the toggle shows, send
 * Back as key events, and rate through touches on the rating bar. The tests share state only
 * through the default preferences, which Robolectric clears between tests. Each test therefore
 * seeds the keys it needs, with commit, before opening the activity.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.service.RestartService;
import com.zalvabex.notification.heytap.screen.off.util.BottomSheetPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the same preferences file the activity reads, so values written here are seen at its
     * next read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets posted work, dialogs and fragment commits finish before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int toggleImage(Activity activity) {
        // Returns the drawable resource id the toggle image was created from, so on and off can be
        // told apart by resource.
        return shadowOf(((ImageView) activity.findViewById(R.id.btnToggle)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toggleWithOverlayPermissionFlipsLockBothWays() {
        // Permission is granted before the activity is built, so its first check already sees it.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = open();
        // With no stored lock value the toggle starts with the off image.
        assertEquals(R.drawable.ic_toggle_off, toggleImage(main));

        tap(main, R.id.btnToggle);
        assertTrue(prefs.getBoolean("lock", false));
        assertEquals(R.drawable.ic_toggle_on, toggleImage(main));

        tap(main, R.id.btnToggle);
        assertFalse(prefs.getBoolean("lock", true));
        assertEquals(R.drawable.ic_toggle_off, toggleImage(main));
    }

    @Test
    public void toggleWithoutPermissionTurnsLockOffButOpensTheSheetToTurnItOn() {
        // Lock is stored as on while overlay permission is missing, to show that turning off needs
        // no permission.
        prefs.edit().putBoolean("lock", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        tap(main, R.id.btnToggle);
        assertFalse(prefs.getBoolean("lock", true));
        // Turning off opens no permission sheet.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment"));

        // This second tap tries to turn the lock on; without permission it shows the sheet instead
        // and leaves lock false.
        tap(main, R.id.btnToggle);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Bottom Sheet Dialog Fragment");
        assertTrue(sheet instanceof BottomSheetPermissionDialog);
        assertTrue(sheet.getDialog().isShowing());
        // The Type argument "drawTop" selects the overlay-permission variant of the sheet.
        assertEquals("drawTop", sheet.getArguments().getString("Type"));
        assertFalse(prefs.getBoolean("lock", true));
        assertEquals(R.drawable.ic_toggle_off, toggleImage(main));

        // Allow opens the overlay settings with the guide on top; granted there, the sheet closes on return.
        sheet.getDialog().findViewById(R.id.tvDrawOnTop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Started activities are popped in order, so the settings intent must be taken before the
        // guide's.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).getNextStartedActivity().getAction());
        // The guide is started on a delay, and 500 ms of simulated time is enough for it to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(TransparentGuideActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        ShadowSettings.setCanDrawOverlays(true);
        // Cycling pause and resume makes the activity check the permission again, and that check
        // is what dismisses the sheet.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
        // Now that permission is granted, the same tap turns the lock on.
        tap(main, R.id.btnToggle);
        assertTrue(prefs.getBoolean("lock", false));
    }

    /**
     * Seeds the PIN key "p" and pattern key "pass", then opens a new activity. It taps the PIN,
     * pattern and theme rows in that order and expects the given targets. The theme row always
     * opens WallpaperActivity.
     */
    private void assertRows(String p, String pass, Class<?> pinRow, Class<?> patternRow) {
        prefs.edit().putString("p", p).putString("pass", pass).commit();
        MainActivity main = open();
        int[] rows = {R.id.rlPinLock, R.id.rlPatternLock, R.id.rlTheme};
        Class<?>[] targets = {pinRow, patternRow, WallpaperActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main, rows[i]);
            // Each call builds its own activity, so its queue holds only the launches from these
            // taps.
            assertEquals(targets[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void eachRowStartsTheScreenForTheStoredLock() {
        // Nothing set, a PIN set (SetPinActivity's values), a pattern set (SetPatternActivity's values).
        assertRows("0", "1", SetPinActivity.class, SetPatternActivity.class);
        // A stored PIN with an empty pattern sends both rows to the hub screens, not just the PIN
        // row.
        assertRows("1234", "", PinLockActivity.class, PatternLockActivity.class);
        // An empty PIN with a stored pattern value also sends both rows to the hubs.
        assertRows("", "7c4a8d09ca3762af61e59520943dc26494f8941b", PinLockActivity.class, PatternLockActivity.class);
    }

    @Test
    public void gearAndDrawerHeaderOpenSettingsAndResumeStartsRestartService() {
        MainActivity main = open();
        // Opening alone must start RestartService, and the application's service queue records it.
        assertEquals(RestartService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        tap(main, R.id.rlSettings);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The drawer header row opens the same screen as the gear.
        tap(main, R.id.rl_setting);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void back(Activity activity) {
        // Back is sent as a down event and then an up event, because the activity acts on the
        // complete key press and not on the down alone.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnEvenOpenCountOrOnceRatedShowsExitDialogWhoseButtonsStayOrExit() {
        // An even open count with no rating makes Back show the exit dialog and not the rate
        // dialog.
        prefs.edit().putInt("count_open_app", 2).commit();
        MainActivity main = open();
        back(main);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tvExitAppStay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        // Stay only closes the dialog; the activity keeps running.
        assertFalse(main.isFinishing());

        // An odd count would not show the exit dialog on its own here, but rated being true shows
        // it anyway.
        prefs.edit().putInt("count_open_app", 3).putBoolean("rated", true).commit();
        back(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExitAppCancel).performClick();
        assertTrue(main.isFinishing());
        // The open count goes from 3 to 4 along this exit path.
        assertEquals(4, prefs.getInt("count_open_app", 0));
    }

    /** Taps the middle of star n (none for 0) of the rate dialog's bar and then its Rate button. */
    private static void rate(Dialog dialog, int stars) {
        if (stars > 0) {
            View bar = dialog.findViewById(R.id.rtb);
            // The bar is split into five equal stars inside its padding, and x is the middle of
            // the chosen star. For example, with width 500 and padding 10 on each side, 3 stars
            // gives 10 + 480 × 2.5 / 5 = 250.
            float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.5f) / 5;
            long now = SystemClock.uptimeMillis();
            // The touch goes at half the bar's height, so it lands inside the stars vertically.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        }
        // Rate is always clicked, so stars 0 tests pressing Rate with no stars chosen.
        dialog.findViewById(R.id.btn_rate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnFirstOpenShowsRateDialogWhichNeedsAStarThenThreeStarsMarkRated() {
        // With empty preferences, Back on this open shows the rate dialog instead of the exit
        // dialog.
        MainActivity main = open();
        back(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        rate(dialog, 0);
        // Rating with no stars only shows a toast, and the dialog stays open.
        assertEquals("Please feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        rate(dialog, 3);
        // Three stars set the ic_star_3 face, close the dialog, store rated as true and finish the
        // activity.
        assertEquals(R.drawable.ic_star_3, shadowOf(((ImageView) dialog.findViewById(R.id.icRate)).getDrawable()).getCreatedFromResId());
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("rated", false));
        assertTrue(main.isFinishing());
    }

    @Test
    public void fiveStarsRunPlayReviewWhichFailsWithoutPlayStoreSoTheAppExitsUnrated() {
        MainActivity main = open();
        back(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Five stars take the in-app review path and not the three-star path.
        rate(dialog, 5);
        // Play's review library finds no Play Store, so its request fails: nothing is marked and Back's dialog exits.
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("rated", false));
        assertTrue(main.isFinishing());
    }
}
