/*
 * Exercises CropActivity through its intent, menu items and touch events, and checks the stored
 * result by pixel colour. open writes a test image to the cache dir and passes its file URI as
 * imageUri. done presses Done and decodes the Base64 text under "bgg" back into a bitmap. Colour
 * checks use thresholds, not exact values, so scaling or a PNG round trip cannot break them.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    /** Opens the crop screen on a blue width x height PNG with a red square of half the height in its top-left corner. */
    private CropActivity open(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // open(40, 40) paints pixels 0 to 19 in both directions red, a quarter of the image.
        // open(80, 40) paints the same 20x20 square at the left end of a wider image.
        for (int x = 0; x < height / 2; x++) {
            for (int y = 0; y < height / 2; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(file).toString());
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    /** Presses Done and returns the stored crop. */
    private Bitmap done(CropActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.done);
        return Base64Util.decodeBase64(PreferenceManager.getDefaultSharedPreferences(activity).getString("bgg", ""));
    }

    /**
     * Needs strong red with little blue, so the blue background fails and the red square passes.
     */
    private static boolean red(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    @Test
    public void doneOnAnImageThatCannotBeOpenedStoresNothingAndStays() {
        // The file is never written, so the URI points at nothing.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deleted.png");
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(missing).toString());
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        shadowOf(activity).clickMenuItem(R.id.done);
        // The activity stays open and "bgg" still reads as its default, which shows that a failed
        // load stores no crop.
        assertFalse(activity.isFinishing());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(activity).getString("bgg", ""));
    }

    @Test
    public void rotateTurnsTheCropAQuarterTurn() throws Exception {
        // On the 40x40 image the red square fills the top-left quarter.
        CropActivity activity = open(40, 40);
        shadowOf(activity).clickMenuItem(R.id.rotate);
        Bitmap crop = done(activity);
        int quarter = crop.getWidth() / 4;
        // A clockwise quarter turn carries the top-left quarter to the top-right, so the point a
        // quarter in from the top-right corner must be red and the top-left one must not.
        assertTrue(red(crop.getPixel(3 * quarter, quarter)));
        assertTrue(!red(crop.getPixel(quarter, quarter)));
    }

    @Test
    public void draggingMovesTheSquareWindowUpToTheImageEdge() throws Exception {
        CropActivity activity = open(80, 40);
        // Before any drag the crop's top-left pixel is not red, so the square window starts clear
        // of the red square at the image's left end.
        assertTrue(!red(((CropImageView) activity.findViewById(R.id.CropImageView)).getCroppedImage().getPixel(0, 0)));
        View view = activity.findViewById(R.id.CropImageView);
        long t = SystemClock.uptimeMillis();
        // The finger moves 200 view pixels left in two steps, far enough that the window must stop
        // at the left edge. The 20-pixel downward drift must not shift it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 210, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 220, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 220, 0));
        Bitmap crop = done(activity);
        // A square crop whose top-left quarter alone is red means the window sits flush with the
        // left edge and spans the full image height.
        assertEquals(crop.getWidth(), crop.getHeight());
        int quarter = crop.getWidth() / 4;
        assertTrue(red(crop.getPixel(quarter, quarter)));
        assertTrue(!red(crop.getPixel(3 * quarter, quarter)));
        assertTrue(!red(crop.getPixel(quarter, 3 * quarter)));
    }
}
