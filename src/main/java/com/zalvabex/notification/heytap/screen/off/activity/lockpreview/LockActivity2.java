/*
 * Shows a full-screen lock page that unlocks by a four-digit PIN or a drawn pattern, and also
 * serves as a preview where keypad or pattern themes can be tried and applied. onCreate reads
 * intent extras and preferences into bgIndex, patternCode and pinType, paints the pager
 * background, and installs a one-page LockPagerAdapter whose instantiateItem builds either
 * patternlock or pinLock from those fields. Digit taps go through onDigitPressed into userEntered
 * and are compared with userPin, while finished strokes go to doCreatePattern and are matched by
 * hash against preference "pass". A wrong entry starts an AsyncTask that clears the message about
 * a second later. In preview, picking a topic swaps in a new adapter so the page is rebuilt in the
 * new style, and tv_apply_preview writes the chosen values back to preferences.
 */
package com.zalvabex.notification.heytap.screen.off.activity.lockpreview;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity;
import com.zalvabex.notification.heytap.screen.off.activity.SetPinActivity;
import com.zalvabex.notification.heytap.screen.off.activity.patterntheme.PatternThemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.pintheme.PinthemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.PreviewTopicAdapter;
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.TopicDisplay;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.ImageAdapter;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock0View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock1View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock2View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock3View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock4View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock5View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.Clock6View;
import com.zalvabex.notification.heytap.screen.off.theme.clock.ClockView;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.CircleRippleLayout;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternUtils;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternView;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;
import com.zalvabex.notification.heytap.screen.off.util.Shimmer;
import com.zalvabex.notification.heytap.screen.off.util.ShimmerTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The keyguard is disabled in onCreate and re-enabled in onDestroy, so those two calls pair up
 * over one instance's life; every page this activity shows is built by LockPagerAdapter from the
 * fields below.
 */
public class LockActivity2 extends FullScreenActivity {

    /**
     * Holds -1 until onCreate, which sets it from the pattern_code extra in preview or from
     * preference PatternType (default 0). A topic choice overwrites it when fromPin is false.
     */
    public int patternCode = -1;
    /**
     * Index into ExtensionKt.getResourceBG(); any value outside that array leaves the pager
     * transparent. onBackPressed compares it with 78, the same value this class puts in the bg
     * extra when it opens PinthemeActivity or PatternThemeActivity.
     */
    int bgIndex = -1;

    private WindowManager winMan;
    /**
     * Kept as a field so that onDestroy can re-enable the same keyguard lock that onCreate
     * disabled.
     */
    private KeyguardManager.KeyguardLock keyguardLock;
    /**
     * Used as the page host: it takes an adapter, a page limit, a current item and a paging
     * switch, and its background shows the lock wallpaper.
     */
    private Base64Util pager;
    /**
     * Default shared preferences, read again on each tap or unlock, so the vib, sound and "2"
     * values in force at that moment decide the behaviour.
     */
    private SharedPreferences pref;
    /**
     * Both are loaded once in onCreate. scale plays on tapped keys, on newly filled dots and on
     * the delete button, and shake plays on the dot row after a wrong PIN.
     */
    private Animation scale, shake;
    /**
     * Row of PIN dots that shakes on a wrong PIN. pinLock rebinds it each time a PIN page is
     * inflated.
     */
    private LinearLayout pinLayout;
    /**
     * error lives on the pattern page and statusView on the PIN page. Each is set only once its
     * page has been inflated, and LockPatternOperation and LockKeyPadOperation write to them when
     * they finish.
     */
    private TextView error, statusView;
    /**
     * userEntered grows to at most four digits in onDigitPressed. userPin starts as "0" and is
     * replaced by preference "p" in onCreate.
     */
    private String userEntered, userPin = "0";
    /**
     * Bound by patternlock. doCreatePattern and the pattern listener use it, so they act on the
     * newest pattern page.
     */
    private LockPatternView lockPatternView;

    /**
     * Created with four empty slots in onCreate and filled by pinLock. Slot n shows whether digit
     * n+1 has been typed, so its index always equals userEntered.length() - 1 right after a digit
     * is added.
     */
    private ImageView[] pinBoxArray;
    /**
     * Delete key of the current PIN page, rebound and given a new click listener on each pinLock
     * call.
     */
    private CircleRippleLayout buttonDelete;
    /**
     * Ten digit keys, each reassigned by pinLock. Their background and size come from the pinType
     * branch, and their ids are what onDigitPressed maps to digits.
     */
    private FrameLayout button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    /**
     * Digit captions on the keys; most themes hide them, and themes 12 and 16 recolour them.
     */
    private TextView digitLabel0, digitLabel1, digitLabel2, digitLabel3, digitLabel4, digitLabel5, digitLabel6, digitLabel7, digitLabel8, digitLabel9;
    /**
     * Letter captions on keys 2 to 9; they are hidden or recoloured together with the digit
     * captions.
     */
    private TextView letterLabel2, letterLabel3, letterLabel4, letterLabel5, letterLabel6, letterLabel7, letterLabel8, letterLabel9;
    /**
     * Containers on keys 2 to 9 that themes 12 and 16 re-center with new layout params.
     */
    private LinearLayout digitRow2, digitRow3, digitRow4, digitRow5, digitRow6, digitRow7, digitRow8, digitRow9;
    /**
     * Delete icon image, replaced by themes 4, 14, 16, 17 and 18.
     */
    private ImageView icDelete;

    /**
     * Vibrator used for the short 20 ms tap buzz and the 200 ms PIN success buzz.
     */
    private Vibrator vib;
    private Shimmer shimmer;
    private ShimmerTextView shimmerTextView;

    /**
     * Loaded once in onCreate before the adapter is set, because both page builders apply it to
     * their titles and messages.
     */
    private Typeface typeface;
    /**
     * Toast text shown by the apply button; onCreate picks the PIN or pattern wording from
     * fromPin.
     */
    private String styleText;

    /**
     * From the fromPin extra. It decides whether a topic choice sets pinType or patternCode, which
     * topic list the view model loads, and which styleText is used.
     */
    private boolean fromPin = false;
    /**
     * Set by any topic selection. On apply it makes the handler clear preference bgg, so the next
     * start uses the indexed resource background instead of a custom image.
     */
    private boolean isSelectResource = false;
    /**
     * From the preview extra. When true, a correct PIN or pattern gives feedback but does not
     * close the activity, and the topic strip and apply controls are shown.
     */
    boolean previewMode;

    /**
     * Indexed by pinType - 10, so pinType 10 gives entry 0 and pinType 11 gives entry 1.
     */
    protected Integer[] bgPatternResIds = {R.drawable.transparent, R.drawable.circle_white_alpha};
    /**
     * Indexed by pinType - 12 in the last branch of pinLock. pinType 12 uses entry 0 directly, 13
     * reaches entry 1, 14 reaches entry 2, and 15 draws cypher without going through the array.
     */
    protected Integer[] bgThemeResIds = {R.drawable.white_smooth, R.drawable.blobs, R.drawable.wood, R.drawable.cypher};

