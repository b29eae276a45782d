/*
 * Tests PreviewWallpaperActivity as opened from WallpaperActivity. The third wallpaper is picked,
 * the Preview button's intent is captured, and the preview is built from it. The tests check that
 * apply stores the wallpaper index under bg and opens SuccessActivity, and that the clock thread
 * ends when the screen is destroyed. They also check that an item from the row of other wallpapers
 * can replace the previewed one and be applied.
 */
package com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PreviewWallpaperActivityTest {
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Opens the preview from the wallpaper screen's Preview button after a tap on the third wallpaper. */
    private ActivityController<PreviewWallpaperActivity> openFromWallpapers() throws Exception {
        // WallpaperActivityTest.start supplies a set-up wallpaper screen. Tapping child 2 picks
        // the wallpaper that apply later stores as bg 2.
        WallpaperActivity wallpapers = WallpaperActivityTest.start();
        ((RecyclerView) wallpapers.findViewById(R.id.grid_view)).getChildAt(2).performClick();
        wallpapers.findViewById(R.id.btn_preview).performClick();
        Intent intent = shadowOf(wallpapers).getNextStartedActivity();
        // The controller is returned rather than the activity so a test can drive the lifecycle to
        // destroy.
        ActivityController<PreviewWallpaperActivity> preview = Robolectric.buildActivity(PreviewWallpaperActivity.class, intent).setup();
        RecyclerView row = preview.get().findViewById(R.id.rvPreviewWallpaperTopic);
        // Waits at most about five seconds, 500 rounds of 10 ms, for the topic row to lay out its
        // first child; its items load off the main thread.
        for (int i = 0; i < 500 && row.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return preview;
    }

    @Test
    public void applyStoresThePreviewedWallpaper() throws Exception {
        PreviewWallpaperActivity preview = openFromWallpapers().get();
        preview.findViewById(R.id.ic_apply_preview).performClick();
        assertEquals(2, pref.getInt("bg", -1));
        assertEquals(SuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clockStopsWhenThePreviewCloses() throws Exception {
        ActivityController<PreviewWallpaperActivity> preview = openFromWallpapers();
        // mUpdateTime is taken straight from the activity and must be running while the preview is
        // open.
        Thread clock = preview.get().mUpdateTime;
        assertTrue(clock.isAlive());
        preview.pause().stop().destroy();
        // join waits at most two seconds after destroy; a thread that did not end would still be
        // alive and fail the check.
        clock.join(2000);
        assertFalse(clock.isAlive());
    }

    @Test
    public void rowShowsEightOthersAndATappedOneIsApplied() throws Exception {
        // format true must make the clock show two digits, a colon and two digits. The non-empty
        // bgg lets the last check prove that applying from the row clears it.
        pref.edit().putBoolean("format", true).putString("bgg", "own image").commit();
        PreviewWallpaperActivity preview = openFromWallpapers().get();
        assertTrue(((TextView) preview.findViewById(R.id.textView1)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertEquals("", ((TextView) preview.findViewById(R.id.textView5)).getText().toString());

        RecyclerView row = preview.findViewById(R.id.rvPreviewWallpaperTopic);
        PreviewTopicAdapter adapter = (PreviewTopicAdapter) row.getAdapter();
        assertEquals(8, adapter.getItemCount());
        // The second item's position is read before the tap, so the check does not depend on the
        // row's order. Apply must store that position, not the wallpaper first previewed.
        int chosen = adapter.getCurrentList().get(1).getPosition();
        row.getChildAt(1).performClick();
        preview.findViewById(R.id.ic_apply_preview).performClick();
        assertEquals(chosen, pref.getInt("bg", -1));
        assertEquals("", pref.getString("bgg", null));
    }
}
