/*
 * Checks the settings screen. Each of four switches shows its stored value, and a tap stores the
 * opposite. Home's gear opens Settings, and there the language row opens the chooser, the policy
 * card opens a page holding a WebView, the share card opens a chooser wrapping a text send, and
 * back finishes the screen. Switch state and the activity share the default preferences.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.zalvabex.notification.heytap.screen.off.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void eachSwitchShowsItsStoredValueAndATapStoresTheOpposite() {
        // Only sound is seeded; the other switches show the activity's own defaults, which are on
        // for vibration and pattern visibility and off for the 24-hour format.
        pref.edit().putBoolean("sound", false).commit();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] ids = {R.id.sw_sound, R.id.sw_vibration, R.id.sw_pattern_visibility, R.id.sw_24format};
        // These are the exact stored key names, spelling included.
        String[] keys = {"sound", "vib", "visbilty", "format"};
        boolean[] shown = {false, true, true, false};
        for (int i = 0; i < ids.length; i++) {
            CompoundButton sw = settings.findViewById(ids[i]);
            // The key is passed as the assertion message, so a failure names the switch that
            // failed.
            assertEquals(keys[i], shown[i], sw.isChecked());
            sw.performClick();
            // The default passed is the old value, so the check passes only if the tap wrote the
            // new one.
            assertEquals(keys[i], !shown[i], pref.getBoolean(keys[i], shown[i]));
        }
    }

    @Test
    public void homeOpensSettingsWhoseLanguagePrivacyShareAndBackWork() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.rlSettings).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), open.getComponent().getClassName());
        // Settings is built from the intent home sent, so any extras it carried reach the screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();

        settings.findViewById(R.id.btnLanguage).performClick();
        assertEquals(LanguageActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.cvPolicy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertTrue(page.findViewById(R.id.simpleWebView) instanceof WebView);

        settings.findViewById(R.id.cvShare).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the txt string, a newline, and the store listing address ending with
        // this package's name.
        assertEquals(settings.getString(R.string.txt) + "\nhttps://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.ic_back).performClick();
        // Back only finishes the settings screen and starts nothing.
        assertTrue(settings.isFinishing());
    }
}
