/*
 * Shows a grid of PIN themes fed by the view model's LiveData, and previews the current PIN style
 * and background on a lock screen. It then either saves them or starts a reset flow. pinCode and
 * bgCode are seeded in onCreate from default shared preferences and an optional "bg" intent extra,
 * and every handler reads them when clicked. Apply and reset both commit the two codes and close
 * the wallpaper and set-PIN screens. Apply then opens SuccessActivity in a fresh task, while reset
 * opens password entry.
 */
package com.zalvabex.notification.heytap.screen.off.activity.pintheme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.EnterPasswordActivity;
import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity;
import com.zalvabex.notification.heytap.screen.off.activity.SetPinActivity;
import com.zalvabex.notification.heytap.screen.off.activity.lockpreview.LockActivity2;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityPinThemeBinding;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PinthemeActivity extends FullScreenActivity {
    ActivityPinThemeBinding binding;
    public int pinCode;
    public int bgCode = 1;
    public boolean bgFromIntent = false;
    private PinThemeAdapter adapter;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private PinThemeViewModel viewModel;

    /**
     * Each emitted list replaces the adapter's contents; updates arrive only while this activity
     * is started.
     */
    private void observerData() {
        viewModel.getListPinState().observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> pinTheme) {
                adapter.submitList(pinTheme);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("==ss", "onActivityResult: ");
        // Request code 28 matches the preview launch; result code 1 swaps the apply bar for the
        // reset panel.
        if (requestCode == 28 && resultCode == 1) {
            binding.rlReset.setVisibility(View.VISIBLE);
            binding.llApply.setVisibility(View.GONE);
        }
    }

    /**
     * Calling overridePendingTransition right after finish sets the slide pair for this closing;
     * super.onBackPressed then runs its own back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPinThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        viewModel = new ViewModelProvider(this).get(PinThemeViewModel.class);
        // The adapter's callback stores an empty string under "bgg" using apply, which writes
        // asynchronously.
        adapter = new PinThemeAdapter(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                pref.edit().putString("bgg", "").apply();
                return null;
            }
        });
        binding.gridpintheme.setAdapter(adapter);
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180);
        }

        // The banner container is emptied unless all three checks pass: ad consent,
        // SharePreUtil.isLoadBannerAll and canLoadBanner.
        if (!ConsentHelper.getInstance(this).canRequestAds() || !SharePreUtil.isLoadBannerAll(this) || !canLoadBanner()) {
            binding.banner.removeAllViews();
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            BannerPlugin.Config configBanner = new BannerPlugin.Config();
            configBanner.defaultAdUnitId = getString(R.string.banner);
            configBanner.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            // The fetch interval and the refresh rate both get the same value from
            // cbFetchInterval.
            configBanner.defaultCBFetchIntervalSec = configBanner.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
            Admob.getInstance().loadBannerPlugin(this, binding.banner, (ViewGroup) binding.shimmer, configBanner);
        }

        editor = pref.edit();
        pinCode = pref.getInt("PinType", 0);
        // -1 means the extra is missing. bgFromIntent is true when bgCode came from the intent and
        // false when it came from the saved "bg" value.
        bgCode = getIntent().getIntExtra("bg", -1);
        if (bgCode == -1) {
            bgCode = pref.getInt("bg", 0);
            bgFromIntent = false;
        } else {
            bgFromIntent = true;
        }

        // Reset commits both codes synchronously and closes the wallpaper and set-PIN screens; an
        // exception on the first skips the second. It then raises the reset flag and opens
        // password entry with "frompattern" false.
        binding.reset.setOnClickListener((view) -> {
            editor.putInt("bg", bgCode);
            editor.commit();
            editor.putInt("PinType", pinCode);
            editor.commit();
            try {
                WallpaperActivity.getInstance().finish();
                SetPinActivity.getInstance().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Common.INSTANCE.setReset(true);
            startActivity(new Intent(this, EnterPasswordActivity.class).putExtra("frompattern", false));
            finish();

        });
        binding.icClose.setOnClickListener((view) -> {
            binding.rlReset.setVisibility(View.GONE);
            binding.llApply.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_preview).setSelected(true);

        // Sends the PIN code under "pin_code" with "fromPin" true; the reply returns through
        // onActivityResult under request code 28.
        findViewById(R.id.btn_preview).setOnClickListener((view) -> {
            Intent intent = new Intent(this, LockActivity2.class);
            intent.putExtra("bg", bgCode);
            intent.putExtra("preview", true);
            intent.putExtra("pin_code", pinCode);
            intent.putExtra("fromPin", true);
            startActivityForResult(intent, 28);
        });

        observerData();
        // A stored 2 under key "2" opens with the reset panel instead of the apply bar; any other
        // value, including the default 0, keeps the apply bar.
        if (pref.getInt("2", 0) == 2) {
            binding.rlReset.setVisibility(View.VISIBLE);
            binding.llApply.setVisibility(View.GONE);

        }
        // Counts an app open and sets the rating flag before saving through applyAndShowSuccess.
        findViewById(R.id.btn_apply).setOnClickListener((view) -> {
            SharePrefUtils.increaseCountOpenApp2(this);
            SharePrefUtils.checkRate = true;
            applyAndShowSuccess();
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The synchronous commits store bg and PinType before the toast and next screen. A failure
     * while finishing the earlier screens is only printed, so the success screen still opens.
     */
    public void applyAndShowSuccess() {
        editor.putInt("bg", bgCode);
        editor.commit();
        editor.putInt("PinType", pinCode);
        editor.commit();

        try {
            WallpaperActivity.getInstance().finish();
            SetPinActivity.getInstance().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CenterToast(this, getString(R.string.set_pin_style)).show();
        // CLEAR_TASK with NEW_TASK removes this and every other activity in the current task, so
        // back does not return here.
        startActivity(new Intent(this, SuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

}
