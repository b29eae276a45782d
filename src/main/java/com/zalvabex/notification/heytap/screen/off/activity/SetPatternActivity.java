/*
 * Lets the user create an unlock pattern in two passes: a first drawing of at least four cells is
 * recorded, and a matching second drawing is saved as a SHA-1 hash under pass. The pattern
 * listener sends each finished drawing to doCreatePattern, which rejects short patterns and the
 * currently stored one. It advances by clicking the confirm button, whose text marks the active
 * pass. onCreate also loads a banner when allowed, shows the chosen background and publishes the
 * activity in a static field.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternActivity;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternUtils;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternView;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SetPatternActivity extends LockPatternActivity {
    private SharedPreferences.Editor editor;
    /**
     * Built-in background images; the stored bg preference indexes this array, so it must stay
     * within its bounds.
     */
    protected Integer[] backgroundResIds = ExtensionKt.getResourceBG();
    Boolean fromPattern;

    private Button confirmButton;
    /**
     * First drawing awaiting confirmation; null means no pass has been recorded yet.
     */
    private List<LockPatternView.Cell> lastPattern;

    private SharedPreferences pref;
    FrameLayout bannerContainer;

    /**
     * A started drawing resets the display and may discard the recorded pass, and a finished
     * drawing goes to doCreatePattern; cell and clear events are ignored.
     */
    private final LockPatternView.OnPatternListener mPatternViewListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
            infoText.setText(R.string.release_finger_when_done_message);
            // clean last pattern
            if (getString(R.string.continue_to_next).equals(
                    confirmButton.getText())) {
                lastPattern = null;
            }
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            infoText.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            doCreatePattern(pattern);
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        }

        @Override
        public void onPatternCleared() {
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern,
                                       MotionEvent event) {

        }
    };

    /**
     * Returns the activity set in onCreate, or null before onCreate or after its onDestroy.
     */
    public static SetPatternActivity getInstance() {
        return instance;
    }

    public void cancelButtonAction(View view) {
        finish();
        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
    }

    public void confirmButtonAction(View view) {
        // The button text is the stage marker: continue_to_next means the first pass just
        // finished, so the pad is cleared and the button becomes a disabled confirm; any other
        // text means the second pass matched and the pattern is saved.
        if (getString(R.string.continue_to_next).equals(
                confirmButton.getText())) {
            patternView.clearPattern();
            infoText.setText(R.string.redraw_pattern_to_confirm_message);
            confirmButton.setText(R.string.confirm);
            confirmButton.setEnabled(false);
        } else {
            editor.putString("p", "");
            // Needs lastPattern to be set, which holds when doCreatePattern clicks the button from
            // its matching branch.
            editor.putString("pass", LockPatternUtils.patternToSha1(lastPattern));
            editor.commit();

            // commit writes synchronously, so both values are stored before the screen is left;
            // the second commit adds the int key 2 with value 2.
            editor.putInt("2", 2);

            editor.commit();
            showSuccessAndExit();
        }
    }

    /**
     * The checks run in order: fewer than four cells shows the error layout, and a hash equal to
     * the stored one (default 1 when none is saved) reports a pattern already in use. With no
     * earlier pass the drawing is copied and the button clicked; otherwise both hashes are
     * compared. Example: five cells drawn, then the same five, are recorded and then saved.
     */
    public void doCreatePattern(List<LockPatternView.Cell> pattern) {
        // validate new pattern
        String oldPattern = this.pref.getString("pass", "1");
        List<LockPatternView.Cell> list = lastPattern;
        if (pattern.size() < 4) {
            patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            infoText.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            patternView.clearPattern();
        } else {
            if (LockPatternUtils.patternToSha1(pattern).equals(oldPattern)) {
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                infoText.setVisibility(View.VISIBLE);
                infoText.setText(getString(R.string.has_pin_title));
                errorLayout.setVisibility(View.INVISIBLE);
                patternView.clearPattern();
            } else if (list == null) {
                // A new list is filled from the drawn cells instead of keeping the listener's list
                // reference.
                lastPattern = new ArrayList<>();
                lastPattern.addAll(pattern);
                infoText.setText(R.string.pattern_record_message);
                confirmButton.callOnClick();
                patternView.clearPattern();
            } else {
                String sha1 = LockPatternUtils.patternToSha1(list);
                String sha2 = LockPatternUtils.patternToSha1(pattern);
                if (sha1.equals(sha2)) {
                    infoText.setText(R.string.your_new_unlock_pattern_message);
                    confirmButton.callOnClick();
                    patternView.clearPattern();
                } else {
                    infoText.setText(R.string.redraw_pattern_to_confirm_message);
                    // On a mismatch lastPattern stays unchanged and the button is disabled, so the
                    // next drawing is compared with the same first pass.
                    confirmButton.setEnabled(false);
                    Toast.makeText(this, R.string.wrong_pattern, Toast.LENGTH_SHORT)
                            .show();
                    patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    patternView.clearPattern();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insert_pattern);
        if (Locale.getDefault().getLanguage().startsWith("ar")){
            findViewById(R.id.rv).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.ic_back).setRotation(180f);
        }

        findViewById(R.id.shimmer).setVisibility(View.VISIBLE);
        bannerContainer = findViewById(R.id.banner);
        // The banner loads only with ad consent, the banner flag and a network connection; the
        // shimmer made visible above is passed in as its placeholder.
        if (ConsentHelper.getInstance(this).canRequestAds()&&SharePreUtil.isLoadBannerAll(this)&&ExtensionKt.isNetworkConnected(this)) {
            bannerContainer.setVisibility(View.VISIBLE);
            BannerPlugin.Config adPluginConfig = new BannerPlugin.Config();
            adPluginConfig.defaultAdUnitId = getString(R.string.banner);
            adPluginConfig.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            adPluginConfig.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
            // The one interval from SharePreUtil serves as both the refresh rate and the fetch
            // interval.
            adPluginConfig.defaultCBFetchIntervalSec = adPluginConfig.defaultRefreshRateSec;
            Admob.getInstance().loadBannerPlugin(this, bannerContainer, (ViewGroup) findViewById(R.id.shimmer), adPluginConfig);
        }else {
            bannerContainer.removeAllViews();
        }
        Bundle extras = getIntent().getExtras();
        // fromPattern is true only when the pattern extra equals the string pattern; missing
        // extras or any other value give false.
        if (extras == null) {
            fromPattern = false;
        } else {
            if ("pattern".equals(extras.getString("pattern"))){
                fromPattern = true;
            }else{
                fromPattern = false;
            }
        }
        instance = this;
        this.pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        this.editor = pref.edit();

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        int bgIndex = this.pref.getInt("bg", 0);
        ImageView imageView = this.findViewById(R.id.img_bg);
        String base64Data = this.pref.getString("bgg", "");
        // A saved base64 image under bgg takes precedence; only when it is empty is the bg index
        // used, with 0 as the default.
        if (base64Data.isEmpty()){
            Glide.with(this).load(backgroundResIds[bgIndex]).into(imageView);
        }else {
            Bitmap bitmap = Base64Util.decodeBase64(base64Data);
            Glide.with(this).load(bitmap).into(imageView);
        }

        initInfoText(R.id.lock_text_info);
        errorLayout = findViewById(R.id.error);

        initPatternView(R.id.lock_pattern_view);
        this.confirmButton = findViewById(R.id.insert_pattern_continue);

        infoText.setText(R.string.draw_pattern_and_press_continue);
        // The listener is attached last, after patternView, infoText, errorLayout and
        // confirmButton are set, because its callbacks read each of them.
        patternView.setOnPatternListener(mPatternViewListener);
    }

    public int patternDefault = 99;
    public static SetPatternActivity instance;

    @Override
    protected void onDestroy() {
        // Cleared only while it still points to this activity, so a newer instance is not dropped.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void showSuccessAndExit() {
        // Both branches show the success toast and restart MainActivity in a fresh task with the
        // old stack cleared; the first-use branch also clears the first-pattern flag, so it is
        // taken once.
        if (Common.INSTANCE.getFirstUserPatternLock(this)) {
            new CenterToast(this, getString(R.string.set_password_successfully)).show();

            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
            Common.INSTANCE.setFirstUserPatternLock(this, false);

        } else {
            new CenterToast(this, getString(R.string.set_password_successfully)).show();
            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);

        }
    }

}
