/*
 * Exercises LockActivity2 in preview mode, opened with a style code and a background and ending
 * with an apply button, and in normal lock mode. The preview helper builds the intent, and
 * waitForChildren pumps the main looper until the view model's style row is laid out. drawnBitmaps
 * records what the pattern view paints, so a test can compare bitmap identity against
 * ExtensionKt's pattern drawable table. All tests share the default preferences, so each seeds the
 * keys it relies on before building the activity.
 */
package com.zalvabex.notification.heytap.screen.off.activity.lockpreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.PreviewTopicAdapter;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockActivity2PreviewTest {

    private final SharedPreferences pref =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * fromPin is true only when the code extra is pin_code, so one helper yields both PIN and
     * pattern previews. bg is always 4, which the first test expects back in preferences after
     * apply.
     */
    private static Intent preview(String codeExtra, int code) {
        return new Intent(RuntimeEnvironment.getApplication(), LockActivity2.class)
                .putExtra("preview", true).putExtra(codeExtra, code).putExtra("bg", 4)
                .putExtra("fromPin", codeExtra.equals("pin_code"));
    }

    /** Waits for the view model's list, which is built on an IO thread. */
    private static void waitForChildren(RecyclerView list, int count) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about five seconds. Real sleeping lets the background thread
        // finish; idling then runs the result it posted to the main looper.
        for (int i = 0; i < 250 && list.getChildCount() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The bitmaps that a view draws, in order (legacy graphics draw a BitmapDrawable at its left and top). */
    private static List<Bitmap> drawnBitmaps(View view) {
        List<Bitmap> drawn = new ArrayList<>();
        // Only the three drawBitmap overloads are captured, and they do not paint. The list keeps
        // call order, so index 0 is the first bitmap drawn.
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn.add(bitmap);
            }

            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn.add(bitmap);
            }
        });
        return drawn;
    }

    /**
     * Takes the drawable id for a style index from the pattern table and unwraps its bitmap, so
     * assertSame can check that the view paints this very Bitmap object.
     */
    private static Bitmap patternStyle(View view, int code) {
        return ((BitmapDrawable) view.getContext().getDrawable(ExtensionKt.getBackgroundPattern()[code])).getBitmap();
    }

    @Test
    public void previewTappingAStyleRestylesThePatternAndApplyStoresIt() throws Exception {
        // PinType is seeded only to prove that applying a pattern style leaves it untouched.
        pref.edit().putInt("PinType", 7).commit();
        LockActivity2 lock = Robolectric.buildActivity(LockActivity2.class, preview("pattern_code", 3)).setup().get();
        RecyclerView topics = lock.findViewById(R.id.rvPreviewMainTopic);
        waitForChildren(topics, 2);
        assertEquals(8, topics.getAdapter().getItemCount());
        // The row is shuffled: tap one of the first two that is not the style passed in.
        int tap = ((PreviewTopicAdapter) topics.getAdapter()).getCurrentList().get(0).getPosition() == 3 ? 1 : 0;
        // Position is the style index that apply is expected to store, read before the tap.
        int chosen = ((PreviewTopicAdapter) topics.getAdapter()).getCurrentList().get(tap).getPosition();

        // Idling after the click lets the restyle posted to the main looper reach the pattern view
        // before it is drawn.
        topics.getChildAt(tap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Bitmap> dots = drawnBitmaps(lock.findViewById(R.id.lock_pattern_view));
        // Nine bitmaps, one per cell of the 3 by 3 grid; the first must be the chosen style's.
        assertEquals(9, dots.size());
        assertSame(patternStyle(lock.getWindow().getDecorView(), chosen), dots.get(0));

        // With no lock kind seeded under key 2, apply saves the chosen style and the intent's bg,
        // keeps PinType, and goes on to SuccessActivity.
        lock.findViewById(R.id.tv_apply_preview).performClick();
        assertEquals(chosen, pref.getInt("PatternType", -1));
        assertEquals(4, pref.getInt("bg", -1));
        assertEquals(7, pref.getInt("PinType", -1));
        assertEquals(SuccessActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockScreenDrawsTheStoredPatternStyle() {
        // Without an intent the activity runs as the real lock; key 2 at 2 selects the pattern
        // view, and PatternType alone decides its style.
        pref.edit().putInt("2", 2).putInt("PatternType", 5).commit();
        LockActivity2 lock = Robolectric.buildActivity(LockActivity2.class).setup().get();
        View patternView = lock.findViewById(R.id.lock_pattern_view);
        assertSame(patternStyle(patternView, 5), drawnBitmaps(patternView).get(0));
    }

    @Test
    public void applyReturnsResult1WhenTheOtherLockKindIsActive() {
        // Key 2 at 1 means a PIN lock is active, so a pattern apply must end with result 1,
        // finish, and start nothing.
        pref.edit().putInt("2", 1).commit();
        LockActivity2 pattern = Robolectric.buildActivity(LockActivity2.class, preview("pattern_code", 3)).setup().get();
        pattern.findViewById(R.id.tv_apply_preview).performClick();
        assertEquals(1, shadowOf(pattern).getResultCode());
        assertTrue(pattern.isFinishing());
        assertNull(shadowOf(pattern).getNextStartedActivity());

        // Reversed case: pattern active and a PIN style applied. PinType is still stored, but
        // again no activity is started.
        pref.edit().putInt("2", 2).putString("p", "1234").commit();
        LockActivity2 pin = Robolectric.buildActivity(LockActivity2.class, preview("pin_code", 6)).setup().get();
        pin.findViewById(R.id.tv_apply_preview).performClick();
        assertEquals(1, shadowOf(pin).getResultCode());
        assertEquals(6, pref.getInt("PinType", -1));
        assertNull(shadowOf(pin).getNextStartedActivity());
    }
}
