/*
 * Drives the theme picker through choosing dark and pressing apply. That must store light mode as
 * false through Common and start LanguageActivity. The LanguageActivity built from that very
 * intent must then resolve the theme styleable attributes to the dark colours.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeScreenActivityTest {

    @Test
    public void darkIsStoredAndOpensLanguageWhichThenRunsDark() {
        ThemeScreenActivity activity = Robolectric.buildActivity(ThemeScreenActivity.class).setup().get();
        activity.findViewById(R.id.lnDark).performClick();
        activity.findViewById(R.id.btnApply).performClick();
        // The mode is read back through Common with the activity as context, not from the picker's
        // views.
        assertFalse(Common.INSTANCE.getLightMode(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent keeps the chain real: the colours below come from
        // whatever theme LanguageActivity chose when set up after the stored dark choice.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        // The attributes are resolved on the activity's own theme; 0 is only the fallback for a
        // missing attribute. The TypedArray is recycled once read.
        TypedArray theme = language.getTheme().obtainStyledAttributes(R.styleable.theme);
        assertEquals(language.getColor(R.color.black), theme.getColor(R.styleable.theme_background_color, 0));
        assertEquals(language.getColor(R.color.color_343434), theme.getColor(R.styleable.theme_bg_item, 0));
        assertEquals(language.getColor(R.color.white), theme.getColor(R.styleable.theme_txt_color, 0));
        theme.recycle();
    }
}
