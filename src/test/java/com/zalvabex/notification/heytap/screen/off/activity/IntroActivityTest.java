/*
 * Drives the intro screen under Robolectric and checks which screen follows it. A shared helper
 * builds a fresh IntroActivity and walks its four pages by clicking Next. On each page it checks
 * the title and text, then returns the class of the activity started after the last click. The
 * first test runs that walk before and after the permission flag is stored, so the same walk must
 * end on the permission screen and then on home. The second test recreates the activity and checks
 * that the first page comes back with its image.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.IntroFragment;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void nextThroughFourPagesOpensPermissionsOnAFirstRunAndHomeLater() {
        // Robolectric starts each test with empty preferences, so the first walk sees the
        // permission flag unset.
        assertEquals(Permission1Activity.class.getName(), screenAfterTheIntro());
        // Storing the flag between the two walks is the only thing that changes the destination,
        // so the second walk must come after this call.
        SharePreUtil.setFirstOpenedPermission(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class.getName(), screenAfterTheIntro());
    }

    @Test
    public void aRecreatedIntroRebuildsItsPageWithItsImage() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        // Idling runs the queued fragment and pager work, so the page exists before the recreate.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate runs the destroy and create cycle again, so the page seen next is rebuilt from
        // saved state and is not a view left from the first instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView page = controller.get().findViewById(R.id.iv_intro_fragment);
        // getCreatedFromResId reports which drawable resource the image was inflated from, and for
        // the first page that is ic_intro_1.
        assertEquals(R.drawable.ic_intro_1, shadowOf(page.getDrawable()).getCreatedFromResId());

        // A page also goes into an ordinary container.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IntroFragment(R.drawable.ic_intro_3)).commitNow();
    }

    private static String screenAfterTheIntro() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        int[] titles = {R.string.pin, R.string.patter, R.string.title_intro_4, R.string.lock_theme};
        int[] contents = {R.string.content_intro1, R.string.content_intro2, R.string.content_intro3, R.string.content_intro_4};
        // Exactly four passes: the pager must show items 0, 1, 2 and 3 in turn, with each title
        // and content string taken from the same index.
        for (int page = 0; page < 4; page++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, intro.binding.viewpager.getCurrentItem());
            assertEquals(intro.getString(titles[page]), ((TextView) intro.findViewById(R.id.introTitle)).getText().toString());
            assertEquals(intro.getString(contents[page]), ((TextView) intro.findViewById(R.id.introContent)).getText().toString());
            // peek leaves the started-activity queue untouched, and a non-null result here means
            // the intro left before its last page.
            assertNull(shadowOf(intro).peekNextStartedActivity());
            intro.findViewById(R.id.tv_next).performClick();
        }
        // getNextStartedActivity returns null when nothing was started, so a missing launch fails
        // here with a NullPointerException.
        return shadowOf(intro).getNextStartedActivity().getComponent().getClassName();
    }
}
