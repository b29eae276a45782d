/*
 * Shows a two-column grid of pattern themes fed by the view model's LiveData, and previews the
 * current pattern style and background on a lock screen. It then either saves them or starts a
 * reset flow. patternCode and bgCode are seeded in onCreate from default shared preferences and an
 * optional "bg" intent extra. The preview, apply and reset handlers read these fields when
 * clicked. Apply and reset both commit the two codes and close the wallpaper and set-pattern
 * screens before moving on.
 */
package com.zalvabex.notification.heytap.screen.off.activity.patterntheme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.EnterPasswordActivity;
import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity;
import com.zalvabex.notification.heytap.screen.off.activity.SetPatternActivity;
import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PatternThemeActivity extends FullScreenActivity {
    RelativeLayout resetLayout;
    LinearLayout applyLayout;
    ImageView closeIcon;
    TextView resetText;

    /**
     * Loaded from "PatternType" (default 0) in onCreate; the handlers read it at click time, so a
     * later change to the field is what gets previewed and saved.
     */
    public int patternCode = 0;
    /**
     * onCreate always overwrites this from the intent or preferences, so the initial 1 does not
     * survive creation.
     */
    public int bgCode = 1;
    private PatternThemeAdapter adapter;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private PatternThemeViewModel viewModel;
    private RecyclerView patternGrid;

    /**
     * Each list the view model emits replaces the adapter's contents. With this activity as owner,
     * updates arrive only while it is started and stop when it is destroyed.
     */
    private void observerData() {
        viewModel.getListPatternThemeState().observe(this, patternTheme -> {
            adapter.submitList(patternTheme);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 28 is the request code the preview button uses; result code 1 from that screen swaps the
        // apply bar for the reset panel.
        if (requestCode == 28 && resultCode == 1) {
            resetLayout.setVisibility(View.VISIBLE);
            applyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_theme);
        // For Arabic locales the grid runs right to left, and the back arrow is turned 180 degrees
        // to point the other way.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            findViewById(R.id.rv).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.ic_back).setRotation(180);
        }

        // The banner loads only when the consent helper allows ad requests; otherwise its
        // container stays as the layout defines it.
        if (ConsentHelper.getInstance(this).canRequestAds()) {
            BannerPlugin.Config configBanner = new BannerPlugin.Config();
            configBanner.defaultAdUnitId = getString(R.string.banner);
            configBanner.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            Admob.getInstance().loadBannerPlugin(this, findViewById(R.id.banner), findViewById(R.id.shimmer), configBanner);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        editor = pref.edit();
        patternGrid = findViewById(R.id.rvgridptheme);

        // The adapter's callback stores an empty string under "bgg" using apply, which writes
        // asynchronously.
        adapter = new PatternThemeAdapter(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                pref.edit().putString("bgg", "").apply();
                return null;
            }
        });
        viewModel = new ViewModelProvider(this).get(PatternThemeViewModel.class);

        patternGrid.setAdapter(adapter);
        patternGrid.setLayoutManager(
                new GridLayoutManager(this, 2)
        );

        patternCode = pref.getInt("PatternType", 0);
        // -1 marks a missing extra, which falls back to the saved "bg" value (default 0). For
        // example, with no extra and a stored 3, bgCode becomes 3.
        this.bgCode = getIntent().getIntExtra("bg", -1);
        if (bgCode == -1) {
            bgCode = pref.getInt("bg", 0);
        }
        resetLayout = findViewById(R.id.rl_reset);
        applyLayout = findViewById(R.id.ll_apply);
        resetText = findViewById(R.id.reset);
        closeIcon = findViewById(R.id.ic_close);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLayout.setVisibility(View.GONE);
                applyLayout.setVisibility(View.VISIBLE);
            }
        });
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit is synchronous, so both codes are stored before the other screens close
                // and password entry starts.
                editor.putInt("bg", bgCode);
                editor.commit();
                editor.putInt("PatternType", patternCode);
                editor.commit();

                // Any exception here is caught and printed; if it comes from the WallpaperActivity
                // line, SetPatternActivity is not finished.
                try {
                    WallpaperActivity.getInstance().finish();
                    SetPatternActivity.getInstance().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The shared reset flag is raised before password entry opens with "frompattern"
                // true, and this screen then finishes.
                Common.INSTANCE.setReset(true);
                startActivity(new Intent(PatternThemeActivity.this, EnterPasswordActivity.class).putExtra("frompattern", true));
                finish();
            }
        });
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_preview).setSelected(true);
        // Opens the lock preview for result with the current codes and "fromPin" false; the reply
        // is handled in onActivityResult under request code 28.
        findViewById(R.id.btn_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatternThemeActivity.this, LockActivity2.class);
                intent.putExtra("preview", true);
                intent.putExtra("pattern_code", patternCode);
                intent.putExtra("bg", bgCode);
                intent.putExtra("fromPin", false);
                startActivityForResult(intent, 28);

            }
        });

        observerData();
        // A stored 1 under key "2" opens the screen with the reset panel instead of the apply bar;
        // any other value, including the default 0, keeps the apply bar.
        if (pref.getInt("2", 0) == 1) {
            resetLayout.setVisibility(View.VISIBLE);
            applyLayout.setVisibility(View.GONE);

        }
        // Apply counts an app open, sets the rating flag, then saves and closes screens as reset
        // does, but shows a toast and goes to SuccessActivity.
        findViewById(R.id.btn_apply).setOnClickListener((view) -> {
            SharePrefUtils.increaseCountOpenApp2(this);
            SharePrefUtils.checkRate = true;
            editor.putInt("bg", bgCode);
            editor.commit();
            editor.putInt("PatternType", patternCode);
            editor.commit();

            try {
                WallpaperActivity.getInstance().finish();
                SetPatternActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            new CenterToast(this, getString(R.string.set_pattern_style)).show();
            // NEW_TASK with CLEAR_TASK clears the existing task, so back cannot return to this
            // screen or the ones before it.
            startActivity(new Intent(this, SuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        });

    }


}
