/*
 * Runs the wallpaper picker under Robolectric. It covers picking a built-in wallpaper, a gallery
 * image that CropActivity squares and stores, view-model list delivery and the storage-permission
 * gate below API 33. The activity and the tests share the default SharedPreferences: "bg" holds
 * the chosen built-in position and "bgg" the cropped image as Base64 text. Activity tests go
 * through start, because the grid is filled off the main thread and is empty right after setup.
 */
package com.zalvabex.notification.heytap.screen.off.activity.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.CropActivity;
import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.PreviewWallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.BottomSheetPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(app);

    /** Starts the screen and waits for the wallpaper list that its view model loads off the main thread. */
    public static WallpaperActivity start() throws InterruptedException {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.grid_view);
        // Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round
        // so the posted list reaches the adapter. On timeout it returns anyway, and the caller's
        // assertions then fail.
        for (int i = 0; i < 500 && grid.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private Uri writePng() throws Exception {
        // The colour and size do not matter here: the crop test checks only the stored size, which
        // follows the display height.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void tappedWallpaperAppliedIsStoredAndSuccessOpens() throws Exception {
        // Seeds a custom image so the test can see that tapping a built-in wallpaper clears "bgg"
        // to an empty string.
        pref.edit().putString("bgg", "own image").apply();
        WallpaperActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.grid_view);
        assertEquals(45, grid.getAdapter().getItemCount());

        // The tapped position, 2, is the value later expected in "bg" once apply is pressed.
        grid.getChildAt(2).performClick();
        assertEquals("", pref.getString("bgg", null));
        activity.findViewById(R.id.btn_apply).performClick();

        assertEquals(2, pref.getInt("bg", -1));
        assertEquals(SuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedImageIsCroppedIntoBggAndShownOnLockScreen() throws Exception {
        WallpaperActivity activity = start();
        activity.findViewById(R.id.ic_gallery).performClick();
        // The gallery icon starts a picker for result. Answering that same intent with RESULT_OK
        // and a file URI makes the activity start CropActivity.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(writePng()));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());

        // Built from the captured intent so it gets the picked URI. Pressing done must store a
        // square whose side is the display height: on a display 800 pixels high, the 60 by 40
        // picture must come back 800 by 800.
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        shadowOf(cropActivity).clickMenuItem(R.id.done);
        int side = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap stored = Base64Util.decodeBase64(pref.getString("bgg", ""));
        assertEquals(side, stored.getWidth());
        assertEquals(side, stored.getHeight());
        Intent preview = shadowOf(cropActivity).getNextStartedActivity();
        assertEquals(PreviewWallpaperActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBooleanExtra("has_bgg", false));

        // A new lock screen must use the same stored "bgg" image as its pager background.
        LockActivity2 lock = Robolectric.buildActivity(LockActivity2.class).setup().get();
        BitmapDrawable background = (BitmapDrawable) lock.findViewById(R.id.pager).getBackground();
        assertEquals(side, background.getBitmap().getWidth());
    }

    @Test
    public void adsStateSetRightAfterStartKeepsTheWallpaperList() throws Exception {
        // Built directly, without an activity, so the race between its background load and a state
        // change can be timed.
        WallPaperViewModel model = new WallPaperViewModel();
        List<List<Object>> delivered = new ArrayList<>();
        // Every value posted is added in order, so the last entry is the list the screen would end
        // on.
        model.getListState().observeForever(delivered::add);
        // The load is done, but its list has not yet reached the main thread.
        Thread.sleep(300);
        // Changing the ads state while the loaded list is still queued must not leave a shorter
        // list behind. The loop waits up to about three seconds for a second delivery, and get(-1)
        // throws if no list came at all.
        model.setStateShowAds(true);
        for (int i = 0; i < 300 && delivered.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(45, delivered.get(delivered.size() - 1).size());
    }

    @Test
    public void belowApi33GalleryAsksForStoragePermissionFirst() throws Exception {
        // SDK_INT is forced to 32 to reach the pre-33 storage branch. The finally block puts the
        // real value back even when an assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            WallpaperActivity activity = start();
            activity.findViewById(R.id.ic_gallery).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof BottomSheetPermissionDialog);
            assertNull(shadowOf(activity).getNextStartedActivityForResult());

            // Once the shadow grants the permission, the same click goes straight to
            // ACTION_OPEN_DOCUMENT. The picked URI must then reach the next screen as the
            // "imageUri" string extra.
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            activity.findViewById(R.id.ic_gallery).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
            Uri image = writePng();
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
            assertEquals(image.toString(), shadowOf(activity).getNextStartedActivity().getStringExtra("imageUri"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
