/*
 * Mirrors the pattern picker tests for PIN styles: twenty styles load on an IO thread and the
 * third one is picked. The flow then branches on the lock kind stored under key 2. With the PIN
 * lock active, apply stores PinType and opens SuccessActivity. With the pattern lock active, the
 * reset panel shows first; it can be closed back to the apply row and reappears when the preview
 * returns result 1, and its reset button stores the style and hands over to EnterPasswordActivity.
 */
package com.zalvabex.notification.heytap.screen.off.activity.pintheme;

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
public class PinthemeActivityTest {

    private final SharedPreferences pref =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Starts the screen and taps the third PIN style once the grid, built on an IO thread, shows it. */
    private PinthemeActivity startAndChooseStyle2() throws InterruptedException {
        PinthemeActivity activity = Robolectric.buildActivity(PinthemeActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.gridpintheme);
        // Polls for at most about five seconds until three children exist, so index 2 can be
        // tapped.
        for (int i = 0; i < 250 && grid.getChildCount() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, grid.getAdapter().getItemCount());
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped item's check mark turning visible confirms the selection.
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imageView22).getVisibility());
        return activity;
    }

    @Test
    public void choosingAStyleThenPreviewAndApplyStoresPinTypeAndOpensSuccess() throws Exception {
        // Key 2 at 1 keeps the PIN lock active, so the apply row rather than the reset panel is
        // shown. The seeded bgg must come back empty after a style is chosen.
        pref.edit().putInt("2", 1).putString("bgg", "image").commit();
        PinthemeActivity activity = startAndChooseStyle2();
        assertEquals("", pref.getString("bgg", null));

        activity.findViewById(R.id.btn_preview).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LockActivity2.class.getName(), preview.intent.getComponent().getClassName());
        // Same request code as the pattern picker, but fromPin is true and the index travels as
        // pin_code.
        assertEquals(28, preview.requestCode);
        assertTrue(preview.intent.getBooleanExtra("preview", false));
        // The default passed is false, so the extra must be present and true.
        assertTrue(preview.intent.getBooleanExtra("fromPin", false));
        assertEquals(2, preview.intent.getIntExtra("pin_code", -1));

        // Apply stores the index as PinType, shows the set_pin_style toast and starts
        // SuccessActivity.
        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals(2, pref.getInt("PinType", -1));
        assertEquals(activity.getString(R.string.set_pin_style),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_toast)).getText().toString());
        assertEquals(SuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAPatternActiveTheResetPanelStoresTheStyleAndOpensPasswordEntry() throws Exception {
        // A pattern lock is active, so choosing a style brings up the reset panel with the apply
        // row hidden.
        pref.edit().putInt("2", 2).commit();
        PinthemeActivity activity = startAndChooseStyle2();
        View reset = activity.findViewById(R.id.rl_reset);
        View apply = activity.findViewById(R.id.ll_apply);
        assertEquals(View.VISIBLE, reset.getVisibility());
        assertEquals(View.GONE, apply.getVisibility());

        // Closing the panel swaps the two views back, letting the user preview before resetting.
        activity.findViewById(R.id.ic_close).performClick();
        assertEquals(View.GONE, reset.getVisibility());
        assertEquals(View.VISIBLE, apply.getVisibility());
        // The preview answers 1 when its apply meets the other lock kind.
        activity.findViewById(R.id.btn_preview).performClick();
        // Replies with result 1 and no data to the preview intent just started; the picker answers
        // by showing the reset panel again.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1, null);
        assertEquals(View.VISIBLE, reset.getVisibility());

        // Reset stores the style, sets Common's reset flag and opens password entry.
        activity.findViewById(R.id.reset).performClick();
        assertEquals(2, pref.getInt("PinType", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so this needs frompattern present and false, marking the PIN
        // picker as the origin.
        assertFalse(next.getBooleanExtra("frompattern", true));
        assertTrue(Common.INSTANCE.getReset());
        // Reset also finishes the picker, so it is not left on the back stack.
        assertTrue(activity.isFinishing());
        // Clears the process-wide flag so later tests start from false.
        Common.INSTANCE.setReset(false);
    }
}
