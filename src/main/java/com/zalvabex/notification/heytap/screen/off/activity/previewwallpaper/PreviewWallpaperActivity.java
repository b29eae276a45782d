/*
 * Shows a lock-screen style preview: a background image under a live clock and date, plus a
 * horizontal topic list that swaps the background. onCreate picks the first background in one of
 * two ways. When the intent flag "has_bgg" is set, it uses a Base64 image stored under "bgg";
 * otherwise it indexes the resource array with the "bg" extra. A background thread posts a clock
 * refresh to the UI thread every 400 ms until onDestroy interrupts it. Topic taps go through an
 * interstitial ad call and update bgIndex and isSelectResource, which the apply button reads to
 * save the choice to default shared preferences and open the next screen.
 */
package com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity;
import com.zalvabex.notification.heytap.screen.off.activity.patterntheme.PatternThemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.pintheme.PinthemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityPreviewWallpaperBinding;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PreviewWallpaperActivity extends FullScreenActivity {
    ActivityPreviewWallpaperBinding binding;
    /**
     * Index into ExtensionKt.getResourceBG(). It is replaced by the intent extra in onCreate and
     * by topic taps, and saved under "bg" on apply.
     */
    int bgIndex = 1;
    SharedPreferences preferences;
    private PreviewTopicViewModel viewModel;
    /**
     * Becomes true on the first topic tap and stays true. When it is true, apply blanks the stored
     * "bgg" image string.
     */
    private boolean isSelectResource = false;
    private final PreviewTopicAdapter adapter = new PreviewTopicAdapter();
    /**
     * Kept as a field so onDestroy can interrupt the same thread that onCreate started.
     */
    Thread mUpdateTime;

    private void observerData() {
        // Each list the view model emits goes straight to the adapter's submitList. The
        // observation is bound to this activity's lifecycle.
        viewModel.getListTopicState().observe(this, adapter::submitList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // inflated views pick it up.
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(PreviewTopicViewModel.class);
        Locale locale = Locale.getDefault();
        // Arabic locales flip the whole layout to right-to-left. The back icon is rotated 180
        // degrees so its arrow still points toward the leading edge.
        if (locale.getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180);
        }
        // The banner is requested only when the consent helper reports that ads may be requested;
        // otherwise the banner and shimmer views are left untouched.
        if (ConsentHelper.getInstance(this).canRequestAds()) {
            BannerPlugin.Config config = new BannerPlugin.Config();
            config.defaultAdUnitId = getString(R.string.banner);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;

            Admob.getInstance().loadBannerPlugin(this, findViewById(R.id.banner), findViewById(R.id.shimmer), config);
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        // A missing "bg" extra gives 0, the first entry of the resource array.
        bgIndex = getIntent().getIntExtra("bg", 0);
        if (getIntent().getBooleanExtra("has_bgg", false)) {
            String encodedImage = preferences.getString("bgg", "");
            // An empty stored string means there is no saved image, and imgBg keeps whatever the
            // layout gives it.
            if (!encodedImage.equals("")) {
                Bitmap decodedByte = Base64Util.decodeBase64(encodedImage);
                Glide.with(this).load(decodedByte).into(binding.imgBg);

            }
        } else {
            // An index outside the array, for example -1, throws. The catch then makes the preview
            // container fully transparent, because alpha is 00 in the ARGB value.
            try {
                Log.d("TAGTAGTAG", "onCreate: $bgCode" + bgIndex);
                binding.imgBg.setImageResource(ExtensionKt.getResourceBG()[bgIndex]);
            } catch (Exception e) {
                binding.preview.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }

        @SuppressLint("SimpleDateFormat") Date date = Calendar.getInstance().getTime();
        // When "format" is true, a 24-hour clock is used. HH runs 00–23, so 00:30 shows as "00:30".
        // Otherwise a 12-hour clock is used, and the AM/PM marker goes in textView5.
        DateFormat dateFormat = preferences.getBoolean("format", false) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm");
        String strTime = dateFormat.format(date);
        @SuppressLint("SimpleDateFormat") DateFormat fullDateFormat = new SimpleDateFormat("EEEE, MMM dd, yyyy");
        String strDate = fullDateFormat.format(date);
        // Pattern "a" yields the AM/PM marker for the default locale. It is shown only when the
        // 12-hour format is in use.
        @SuppressLint("SimpleDateFormat") DateFormat amPmFormat = new SimpleDateFormat("a");
        String strAm = amPmFormat.format(date);

        if (!preferences.getBoolean("format", false)) {
            binding.textView5.setText(strAm);
        } else {
            binding.textView5.setText("");
        }
        binding.textView1.setText(strTime);
        binding.textView2.setText(strDate);
        // Refreshes the clock preview every 400 ms until interrupted in onDestroy.
        mUpdateTime = new Thread() {
            @Override
            public void run() {
                // The loop can end in two ways. If the interrupt lands between sleeps, the flag
                // check stops it. If it lands during sleep, InterruptedException clears the flag,
                // so the break is what ends the loop.
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(400);
                        // View updates must run on the main thread. Each tick rebuilds the
                        // formatters and rereads "format", so a change to that preference shows
                        // within about 400 ms.
                        runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                @SuppressLint("SimpleDateFormat") Date date = Calendar.getInstance().getTime();
                                DateFormat dateFormat = preferences.getBoolean("format", false) ? new SimpleDateFormat("HH:mm") : new SimpleDateFormat("hh:mm");
                                String strTime = dateFormat.format(date);
                                @SuppressLint("SimpleDateFormat") DateFormat fullDateFormat = new SimpleDateFormat("EEEE, MMM dd, yyyy");
                                String strDate = fullDateFormat.format(date);
                                @SuppressLint("SimpleDateFormat") DateFormat amPmFormat = new SimpleDateFormat("a");
                                String strAm = amPmFormat.format(date);

                                if (!preferences.getBoolean("format", false)) {
                                    binding.textView5.setText(strAm);
                                } else {
                                    binding.textView5.setText("");
                                }
                                binding.textView1.setText(strTime);
                                binding.textView2.setText(strDate);

                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        };

        mUpdateTime.start();

        // Back goes through the normal back handling, with no saving of the previewed background.
        binding.icBack.setOnClickListener(v -> onBackPressed());

        binding.icApplyPreview.setOnClickListener(v -> {
            SharePrefUtils.increaseCountOpenApp2(PreviewWallpaperActivity.this);
            SharePrefUtils.checkRate = true;
            new CenterToast(PreviewWallpaperActivity.this, getString(R.string.set_Theme_style)).show();
            // The index is saved first, so the next screen reads the new "bg" value from
            // preferences.
            preferences.edit().putInt("bg", bgIndex).apply();
            if (isSelectResource) {
                preferences.edit().putString("bgg", "").apply();
            }
            // The "first" extra chooses the next screen: 1 opens the PIN theme, 2 opens the
            // pattern theme, and anything else, including the default 0, opens the success screen.
            // For 2 this activity is not finished and stays on the back stack.
            int first = getIntent().getIntExtra("first", 0);
            if (first == 1) {
                startActivity(new Intent(this, PinthemeActivity.class).putExtra("bg", 78));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            } else if (first == 2) {
                startActivity(new Intent(this, PatternThemeActivity.class).putExtra("bg", 78));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else {
                startActivity(new Intent(this, SuccessActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        });

        setUpAdapter();

        observerData();

    }

    private void setUpAdapter() {
        binding.rvPreviewWallpaperTopic.setAdapter(adapter);
        binding.rvPreviewWallpaperTopic.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The listener receives a topic index and an image resource, and either can be null.
        // isSelectResource is set at once, before the ad callback runs.
        adapter.setListener((topic, imageRes) -> {
            isSelectResource = true;
            // The interstitial is requested only when its load flag is on and the stored count is
            // even, e.g. 0, 2, 4. The count rises by one inside the callback, so if the callback
            // runs each time, taps alternate between showing and skipping the ad.
            int currentInterTimes = SharePrefUtils.getCountShowInterPreview(PreviewWallpaperActivity.this);

            CommonAds.Companion.loadInter(PreviewWallpaperActivity.this, getString(R.string.inter_preview), CommonAds.Companion.is_load_inter_preview() && currentInterTimes % 2 == 0, () -> {
                // The topic index and the image resource are applied independently. A null topic
                // leaves bgIndex and the view model selection unchanged even if the image changes.
                if (topic != null) {
                    bgIndex = topic;
                    viewModel.selectTopic(topic);
                }

                if (imageRes != null) {
                    binding.imgBg.setImageResource(imageRes);
                }
                SharePrefUtils.increaseCountShowInterPreview(PreviewWallpaperActivity.this);
                return null;
            });
        });
    }

    @Override
    protected void onDestroy() {
        // Interrupting stops the refresh loop, so no further clock updates are posted to this
        // activity's views after it is destroyed.
        mUpdateTime.interrupt();
        super.onDestroy();
    }
}
