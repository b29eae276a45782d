/*
 * Tests the pattern style picker. Its grid of styles loads on an IO thread, and a chosen style is
 * either previewed in LockActivity2 or applied. With the pattern lock active (key 2 at 2), apply
 * stores PatternType and opens SuccessActivity. With the PIN lock active, a reset panel replaces
 * the apply row; it stores the style, raises Common's reset flag and sends the user to
 * EnterPasswordActivity with frompattern set.
 */
package com.zalvabex.notification.heytap.screen.off.activity.patterntheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.EnterPasswordActivity;
import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternThemeActivityTest {

    private final SharedPreferences pref =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Starts the screen and taps the fourth pattern style once the grid, built on an IO thread, shows it. */
    private PatternThemeActivity startAndChooseStyle3() throws InterruptedException {
        PatternThemeActivity activity = Robolectric.buildActivity(PatternThemeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rvgridptheme);
        // Polls for at most about five seconds until four children are laid out, so that index 3
        // exists before the tap.
        for (int i = 0; i < 250 && grid.getChildCount() < 4; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(16, grid.getAdapter().getItemCount());
        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped item's check mark must turn visible, which shows the selection reached the
        // adapter.
        assertEquals(View.VISIBLE, grid.getChildAt(3).findViewById(R.id.pimageView22).getVisibility());
        return activity;
    }

    @Test
    public void choosingAStyleThenPreviewAndApplyStoresPatternTypeAndOpensSuccess() throws Exception {
        // bgg is seeded with a value only to show that choosing a style clears it to an empty
        // string.
        pref.edit().putInt("2", 2).putString("bgg", "image").commit();
        PatternThemeActivity activity = startAndChooseStyle3();
        assertEquals("", pref.getString("bgg", null));

        activity.findViewById(R.id.btn_preview).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LockActivity2.class.getName(), preview.intent.getComponent().getClassName());
        // The preview is started for a result with request code 28 and carries the chosen index as
        // pattern_code. This is the intent LockActivity2PreviewTest builds by hand.
        assertEquals(28, preview.requestCode);
        assertTrue(preview.intent.getBooleanExtra("preview", false));
        // The default passed is true, so this only passes if fromPin is present and false.
        assertFalse(preview.intent.getBooleanExtra("fromPin", true));
        assertEquals(3, preview.intent.getIntExtra("pattern_code", -1));

        // Apply stores the index, shows the custom toast whose text_toast view holds
        // set_pattern_style, and starts SuccessActivity.
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals(3, pref.getInt("PatternType", -1));
        assertEquals(activity.getString(R.string.set_pattern_style),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString());
        assertEquals(SuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAPinActiveTheResetPanelStoresTheStyleAndOpensPasswordEntry() throws Exception {
        // A PIN lock is active, so the picker must show the reset panel instead of the apply row.
        pref.edit().putInt("2", 1).commit();
        PatternThemeActivity activity = startAndChooseStyle3();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_reset).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_apply).getVisibility());

        activity.findViewById(R.id.reset).performClick();
        assertEquals(3, pref.getInt("PatternType", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterPasswordActivity.class.getName(), next.getComponent().getClassName());
        // frompattern true tells the password screen that the request came from the pattern
        // picker; the PIN picker test expects false.
        assertTrue(next.getBooleanExtra("frompattern", false));
        assertTrue(Common.INSTANCE.getReset());
        // Common's reset flag outlives the activity, so it is cleared to keep later tests in the
        // same run from seeing it set.
        Common.INSTANCE.setReset(false);
    }
}
