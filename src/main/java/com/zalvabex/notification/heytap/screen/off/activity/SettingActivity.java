/*
 * Settings screen whose switches read and write boolean flags in the default shared preferences.
 * It also has entries that open the language and privacy screens or a share chooser. onCreate
 * applies the theme, binds the layout, wires each control and loads a banner ad when allowed.
 * Every switch change is committed at once, so other screens such as SetPinActivity see the new
 * value the next time they read it. Back goes through an interstitial helper whose callback
 * finishes the activity.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivitySettingBinding;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SettingActivity extends FullScreenActivity {

    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        // Back does not finish directly; finish runs only when CommonAds.loadInter invokes the
        // callback. The boolean passed combines the full-ads flag and the back-interstitial
        // setting.
        CommonAds.Companion.loadInter(this, getString(R.string.inter_back), Admob.getInstance().isLoadFullAds() && CommonAds.Companion.is_load_inter_back(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                finish();
                // Returning null satisfies the Function0<Unit> signature from Java.
                return null;
            }
        });
    }

    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language.startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        binding.icBack.setOnClickListener(v -> onBackPressed());
        // A TextView must be selected to run a marquee, if its layout asks for one.
        binding.tvFormat.setSelected(true);

        // Each switch shows its stored value before its listener is attached, so that initial
        // value is not written back. Every later change is saved with commit. Defaults are true
        // for "sound", "vib" and "visbilty", and false for "format".
        binding.swSound.setChecked(preferences.getBoolean("sound", true));
        binding.swSound.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editor.putBoolean("sound", true);
                editor.commit();
            } else {
                editor.putBoolean("sound", false);
                editor.commit();
            }
        });

        // "vib" is the flag SetPinActivity reads before vibrating on keypad presses.
        binding.swVibration.setChecked(preferences.getBoolean("vib", true));
        binding.swVibration.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editor.putBoolean("vib", true);
                editor.commit();
            } else {
                editor.putBoolean("vib", false);
                editor.commit();
            }
        });

        binding.swPatternVisibility.setChecked(preferences.getBoolean("visbilty", true));
        binding.swPatternVisibility.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editor.putBoolean("visbilty", true);
                editor.commit();
            } else {
                editor.putBoolean("visbilty", false);
                editor.commit();
            }
        });

        binding.sw24format.setChecked(preferences.getBoolean("format", false));
        binding.sw24format.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                editor.putBoolean("format", true);
                editor.commit();
            } else {
                editor.putBoolean("format", false);
                editor.commit();
            }
        });

        binding.btnLanguage.setOnClickListener(v -> startActivity(new Intent(this, LanguageActivity.class)));
        binding.cvPolicy.setOnClickListener(v -> startActivity(new Intent(this, PrivacyActivity.class)));
        binding.cvShare.setOnClickListener(view -> {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
            // The shared text is a string resource followed by the store link built from this
            // app's package name.
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.txt) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, (getResources().getString(R.string.app_name))));
            // The app-open helper is disabled for this activity while the chooser is open, and
            // onResume enables it again when the user comes back.
            AppOpenManager.getInstance().disableAppResumeWithActivity(SettingActivity.class);
        });

        if (ConsentHelper.getInstance(this).canRequestAds() && SharePreUtil.isLoadBannerAll(this) && ExtensionKt.isNetworkConnected(this)) {
            binding.banner.setVisibility(View.VISIBLE);
            BannerPlugin.Config config = new BannerPlugin.Config();
            config.defaultAdUnitId = getString(R.string.banner);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;

            config.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
            config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec;
            // Same banner rule as elsewhere: load only when consent, the banner setting and a
            // network all allow it, with the shimmer view passed as a ViewGroup.
            Admob.getInstance().loadBannerPlugin(this, binding.banner, (ViewGroup) binding.shimmer, config);


        } else {
            binding.banner.removeAllViews();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(SettingActivity.class);

    }

}