    /**
     * Looked up on each PIN page by pinLock.
     */
    private CircleRippleLayout empty;

    /**
     * Replaced with a fresh instance on each topic choice, so the pager builds its page again in
     * the new style.
     */
    private LockPagerAdapter myAdapter;

    /**
     * Container of the horizontal topic strip; it is visible only in preview mode.
     */
    private FrameLayout flMainTopic;
    private RecyclerView rvMainTopic;
    private PreviewTopicAdapter adapter;
    /**
     * Activity-scoped view model that loads the topic list and records the selected topic; its
     * LiveData drives the adapter.
     */
    private PreViewLockViewModel viewModel;

    @Override
    public void onBackPressed() {
        if (bgIndex == 78 && getIntent().getBooleanExtra("preview_crop", false)) {
            startActivity(new Intent(LockActivity2.this, WallpaperActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared by onDigitPressed, the delete listener and LockKeyPadOperation. It starts false and
     * is set only on a wrong four-digit PIN.
     */
    private boolean keyPadLockedFlag = false;

    /**
     * Checks a finished pattern against the stored hash. Wrong or too-short input shows
     * wrong_pattern, marks the view Wrong, clears it, and starts LockPatternOperation to wipe the
     * message after about a second.
     */
    public void doCreatePattern(List<LockPatternView.Cell> pattern) {
        // A stroke of fewer than four cells is rejected before hashing and can never match. For
        // example, a three-dot stroke only shows wrong_pattern and starts the timer that clears
        // the message.
        if (pattern.size() < 4) {
            error.setText(R.string.wrong_pattern);
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            lockPatternView.clearPattern();
            pattern.clear();
            new LockPatternOperation().execute("");
        } else {
            // The hash is computed over this copy, and the caller's list is cleared separately on
            // both outcomes.
            ArrayList<LockPatternView.Cell> chosenPattern = new ArrayList<LockPatternView.Cell>();
            chosenPattern.addAll(pattern);
            // Stored hash under key pass. When no pattern was ever saved, the drawn hash is
            // compared with the default "1".
            String passWord = pref.getString("pass", "1");

            // On a match the pattern view is cleared and feedback is given. Outside preview the
            // lock screen then closes, as on a correct PIN.
            if (LockPatternUtils.patternToSha1(chosenPattern).equals(passWord)) {
                lockPatternView.clearPattern();
                pattern.clear();
                // vib and sound are read at unlock time and default to on when they were never
                // written.
                if (pref.getBoolean("vib", true)) {
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                }
                if (pref.getBoolean("sound", true)) {

                    try {
                        // The player releases itself when playback completes, so no reference has
                        // to be kept for cleanup.
                        MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.a);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                // In preview a match gives the same feedback, but the activity stays open for
                // further tries.
                if (!previewMode) {
                    // Closes the activity and removes its task from the recent list as well.
                    finishAndRemoveTask();
                }
            } else {
                // Same handling as a too-short stroke: message, Wrong display mode, cleared view
                // and a delayed message reset.
                error.setText(R.string.wrong_pattern);
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                lockPatternView.clearPattern();
                pattern.clear();
                new LockPatternOperation().execute("");
            }
        }
    }

    /**
     * Only onPatternDetected and onPatternStart act. onPatternStart switches the view back to
     * Correct, so a new stroke after an error is not drawn in the Wrong style.
     */
    private final LockPatternView.OnPatternListener mPatternViewListener =
            new LockPatternView.OnPatternListener() {
                @Override
                public void onPatternDetected(List<LockPatternView.Cell> pattern) {

                    // Called with the finished stroke; doCreatePattern clears this list, so it
                    // must not be used after this call.
                    doCreatePattern(pattern);
                }

                @Override
                public void onPatternCleared() {
                }

                @Override
                public void onPatternCellAdded(List<LockPatternView.Cell> pattern, MotionEvent motionEvent) {

                }

                @Override
                public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
                }

                @Override
                public void onPatternStart() {
                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
                }
            };

    /**
     * Keypad style index read by pinLock. Values 0 to 9, 12 and 15 to 19 have their own branches,
     * 10 and 11 use bgPatternResIds, and 13, 14 and any other value reach the last bgThemeResIds
     * branch.
     */
    public int pinType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Intent extras and preferences are read before the adapter is created, because
        // instantiateItem and pinLock read previewMode, pref and pinType as soon as the adapter is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // For Arabic locales the back arrow is turned 180 degrees and the root view con is forced
        // to right-to-left.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            findViewById(R.id.ic_back).setRotation(180);
            findViewById(R.id.con).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Masks out the translucent-status flag, then asks for a stable, full-screen, immersive
        // layout with the navigation bar hidden.
        params.flags = params.flags & (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setAttributes(params);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);

        // Uses the KeyguardLock API to disable the system keyguard while this activity lives;
        // onDestroy calls reenableKeyguard on the same lock.
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock(KEYGUARD_SERVICE);
        keyguardLock.disableKeyguard();
        winMan = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The editor is used only to switch pinlock off when the stored PIN is not four characters
        // long.
        SharedPreferences.Editor editor = pref.edit();
        // previewMode and fromPin default to false, so a plain launch behaves as a real lock
        // screen for the stored lock kind.
        previewMode = getIntent().getBooleanExtra("preview", false);
        fromPin = getIntent().getBooleanExtra("fromPin", false);
        pager = findViewById(R.id.pager);
        // Limits the pager to two pages; LockPagerAdapter reports only one.
        pager.setMaxPages(2);
        flMainTopic = findViewById(R.id.flPreviewMainTopic);
        rvMainTopic = findViewById(R.id.rvPreviewMainTopic);
        adapter = new PreviewTopicAdapter();
        // Scoped to this activity through ViewModelProvider, so it outlives configuration changes
        // of the activity.
        viewModel = new ViewModelProvider(this).get(PreViewLockViewModel.class);
        rvMainTopic.setAdapter(adapter);
        rvMainTopic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A topic tap is not applied at once; it is applied inside the callback handed to
        // CommonAds.loadInter.
        adapter.setListener(new PreviewTopicAdapter.IPreviewTopicCallback() {
            @Override
            public void onSelect(@Nullable Integer topicId, @Nullable Integer resource) {
                // An interstitial is requested only when the preview ad flag is on and this
                // counter is even. With counts 0, 1, 2 the ad is requested, skipped, then
                // requested again, because every callback increments the count.
                int count = SharePrefUtils.getCountShowInterPreview(LockActivity2.this);
                isSelectResource = true;
                CommonAds.Companion.loadInter(
                        LockActivity2.this,
                        getString(R.string.inter_preview),
                        CommonAds.Companion.is_load_inter_preview() && count % 2 == 0,
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                // A null topicId still advances the ad counter but leaves the page
                                // and styles as they are.
                                if (topicId != null) {
                                    // fromPin decides which style field the topic id replaces. For
                                    // example, topicId 16 with fromPin true sets pinType to 16,
                                    // and the rebuilt page draws the mentos keys.
                                    if (fromPin) {
                                        pinType = topicId;
                                    } else {
                                        patternCode = topicId;
                                    }
                                    // Setting a new adapter instance makes the pager drop its old
                                    // page and call instantiateItem again, which reruns pinLock or
                                    // patternlock with the new style.
                                    myAdapter = null;
                                    myAdapter = new LockPagerAdapter();
                                    pager.setAdapter(myAdapter);
                                    pager.setCurrentItem(0);
                                    // Tells the view model which topic is selected, alongside the
                                    // style change above.
                                    viewModel.selectTopic(topicId);
                                }
                                SharePrefUtils.increaseCountShowInterPreview(LockActivity2.this);
                                return null;
                            }
                        }
                );
            }
        });

        // In preview an extra other than -1 takes priority over the saved preference. For example,
        // extra bg 5 with preference bg 2 shows background 5. Outside preview only preferences are
        // used, with 0 as the default for all three values.
        if (previewMode) {
            flMainTopic.setVisibility(View.VISIBLE);
            if (getIntent().getIntExtra("bg", -1) != -1) {
                bgIndex = getIntent().getIntExtra("bg", -1);
            } else {
                bgIndex = pref.getInt("bg", 0);
            }
            if (getIntent().getIntExtra("pattern_code", -1) != -1) {
                patternCode = getIntent().getIntExtra("pattern_code", -1);
            } else {
                patternCode = pref.getInt("PatternType", 0);
            }
            if (getIntent().getIntExtra("pin_code", -1) != -1) {
                pinType = getIntent().getIntExtra("pin_code", -1);
            } else {
                pinType = pref.getInt("PinType", 0);
            }
        } else {
            flMainTopic.setVisibility(View.GONE);
            bgIndex = pref.getInt("bg", 0);
            patternCode = pref.getInt("PatternType", 0);
            pinType = pref.getInt("PinType", 0);
        }

        // Only picks the toast text shown when a preview is applied; both branches also log
        // fromPin.
        if (fromPin) {
            Log.d("TAG====", "onCreate: fromPin "+fromPin);
            styleText = getString(R.string.set_pin_style);
        } else {
            Log.d("TAG====", "onCreate: fromPattern "+fromPin);
            styleText = getString(R.string.set_pattern_style);
        }

        // A non-empty bgg holds a Base64 image that takes precedence over the indexed background
        // resource.
        String bg = pref.getString("bgg", "");
        if (bg.isEmpty()) {
            // The bounds check keeps a -1 or stale index from throwing; an index out of range
            // leaves the pager fully transparent.
            if (this.bgIndex >= 0 && this.bgIndex < ExtensionKt.getResourceBG().length) {
                this.pager.setBackgroundResource(ExtensionKt.getResourceBG()[this.bgIndex]);
            } else {
                this.pager.setBackgroundColor(Color.parseColor("#00000000"));
            }
        } else {
            // The stored string is decoded to a bitmap and wrapped with the activity's resources,
            // so it scales for the screen density.
            final Drawable drawable = new BitmapDrawable(getResources(), Base64Util.decodeBase64(bg));

            pager.setBackground(drawable);
        }
        scale = AnimationUtils.loadAnimation(this, R.anim.anim_larger);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        // Typing starts from an empty entry. The dot array is only sized here; pinLock fills its
        // four slots.
        userEntered = "";
        pinBoxArray = new ImageView[4];

        // The saved PIN that onDigitPressed compares with the typed four digits; "0" is used when
        // none is stored.
        userPin = pref.getString("p", "0");

        // The keypad checks only once four digits are typed, so a stored PIN of any other length
        // can never match; the pinlock preference is then switched off.
        if (userPin.length() != 4) {
            editor.putBoolean("pinlock", false);
            editor.apply();
        }

        getResources().getDimensionPixelSize(R.dimen.big_confetti_size);
        shimmer = new Shimmer();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;

        // The font is loaded before the adapter is set, because the page builders read this field
        // as soon as the pager asks for its page.
        typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.a);
        // Setting the adapter makes the pager request page 0, which builds the PIN or pattern page
        // from the fields set above.
        myAdapter = new LockPagerAdapter();
        pager.setAdapter(myAdapter);

        pager.setCurrentItem(0);

        // Preference "2" controls this listener. A value of 2 turns paging back on when page 0 is
        // selected. A value of 0 treats selecting page 0 as an unlock: it gives the vib and sound
        // feedback and finishes the activity.
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    if (pref.getInt("2", 0) == 2) {
                        pager.setPagingEnabled(true);
                    }
                }
                if (pref.getInt("2", 0) == 0) {
                    if (position == 0) {
                        if (pref.getBoolean("vib", true)) {
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                        }
                        if (pref.getBoolean("sound", true)) {

                            try {
                                MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.a);
                                mp.setOnCompletionListener(MediaPlayer::release);
                                mp.start();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                    }
                }
            }
        });


        // Preview mode adds the preview bar, a back arrow that behaves like the system back key,
        // and the apply button.
        if (previewMode) {
            findViewById(R.id.ll_preview).setVisibility(View.VISIBLE);
            findViewById(R.id.ic_back).setVisibility(View.VISIBLE);
            findViewById(R.id.ic_back).setOnClickListener(v -> {
                onBackPressed();
            });
            // Only values that arrived as extras are saved, so a value that was not being
            // previewed keeps its stored setting. For example, if the screen was opened with
            // pin_code 3 and topic 17 is picked, PinType is saved as 17.
            findViewById(R.id.tv_apply_preview).setOnClickListener(v -> {
                if (previewMode) {
                    if (getIntent().getIntExtra("bg", -1) != -1) {
                        pref.edit().putInt("bg", bgIndex).apply();
                    }
                    if (getIntent().getIntExtra("pattern_code", -1) != -1) {
                        pref.edit().putInt("PatternType", patternCode).apply();
                    }
                    if (getIntent().getIntExtra("pin_code", -1) != -1) {
                        pref.edit().putInt("PinType", pinType).apply();
                    }
                    // A topic was picked, so the custom Base64 background is dropped and the next
                    // start draws the indexed resource.
                    if (isSelectResource) {
                        pref.edit().putString("bgg", "").apply();
                    }
                }
                Log.d("TAG=====", "onAdClosed: "+pinType);
                // The first extra decides where the flow goes. 1 opens PinthemeActivity and
                // finishes this one; 2 opens PatternThemeActivity and leaves this one on the
                // stack; any other value continues below.
                int type = getIntent().getIntExtra("first", 0);
                if (type == 1) {
                    Intent intent = new Intent(this, PinthemeActivity.class);
                    intent.putExtra("bg", 78);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    finish();
                    return;
                }

                if (type == 2) {
                    Intent intent = new Intent(this, PatternThemeActivity.class);
                    intent.putExtra("bg", 78);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    return;
                }
                // Closes the earlier wallpaper and PIN setup screens; any exception from these
                // calls is printed and the apply goes on.
                try {
                    WallpaperActivity.getInstance().finish();
                    SetPinActivity.getInstance().finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When preference "2" is 2 and a pin_code extra came in, or it is 1 and a
                // pattern_code extra came in, the caller gets result 1 and no success screen is
                // started.
                if (pref.getInt("2", 0) == 2) {
                    if (getIntent().getIntExtra("pin_code", -1) != -1) {
                        setResult(1);
                        finish();
                        return;
                    }
                } else if (pref.getInt("2", 0) == 1) {
                    if (getIntent().getIntExtra("pattern_code", -1) != -1) {
                        setResult(1);
                        finish();
                        return;
                    }
                }
                // Otherwise a toast with styleText is shown and SuccessActivity starts in a
                // cleared task. All three branches start the same intent, so the pin_code and
                // pattern_code checks do not change the outcome.
                CenterToast centerToast = new CenterToast(this, styleText);
                centerToast.show();
                if (getIntent().getIntExtra("pin_code", -1) != -1) {
                    startActivity(new Intent(this, SuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                } else {
                    if (getIntent().getIntExtra("pattern_code", -1) != -1) {
                        startActivity(new Intent(this, SuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    } else {
                        startActivity(new Intent(this, SuccessActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            });
        }
        // Requests the PIN or pattern topic list, and the observer passes each new list to the
        // strip adapter for as long as this activity's lifecycle is active.
        viewModel.getListTopic(fromPin);
        viewModel.getListPreviewState().observe(this, new Observer<List<TopicDisplay>>() {
            @Override
            public void onChanged(List<TopicDisplay> topicDisplays) {
                adapter.submitList(topicDisplays);
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Undoes the disableKeyguard call from onCreate before the activity is torn down.
        keyguardLock.reenableKeyguard();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * A one-page adapter. instantiateItem returns the page view itself as the key object, so
     * isViewFromObject compares by identity and destroyItem removes that same view.
     */
    private class LockPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Outside preview, preference "2" equal to 2 gives the pattern page and any other
            // value the PIN page. In preview, any pattern_code extra gives the pattern page,
            // otherwise the PIN page.
            View v = null;
            switch (position) {
                case 0:
                    if (!previewMode) {
                        if (pref.getInt("2", 0) == 2) {
                            v = patternlock(null);
                        } else {
                            v = pinLock(null);
                        }
                    } else {
                        if (getIntent().getIntExtra("pattern_code", -1) != -1) {
                            v = patternlock(null);
                        } else {
                            v = pinLock(null);
                        }
                    }
                    // The page has to be added to the container before it is returned, or the
                    // pager would keep a key for a view that is not attached.
                    container.addView(v);
                    return v;
            }
            return null;
        }
    }

    public View patternlock(View view) {
        // Inflated with no parent; instantiateItem adds it to the pager.
        View page = getLayoutInflater().inflate(R.layout.screen, null);

        // lockPatternView and error are rebound on each call, so the listener and
        // LockPatternOperation always act on the newest pattern page.
        lockPatternView = page.findViewById(R.id.lock_pattern_view);
        // The view's own haptics are off; doCreatePattern vibrates on a match when vib is enabled.
        lockPatternView.setTactileFeedbackEnabled(false);

        lockPatternView.setOnPatternListener(mPatternViewListener);
        // Read under key visbilty and true by default; false puts the view in stealth mode.
        boolean visibility = pref.getBoolean("visbilty", true);
        if (!visibility) {
            lockPatternView.setInStealthMode(true);
        }

        Button buttonDeleteBack = page.findViewById(R.id.buttonDeleteBack);
        // The back arrow and title of this layout are hidden, because the activity supplies its
        // own preview controls.
        page.findViewById(R.id.ic_back).setVisibility(View.INVISIBLE);
        page.findViewById(R.id.tv_title).setVisibility(View.INVISIBLE);
        buttonDeleteBack.setTypeface(typeface);
        TextView titleBox = page.findViewById(R.id.titleBox);
        titleBox.setTypeface(typeface);

        // Turns paging back on and moves to page 0.
        buttonDeleteBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setPagingEnabled(true);
                pager.setCurrentItem(0);
            }
        });

        error = page.findViewById(R.id.error);
        error.setTypeface(typeface);
        return page;
    }

    /**
     * Inflates the PIN page and rebinds all keypad fields and the four pinBoxArray slots to it. It
     * then wires each digit button to onDigitPressed and styles the keys by pinType. Each rebuild
     * overwrites these fields, so they always refer to the latest page.
     */
    public View pinLock(View view) {
        View page = getLayoutInflater().inflate(R.layout.fragmenttab1, null);
        // When preference "2" is 0, the rv container of the PIN page is hidden.
        if (pref.getInt("2", 0) == 0) {
            LinearLayout rv = page.findViewById(R.id.rv);
            rv.setVisibility(View.GONE);
        }

        buttonDelete = page.findViewById(R.id.buttonDeleteBack);
        empty = page.findViewById(R.id.empty);
        TextView titleBox = page.findViewById(R.id.titleBox);
        titleBox.setTypeface(typeface);

        pinLayout = page.findViewById(R.id.ltt);

        // Removes the last digit and empties its dot. For example, "127" becomes "12" and
        // pinBoxArray[2] is cleared. With nothing typed, it moves the pager to page 0, and while
        // the keypad is locked it does nothing.
        buttonDelete.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!keyPadLockedFlag) {
                    if (userEntered.length() > 0) {
                        buttonDelete.setAnimation(scale);
                        userEntered = userEntered.substring(0, userEntered.length() - 1);
                        pinBoxArray[userEntered.length()].setImageResource(R.drawable.empty_dot);
                        if (pref.getBoolean("vib", true)) {
                            vib.vibrate(20);
                        }
                    } else {
                        pager.setCurrentItem(0);
                    }
                }
            }
        });

        pinLayout = page.findViewById(R.id.ltt);

        // The four dot slots are rebound here, so onDigitPressed and LockKeyPadOperation draw on
        // the page that is showing.
        pinBoxArray[0] = page.findViewById(R.id.pinBox0);
        pinBoxArray[1] = page.findViewById(R.id.pinBox1);
        pinBoxArray[2] = page.findViewById(R.id.pinBox2);
        pinBoxArray[3] = page.findViewById(R.id.pinBox3);

        // Message line for wrong PINs; onDigitPressed sets it red, and LockKeyPadOperation clears
        // it.
        statusView = page.findViewById(R.id.statusMessage);
        statusView.setTypeface(typeface);


        digitLabel0 = page.findViewById(R.id.tv_0);
        digitLabel1 = page.findViewById(R.id.tv_1);
        digitLabel2 = page.findViewById(R.id.tv_2);
        digitLabel3 = page.findViewById(R.id.tv_3);
        digitLabel4 = page.findViewById(R.id.tv_4);
        digitLabel5 = page.findViewById(R.id.tv_5);
        digitLabel6 = page.findViewById(R.id.tv_6);
        digitLabel7 = page.findViewById(R.id.tv_7);
        digitLabel8 = page.findViewById(R.id.tv_8);
        digitLabel9 = page.findViewById(R.id.tv_9);

        letterLabel2 = page.findViewById(R.id.apb_2);
        letterLabel3 = page.findViewById(R.id.apb_3);
        letterLabel4 = page.findViewById(R.id.apb_4);
        letterLabel5 = page.findViewById(R.id.apb_5);
        letterLabel6 = page.findViewById(R.id.apb_6);
        letterLabel7 = page.findViewById(R.id.apb_7);
        letterLabel8 = page.findViewById(R.id.apb_8);
        letterLabel9 = page.findViewById(R.id.apb_9);

        digitRow2 = page.findViewById(R.id.ll2);
        digitRow3 = page.findViewById(R.id.ll3);
        digitRow4 = page.findViewById(R.id.ll4);
        digitRow5 = page.findViewById(R.id.ll5);
        digitRow6 = page.findViewById(R.id.ll6);
        digitRow7 = page.findViewById(R.id.ll7);
        digitRow8 = page.findViewById(R.id.ll8);
        digitRow9 = page.findViewById(R.id.ll9);

        icDelete = page.findViewById(R.id.ic_delete);

        // The key views are looked up by id; onDigitPressed later reads those same ids to work out
        // which digit was pressed.
        button0 = page.findViewById(R.id.button0);
        button1 = page.findViewById(R.id.button1);
        button2 = page.findViewById(R.id.button2);
        button3 = page.findViewById(R.id.button3);
        button4 = page.findViewById(R.id.button4);
        button5 = page.findViewById(R.id.button5);
        button6 = page.findViewById(R.id.button6);
        button7 = page.findViewById(R.id.button7);
        button8 = page.findViewById(R.id.button8);
        button9 = page.findViewById(R.id.button9);

        // Each key passes itself, so onDigitPressed can map its id to a digit; the View argument
        // is not used for that.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button0);
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button1);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button2);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button3);
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button4);
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button5);
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button6);
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button7);
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button8);
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button9);
            }
        });


        // Themes 10 and 11 share one background for every key: pinType - 10 gives index 0 for 10
        // and index 1 for 11. button0 takes the same entry, written as a literal index.
        int style = pinType;
        if (style == 10 || style == 11) {
            if (style == 11) {
                button0.setBackgroundResource(bgPatternResIds[1]);
                button1.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button2.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button3.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button4.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button5.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button6.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button7.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button8.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button9.setBackgroundResource(bgPatternResIds[pinType - 10]);
            } else {
                button0.setBackgroundResource(bgPatternResIds[0]);
                button1.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button2.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button3.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button4.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button5.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button6.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button7.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button8.setBackgroundResource(bgPatternResIds[pinType - 10]);
                button9.setBackgroundResource(bgPatternResIds[pinType - 10]);
            }

        } else {

            // dpToPixel, 16 dp converted to pixels, is used as the key margin in the pinType 18
            // branch.
            ImageAdapter.Companion.convertDpToPixel(88f, this);
            ImageAdapter.Companion.convertDpToPixel(91f, this);
            int dpToPixel = (int) ImageAdapter.Companion.convertDpToPixel(16f, this);
            // Theme 12 uses 100 x 100 dp keys with 8 px margins; setMargins takes pixels, so those
            // 8 are not converted from dp. All keys get the same bgThemeResIds[0] background.
            if (pinType == 12) {
                FrameLayout.LayoutParams fl;
                LinearLayout.LayoutParams params2;
                TableRow.LayoutParams params;
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                params = new TableRow.LayoutParams(layoutWidth, layoutHeight);
                params.setMargins(8, 8, 8, 8);

                button0.setBackgroundResource(bgThemeResIds[0]);
                button1.setBackgroundResource(bgThemeResIds[0]);
                button2.setBackgroundResource(bgThemeResIds[0]);
                button3.setBackgroundResource(bgThemeResIds[0]);
                button4.setBackgroundResource(bgThemeResIds[0]);
                button5.setBackgroundResource(bgThemeResIds[0]);
                button6.setBackgroundResource(bgThemeResIds[0]);
                button7.setBackgroundResource(bgThemeResIds[0]);
                button8.setBackgroundResource(bgThemeResIds[0]);
                button9.setBackgroundResource(bgThemeResIds[0]);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);



                // fl and params2 both center with an 8 px bottom margin. Each view must receive
                // the LayoutParams class of its parent, which is why digitLabel1 takes params2 and
                // the others take fl.
                fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                fl.gravity = Gravity.CENTER;
                fl.setMargins(0, 0, 0, 8);


                params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.CENTER;
                params2.setMargins(0, 0, 0, 8);


                digitLabel0.setLayoutParams(fl);


                digitLabel1.setLayoutParams(params2);


                // One fl instance is shared by several views; they all get the same gravity and
                // margin, and a later change to fl would reach all of them.
                digitRow4.setLayoutParams(fl);


                digitRow2.setLayoutParams(fl);


                digitRow3.setLayoutParams(fl);


                digitRow5.setLayoutParams(fl);


                digitRow6.setLayoutParams(fl);


                digitRow7.setLayoutParams(fl);


                digitRow8.setLayoutParams(fl);


                digitRow9.setLayoutParams(fl);


                // Theme 12 colours every digit and letter caption with the same teal-like value.
                digitLabel0.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel1.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel2.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel3.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel4.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel5.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel6.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel7.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel8.setTextColor(Color.parseColor("#3F9DAA"));
                digitLabel9.setTextColor(Color.parseColor("#3F9DAA"));


                letterLabel2.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel3.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel4.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel5.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel6.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel7.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel8.setTextColor(Color.parseColor("#3F9DAA"));
                letterLabel9.setTextColor(Color.parseColor("#3F9DAA"));
            } else if (pinType == 15) {
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 81, this);
                TableRow.LayoutParams params = new TableRow.LayoutParams(layoutWidth, layoutHeight);
                params.setMargins(8, 8, 8, 8);
                button0.setBackgroundResource(R.drawable.cypher);
                button1.setBackgroundResource(R.drawable.cypher);
                button2.setBackgroundResource(R.drawable.cypher);
                button3.setBackgroundResource(R.drawable.cypher);
                button4.setBackgroundResource(R.drawable.cypher);
                button5.setBackgroundResource(R.drawable.cypher);
                button6.setBackgroundResource(R.drawable.cypher);
                button7.setBackgroundResource(R.drawable.cypher);
                button8.setBackgroundResource(R.drawable.cypher);
                button9.setBackgroundResource(R.drawable.cypher);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);
            } else if (pinType == 16) {
                FrameLayout.LayoutParams fl;
                LinearLayout.LayoutParams params2;
                TableRow.LayoutParams params;
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                int margin = (int) ImageAdapter.Companion.convertDpToPixel((float) 6, this);
                params = new TableRow.LayoutParams(layoutWidth, layoutHeight);
                params.setMargins(margin, margin, margin, margin);

                button0.setBackgroundResource(R.drawable.mentos_green);
                button1.setBackgroundResource(R.drawable.mentos_pink);
                button2.setBackgroundResource(R.drawable.mentos_green);
                button3.setBackgroundResource(R.drawable.mentos_orange);
                button4.setBackgroundResource(R.drawable.mentos_pink);
                button5.setBackgroundResource(R.drawable.mentos_green);
                button6.setBackgroundResource(R.drawable.mentos_orange);
                button7.setBackgroundResource(R.drawable.mentos_pink);
                button8.setBackgroundResource(R.drawable.mentos_green);
                button9.setBackgroundResource(R.drawable.mentos_orange);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);

                params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.CENTER;
                params2.setMargins(0, 0, 0, 44);

                fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                fl.gravity = Gravity.CENTER;
                fl.setMargins(0, 0, 0, 44);

                digitLabel0.setLayoutParams(fl);


                digitLabel1.setLayoutParams(params2);


                digitRow4.setLayoutParams(fl);


                digitRow2.setLayoutParams(fl);


                digitRow3.setLayoutParams(fl);


                digitRow5.setLayoutParams(fl);


                digitRow6.setLayoutParams(fl);


                digitRow7.setLayoutParams(fl);


                digitRow8.setLayoutParams(fl);


                digitRow9.setLayoutParams(fl);


                digitLabel0.setTextColor(Color.parseColor("#6495DF"));
                digitLabel1.setTextColor(Color.parseColor("#6495DF"));
                digitLabel2.setTextColor(Color.parseColor("#6495DF"));
                digitLabel3.setTextColor(Color.parseColor("#6495DF"));
                digitLabel4.setTextColor(Color.parseColor("#6495DF"));
                digitLabel5.setTextColor(Color.parseColor("#6495DF"));
                digitLabel6.setTextColor(Color.parseColor("#6495DF"));
                digitLabel7.setTextColor(Color.parseColor("#6495DF"));
                digitLabel8.setTextColor(Color.parseColor("#6495DF"));
                digitLabel9.setTextColor(Color.parseColor("#6495DF"));


                letterLabel2.setTextColor(Color.parseColor("#6495DF"));
                letterLabel3.setTextColor(Color.parseColor("#6495DF"));
                letterLabel4.setTextColor(Color.parseColor("#6495DF"));
                letterLabel5.setTextColor(Color.parseColor("#6495DF"));
                letterLabel6.setTextColor(Color.parseColor("#6495DF"));
                letterLabel7.setTextColor(Color.parseColor("#6495DF"));
                letterLabel8.setTextColor(Color.parseColor("#6495DF"));
                letterLabel9.setTextColor(Color.parseColor("#6495DF"));

                // Theme 16 also swaps the delete icon for its mentos version.
                icDelete.setImageResource(R.drawable.ic_delete_mentos);
            } else if (pinType == 17) {

                button0.setBackgroundResource(R.drawable.cute0);
                button1.setBackgroundResource(R.drawable.cute1);
                button2.setBackgroundResource(R.drawable.cute2);
                button3.setBackgroundResource(R.drawable.cute3);
                button4.setBackgroundResource(R.drawable.cute4);
                button5.setBackgroundResource(R.drawable.cute5);
                button6.setBackgroundResource(R.drawable.cute6);
                button7.setBackgroundResource(R.drawable.cute7);
                button8.setBackgroundResource(R.drawable.cute8);
                button9.setBackgroundResource(R.drawable.cute9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);

                icDelete.setImageResource(R.drawable.cute_delete);
            } else if (pinType == 18) {
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 69, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 80, this);
                int narrowWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 55, this);
                int narrowHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 80, this);
                // Keys are 69 x 80 dp with 16 dp margins, and button1 alone gets the narrower
                // 55 x 80 dp params1.
                TableRow.LayoutParams params = new TableRow.LayoutParams(layoutWidth,
                        layoutHeight);
                params.setMargins(dpToPixel, dpToPixel, dpToPixel, dpToPixel);
                TableRow.LayoutParams params1 = new TableRow.LayoutParams(narrowWidth,
                        narrowHeight);
                params1.setMargins(dpToPixel, dpToPixel, dpToPixel, dpToPixel);


                // Each key gets its own light drawable, and every caption is then hidden.
                button0.setBackgroundResource(R.drawable.light0);
                button1.setBackgroundResource(R.drawable.light1);
                button2.setBackgroundResource(R.drawable.light2);
                button3.setBackgroundResource(R.drawable.light3);
                button4.setBackgroundResource(R.drawable.light4);
                button5.setBackgroundResource(R.drawable.light5);
                button6.setBackgroundResource(R.drawable.light6);
                button7.setBackgroundResource(R.drawable.light7);
                button8.setBackgroundResource(R.drawable.light8);
                button9.setBackgroundResource(R.drawable.light9);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params1);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);

                // Theme 18 also swaps the delete icon for the light version.
                icDelete.setImageResource(R.drawable.light_delete);
            } else if (pinType == 19) {

                button0.setBackgroundResource(R.drawable.astal0);
                button1.setBackgroundResource(R.drawable.astal1);
                button2.setBackgroundResource(R.drawable.astal2);
                button3.setBackgroundResource(R.drawable.astal3);
                button4.setBackgroundResource(R.drawable.astal4);
                button5.setBackgroundResource(R.drawable.astal5);
                button6.setBackgroundResource(R.drawable.astal6);
                button7.setBackgroundResource(R.drawable.astal7);
                button8.setBackgroundResource(R.drawable.astal8);
                button9.setBackgroundResource(R.drawable.astal9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 0) {
                button0.setBackgroundResource(R.drawable.style_30_0);
                button1.setBackgroundResource(R.drawable.style_30_1);
                button2.setBackgroundResource(R.drawable.style_30_2);
                button3.setBackgroundResource(R.drawable.style_30_3);
                button4.setBackgroundResource(R.drawable.style_30_4);
                button5.setBackgroundResource(R.drawable.style_30_5);
                button6.setBackgroundResource(R.drawable.style_30_6);
                button7.setBackgroundResource(R.drawable.style_30_7);
                button8.setBackgroundResource(R.drawable.style_30_8);
                button9.setBackgroundResource(R.drawable.style_30_9);

                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 1) {
                TableRow.LayoutParams params;
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                int margin = (int) ImageAdapter.Companion.convertDpToPixel((float) 6, this);
                params = new TableRow.LayoutParams(layoutWidth, layoutHeight);
                params.setMargins(margin, margin, margin, margin);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);


                button0.setBackgroundResource(R.drawable.style_31_0);
                button1.setBackgroundResource(R.drawable.style_31_1);
                button2.setBackgroundResource(R.drawable.style_31_2);
                button3.setBackgroundResource(R.drawable.style_31_3);
                button4.setBackgroundResource(R.drawable.style_31_4);
                button5.setBackgroundResource(R.drawable.style_31_5);
                button6.setBackgroundResource(R.drawable.style_31_6);
                button7.setBackgroundResource(R.drawable.style_31_7);
                button8.setBackgroundResource(R.drawable.style_31_8);
                button9.setBackgroundResource(R.drawable.style_31_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 2) {


                button0.setBackgroundResource(R.drawable.style_32_0);
                button1.setBackgroundResource(R.drawable.style_32_1);
                button2.setBackgroundResource(R.drawable.style_32_2);
                button3.setBackgroundResource(R.drawable.style_32_3);
                button4.setBackgroundResource(R.drawable.style_32_4);
                button5.setBackgroundResource(R.drawable.style_32_5);
                button6.setBackgroundResource(R.drawable.style_32_6);
                button7.setBackgroundResource(R.drawable.style_32_7);
                button8.setBackgroundResource(R.drawable.style_32_8);
                button9.setBackgroundResource(R.drawable.style_32_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 3) {


                button0.setBackgroundResource(R.drawable.style_33_0);
                button1.setBackgroundResource(R.drawable.style_33_1);
                button2.setBackgroundResource(R.drawable.style_33_2);
                button3.setBackgroundResource(R.drawable.style_33_3);
                button4.setBackgroundResource(R.drawable.style_33_4);
                button5.setBackgroundResource(R.drawable.style_33_5);
                button6.setBackgroundResource(R.drawable.style_33_6);
                button7.setBackgroundResource(R.drawable.style_33_7);
                button8.setBackgroundResource(R.drawable.style_33_8);
                button9.setBackgroundResource(R.drawable.style_33_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 4) {


                button0.setBackgroundResource(R.drawable.style_34_0);
                button1.setBackgroundResource(R.drawable.style_34_1);
                button2.setBackgroundResource(R.drawable.style_34_2);
                button3.setBackgroundResource(R.drawable.style_34_3);
                button4.setBackgroundResource(R.drawable.style_34_4);
                button5.setBackgroundResource(R.drawable.style_34_5);
                button6.setBackgroundResource(R.drawable.style_34_6);
                button7.setBackgroundResource(R.drawable.style_34_7);
                button8.setBackgroundResource(R.drawable.style_34_8);
                button9.setBackgroundResource(R.drawable.style_34_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);

                icDelete.setImageResource(R.drawable.delete_theme_34);
            } else if (pinType == 5) {


                button0.setBackgroundResource(R.drawable.style_35_0);
                button1.setBackgroundResource(R.drawable.style_35_1);
                button2.setBackgroundResource(R.drawable.style_35_2);
                button3.setBackgroundResource(R.drawable.style_35_3);
                button4.setBackgroundResource(R.drawable.style_35_4);
                button5.setBackgroundResource(R.drawable.style_35_5);
                button6.setBackgroundResource(R.drawable.style_35_6);
                button7.setBackgroundResource(R.drawable.style_35_7);
                button8.setBackgroundResource(R.drawable.style_35_8);
                button9.setBackgroundResource(R.drawable.style_35_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 6) {
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 88, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 80, this);
                int margin = (int) ImageAdapter.Companion.convertDpToPixel((float) 6, this);
                TableRow.LayoutParams params = new TableRow.LayoutParams(layoutWidth, layoutHeight);
                params.setMargins(margin, margin, margin, margin);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);


                button0.setBackgroundResource(R.drawable.style_36_0);
                button1.setBackgroundResource(R.drawable.style_36_1);
                button2.setBackgroundResource(R.drawable.style_36_2);
                button3.setBackgroundResource(R.drawable.style_36_3);
                button4.setBackgroundResource(R.drawable.style_36_4);
                button5.setBackgroundResource(R.drawable.style_36_5);
                button6.setBackgroundResource(R.drawable.style_36_6);
                button7.setBackgroundResource(R.drawable.style_36_7);
                button8.setBackgroundResource(R.drawable.style_36_8);
                button9.setBackgroundResource(R.drawable.style_36_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 7) {
                TableRow.LayoutParams params;
                int layoutWidth = (int) ImageAdapter.Companion.convertDpToPixel((float) 88, this);
                int layoutHeight = (int) ImageAdapter.Companion.convertDpToPixel((float) 92, this);
                int margin = (int) ImageAdapter.Companion.convertDpToPixel((float) 6, this);
                params = new TableRow.LayoutParams(layoutWidth, layoutHeight);
                params.setMargins(margin, margin, margin, margin);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);


                button0.setBackgroundResource(R.drawable.style_37_0);
                button1.setBackgroundResource(R.drawable.style_37_1);
                button2.setBackgroundResource(R.drawable.style_37_2);
                button3.setBackgroundResource(R.drawable.style_37_3);
                button4.setBackgroundResource(R.drawable.style_37_4);
                button5.setBackgroundResource(R.drawable.style_37_5);
                button6.setBackgroundResource(R.drawable.style_37_6);
                button7.setBackgroundResource(R.drawable.style_37_7);
                button8.setBackgroundResource(R.drawable.style_37_8);
                button9.setBackgroundResource(R.drawable.style_37_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 8) {


                button0.setBackgroundResource(R.drawable.style_38_0);
                button1.setBackgroundResource(R.drawable.style_38_1);
                button2.setBackgroundResource(R.drawable.style_38_2);
                button3.setBackgroundResource(R.drawable.style_38_3);
                button4.setBackgroundResource(R.drawable.style_38_4);
                button5.setBackgroundResource(R.drawable.style_38_5);
                button6.setBackgroundResource(R.drawable.style_38_6);
                button7.setBackgroundResource(R.drawable.style_38_7);
                button8.setBackgroundResource(R.drawable.style_38_8);
                button9.setBackgroundResource(R.drawable.style_38_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else if (pinType == 9) {
                TableRow.LayoutParams params;
                ImageAdapter.Companion.convertDpToPixel((float) 100, this);
                ImageAdapter.Companion.convertDpToPixel((float) 92, this);
                int margin = (int) ImageAdapter.Companion.convertDpToPixel((float) 6, this);
                // In setMargins -2 is a plain pixel count: a negative 2 px margin on the left and
                // right, so neighbouring keys overlap slightly.
                params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(-2, margin, -2, margin);

                button0.setLayoutParams(params);
                button1.setLayoutParams(params);
                button2.setLayoutParams(params);
                button3.setLayoutParams(params);
                button4.setLayoutParams(params);
                button5.setLayoutParams(params);
                button6.setLayoutParams(params);
                button7.setLayoutParams(params);
                button8.setLayoutParams(params);
                button9.setLayoutParams(params);


                button0.setBackgroundResource(R.drawable.style_39_0);
                button1.setBackgroundResource(R.drawable.style_39_1);
                button2.setBackgroundResource(R.drawable.style_39_2);
                button3.setBackgroundResource(R.drawable.style_39_3);
                button4.setBackgroundResource(R.drawable.style_39_4);
                button5.setBackgroundResource(R.drawable.style_39_5);
                button6.setBackgroundResource(R.drawable.style_39_6);
                button7.setBackgroundResource(R.drawable.style_39_7);
                button8.setBackgroundResource(R.drawable.style_39_8);
                button9.setBackgroundResource(R.drawable.style_39_9);


                digitLabel0.setVisibility(View.GONE);
                digitLabel1.setVisibility(View.GONE);
                digitLabel2.setVisibility(View.GONE);
                digitLabel3.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
                digitLabel5.setVisibility(View.GONE);
                digitLabel6.setVisibility(View.GONE);
                digitLabel7.setVisibility(View.GONE);
                digitLabel8.setVisibility(View.GONE);
                digitLabel9.setVisibility(View.GONE);


                letterLabel2.setVisibility(View.GONE);
                letterLabel3.setVisibility(View.GONE);
                letterLabel4.setVisibility(View.GONE);
                letterLabel5.setVisibility(View.GONE);
                letterLabel6.setVisibility(View.GONE);
                letterLabel7.setVisibility(View.GONE);
                letterLabel8.setVisibility(View.GONE);
                letterLabel9.setVisibility(View.GONE);
            } else {

                button0.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button1.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button2.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button3.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button4.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button5.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button6.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button7.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button8.setBackgroundResource(bgThemeResIds[pinType - 12]);
                button9.setBackgroundResource(bgThemeResIds[pinType - 12]);


                if (pinType == 14) {
                    icDelete.setImageResource(R.drawable.wood_delete);
                }


            }
        }
        // Returned unattached; instantiateItem adds it to the pager.
        return page;
    }

    /**
     * Clears the wrong-PIN state about one second after it is shown. The wait runs off the main
     * thread, and the reset runs on the main thread in onPostExecute.
     */
    public class LockKeyPadOperation extends AsyncTask<String, Void, String> {
        /**
         * Private, so only this activity starts it, from onDigitPressed.
         */
        private LockKeyPadOperation() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        public String doInBackground(String... arg0) {
            // Two 500 ms sleeps give a delay of about one second; an interruption is printed and
            // only shortens the wait.
            for (int i = 0; i < 2; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // Clears the message, empties all four dots, resets the entry, and only then unlocks
            // the keypad, so the next tap starts from a clean state.
            statusView.setText("");
            pinBoxArray[0].setImageResource(R.drawable.empty_dot);
            pinBoxArray[1].setImageResource(R.drawable.empty_dot);
            pinBoxArray[2].setImageResource(R.drawable.empty_dot);
            pinBoxArray[3].setImageResource(R.drawable.empty_dot);

            userEntered = "";

            keyPadLockedFlag = false;
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Maps the tapped key's id to its digit, appends it while fewer than four are typed, and
     * checks the entry against userPin on the fourth digit.
     */
    @SuppressLint("RestrictedApi")
    public void onDigitPressed(View v, FrameLayout button) {

        // The tap buzz comes before the lock check, so a tap during the wrong-PIN pause still
        // vibrates.
        if (pref.getBoolean("vib", true)) {
            vib.vibrate(20);
        }
        String keyPad;

        if (!keyPadLockedFlag) {
            // Each accepted tap plays the scale animation on the key itself.
            button.startAnimation(scale);
            if (button.getId() == R.id.button0) {
                keyPad = "0";
            } else if (button.getId() == R.id.button1) {
                keyPad = "1";
            } else if (button.getId() == R.id.button2) {
                keyPad = "2";
            } else if (button.getId() == R.id.button3) {
                keyPad = "3";
            } else if (button.getId() == R.id.button4) {
                keyPad = "4";
            } else if (button.getId() == R.id.button5) {
                keyPad = "5";
            } else if (button.getId() == R.id.button6) {
                keyPad = "6";
            } else if (button.getId() == R.id.button7) {
                keyPad = "7";
            } else if (button.getId() == R.id.button8) {
                keyPad = "8";
            } else if (button.getId() == R.id.button9) {
                keyPad = "9";
            } else {
                keyPad = null;
            }
            // Appends the digit and fills the dot at the new last index. For example, "12" plus
            // "7" gives "127" and fills pinBoxArray[2].
            if (this.userEntered.length() < 4) {
                this.userEntered += keyPad;
                this.pinBoxArray[this.userEntered.length() - 1].setImageResource(R.drawable.filled_dot);
                this.pinBoxArray[this.userEntered.length() - 1].startAnimation(this.scale);
                // The PIN is compared only when the fourth digit arrives, as a plain string
                // comparison with userPin.
                if (this.userEntered.length() == 4) {
                    if (this.userEntered.equals(this.userPin)) {
                        if (this.pref.getBoolean("vib", true)) {
                            this.vib.vibrate(200);
                        }
                        if (this.pref.getBoolean("sound", true)) {
                            try {
                                MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.a);
                                mp.setOnCompletionListener(MediaPlayer::release);
                                mp.start();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        // In preview a correct PIN gives feedback but the activity stays open.
                        if (!this.previewMode) {
                            finishAndRemoveTask();
                        }
                    } else {
                        // A wrong PIN shakes the dot row and shows wrong_pin in red on statusView.
                        this.pinLayout.startAnimation(this.shake);
                        this.statusView.setTextColor(Color.RED);
                        int statusTextId = R.string.wrong_pin;
                        this.statusView.setText(getString(statusTextId));
                        // The keypad stays locked until LockKeyPadOperation finishes about one
                        // second later. While the flag is set, onDigitPressed and the delete button
                        // ignore taps, though it still vibrates.
                        this.keyPadLockedFlag = true;
                        Log.v("PinView", getString(statusTextId));
                        new LockKeyPadOperation().execute("");
                    }
                }
            } else {
                // Reached when four digits are already present, for example after a correct PIN in
                // preview where the activity stays open. The dots are emptied and entry starts
                // over with this digit in slot 0.
                this.pinBoxArray[0].setImageResource(R.drawable.empty_dot);
                this.pinBoxArray[1].setImageResource(R.drawable.empty_dot);
                this.pinBoxArray[2].setImageResource(R.drawable.empty_dot);
                this.pinBoxArray[3].setImageResource(R.drawable.empty_dot);
                this.userEntered = "";
                this.statusView.setText("");
                this.userEntered += keyPad;
                Log.v("PinView", "User entered length=" + this.userEntered.length());
                this.pinBoxArray[this.userEntered.length() - 1].setImageResource(R.drawable.filled_dot);
            }
        }
    }

    /**
     * Uses the same one-second delay as LockKeyPadOperation but only empties error;
     * doCreatePattern has already cleared the drawn stroke.
     */
    public class LockPatternOperation extends AsyncTask<String, Void, String> {
        private LockPatternOperation() {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        public String doInBackground(String... arg0) {
            for (int i = 0; i < 2; i++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            // error is the label bound by the latest patternlock call.
            error.setText("");
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Builds a page with a clock chosen by preference clock. 1, 2, 5 and 6 map to the views with
     * those numbers, 3 maps to Clock4View, 4 maps to Clock3View, and any other value maps to
     * Clock0View.
     */
    public View clockPage(View view) {

        View page = getLayoutInflater().inflate(R.layout.fragmenttab2, null);
        LinearLayout ll = page.findViewById(R.id.container);
        ClockView clock;

        switch (pref.getInt("clock", 0)) {
            case 1:
                clock = new Clock1View(this);
                break;
            case 2:
                clock = new Clock2View(this);
                break;
            case 3:
                clock = new Clock4View(this);
                break;
            case 4:
                clock = new Clock3View(this);
                break;
            case 5:
                clock = new Clock5View(this);
                break;
            case 6:
                clock = new Clock6View(this);
                break;
            default:
                clock = new Clock0View(this);
                break;
        }

        ll.addView(clock);

        // A background thread wakes every 400 ms and asks the UI thread to call updateTime on this
        // clock. The loop ends only when the thread is interrupted, and it keeps a reference to
        // the clock until then.
        new Thread() {
            public void run() {
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(400);  //1000ms = 1 sec
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clock.updateTime();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt during the sleep ends the loop, after the stack trace is
                        // printed.
                        break;
                    }
                }
            }
        }.start();

        return page;

    }

}
