/*
 * Checks the user's current lock before opening the screen that sets a new PIN or pattern.
 * onCreate reads the stored settings, turns off the keyguard and gives the pager a one-page
 * adapter. That page shows a pattern grid when preference "2" holds 2, and a four-digit keypad
 * otherwise. Digit taps go through onDigitPressed and finished patterns go through
 * mPatternViewListener into makePattern. A match gives optional vibration and sound, starts
 * SetPatternActivity or SetPinActivity depending on the "frompattern" extra, and finishes this
 * screen. A miss shows an error that an AsyncTask clears after about one second.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.databinding.MainBinding;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternUtils;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternView;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.zalvabex.notification.heytap.screen.off.util.Shimmer;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnterPasswordActivity extends FullScreenActivity {
    /**
     * View binding for the root layout; the pager, back icon, banner and shimmer container are all
     * reached through it.
     */
    MainBinding binding;
    private TextView statusView, error;
    /**
     * userPin is the stored PIN from preference "p"; userEntered collects the digits typed so far
     * and never holds more than four.
     */
    private String userPin = "0", userEntered;
    /**
     * scale plays on each tapped key and newly filled dot; shake plays on the dot row after a
     * wrong PIN.
     */
    private Animation scale, shake;
    private ImageView buttonDelete;
    private LinearLayout pinLayout;
    private SharedPreferences pref;
    private WindowManager winMan;
    private KeyguardManager.KeyguardLock lock;
    private Vibrator vib;
    /**
     * True from a wrong PIN until LockKeyPadOperation finishes. While it is set, digit and delete
     * taps change nothing, so input typed during the error display is not mixed into the next
     * attempt.
     */
    private boolean keyPadLockedFlag = false;

    private TextView button0, button1, button2, button3, button4, button5, button6, button7, button8, button9;
    private Typeface typeface;
    /**
     * The four PIN dots; dot i is shown filled exactly when userEntered has more than i
     * characters.
     */
    private ImageView[] pinBoxArray;
    private RelativeLayout wrapperView;
    private LockPatternView lockPatternView;
    private Shimmer shimmer;

    /**
     * Only onPatternDetected and onPatternStart do anything; the cell-added and cleared callbacks
     * are left empty.
     */
    private final LockPatternView.OnPatternListener mPatternViewListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        }

        @Override
        public void onPatternCleared() {
        }

        @Override
        public void onPatternCellAdded(List<LockPatternView.Cell> pattern, MotionEvent event) {
        }

        @Override
        public void onPatternDetected(List<LockPatternView.Cell> pattern) {
            // Called when the user lifts the finger on a finished pattern; all checking happens in
            // makePattern.
            makePattern(pattern);
        }

        @Override
        public void onPatternStart() {
            // Resetting to Correct when a new drawing starts removes the red Wrong state left by
            // the previous failed attempt.
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Correct);
        }
    };
    /**
     * backgroundIndex, patternCode and pinType hold -1 until onCreate reads the stored values.
     */
    int backgroundIndex = -1;
    public int patternCode = -1;
    int pinType = -1;
    public int patternDefault = 99;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // For Arabic locales the whole layout is mirrored, and the back arrow is turned 180
        // degrees so it still points toward the leading edge.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180);
        }

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The translucent-status flag is cleared on the window before the system UI flags below
        // take over the bars; onWindowFocusChanged later applies a fuller set.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Disable the keyguard while this screen is shown; onDestroy turns it back on
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // The lock object is kept in a field because reenableKeyguard in onDestroy must be called
        // on the same instance that disabled it.
        lock = keyguardManager.newKeyguardLock("keyguard");
        lock.disableKeyguard();
        winMan = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // Every setting this screen reads comes from this default preference store: background,
        // stored PIN, pattern hash, the mode key "2", and the vibration, sound and visibility
        // switches.
        pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = pref.edit();

        binding.icBack.setOnClickListener(v -> onBackPressed());

        binding.pager.setMaxPages(1);
        backgroundIndex = pref.getInt("bg", 0);
        patternCode = pref.getInt("PatternType", 0);
        pinType = pref.getInt("PinType", 0);

        // A non-empty "bgg" holds a Base64 image and takes priority over the index "bg". Otherwise
        // "bg" indexes the built-in backgrounds. An index outside the array, for example 7 when it
        // holds 5 entries, falls back to a fully transparent colour.
        String encodedBackground = pref.getString("bgg", "");
        if (encodedBackground.isEmpty()) {
            if (backgroundIndex >= 0 && backgroundIndex < ExtensionKt.getResourceBG().length) {
                binding.pager.setBackgroundResource(ExtensionKt.getResourceBG()[backgroundIndex]);
            } else {
                binding.pager.setBackgroundColor(Color.parseColor("#00000000"));
            }
        } else {
            Bitmap bm = Base64Util.decodeBase64(encodedBackground);
            binding.pager.setBackground(new BitmapDrawable(getResources(), bm));
        }

        scale = AnimationUtils.loadAnimation(this, R.anim.anim_larger);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        userEntered = "";
        pinBoxArray = new ImageView[4];
        final String pinKey = "p";
        // A missing PIN yields "0", whose length is 1, so "pinlock" is saved as false.
        // onDigitPressed compares only four-character input, so such a value can never be matched.
        userPin = pref.getString(pinKey, "0");
        if (userPin.length() != 4) {
            editor.putBoolean("pinlock", false);
            editor.apply();
        }

        getResources().getDimensionPixelSize(R.dimen.big_confetti_size);

        shimmer = new Shimmer();
        BitmapFactory.Options lightnessOptions = new BitmapFactory.Options();

        lightnessOptions.inSampleSize = 2;
        typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.a);

        // The adapter supplies a single page whose content depends on preference "2".
        binding.pager.setAdapter(new LockPagerAdapter());
        binding.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // When page 0 is selected and "2" holds 2, swiping is turned off until the pattern
                // page's button turns it back on.
                if (position == 0 && pref.getInt("2", 0) == 2) {
                    binding.pager.setPagingEnabled(false);
                }
                // When "2" holds 0, selecting page 0 counts as passing the check: it gives the
                // same feedback and navigation as a correct PIN without asking for one.
                if (pref.getInt("2", 0) == 0 && position == 0) {
                    if (pref.getBoolean("vib", true)) {
                        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        v.vibrate(200);
                    }
                    if (pref.getBoolean("sound", true)) {
                        try {

                            MediaPlayer mp = MediaPlayer.create(getBaseContext(), R.raw.a);

                            // The player releases itself when the sound ends, so no reference
                            // needs to be kept for cleanup.
                            mp.setOnCompletionListener(MediaPlayer::release);
                            mp.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                    // The "frompattern" extra alone decides whether the next screen sets a pattern
                    // or a PIN.
                    if (getIntent().getBooleanExtra("frompattern", false)) {
                        startActivity(new Intent(EnterPasswordActivity.this, SetPatternActivity.class));
                    } else {
                        startActivity(new Intent(EnterPasswordActivity.this, SetPinActivity.class));
                    }

                    // The slide transition is set right after startActivity so it applies to this
                    // switch, and then this screen is finished.
                    overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                    finishAndRemoveTask();
                }
            }
        });

        findViewById(R.id.shimmer).setVisibility(View.VISIBLE);
        // The banner is loaded only when ad consent allows requests, the shared banner setting is
        // on and canShowBanner() agrees. Otherwise the container is emptied so no old ad view
        // stays.
        if (ConsentHelper.getInstance(this).canRequestAds() && SharePreUtil.isLoadBannerAll(this) && canShowBanner()) {
            binding.banner.setVisibility(View.VISIBLE);
            BannerPlugin.Config config = new BannerPlugin.Config();
            config.defaultAdUnitId = getString(R.string.banner);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            // One value from SharePreUtil is used as both the refresh rate and the fetch interval.
            config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
            Admob.getInstance().loadBannerPlugin(this, binding.banner, (ViewGroup) binding.shimmer, config);
        } else {
            binding.banner.removeAllViews();
        }
    }
    @Override
    protected void onDestroy() {
        // Any exception from removing the overlay view is swallowed so that reenableKeyguard below
        // still runs.
        try {
            if (wrapperView != null) {
                winMan.removeView(wrapperView);
            } else {
                wrapperView = null;
            }
        } catch (Exception e) {
        }
        // Pairs with disableKeyguard in onCreate; without it the system keyguard would stay off
        // after this screen closes.
        lock.reenableKeyguard();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied again on every focus gain because the system can bring the bars back while focus
        // is away. The sticky immersive mode lets a swipe show the bars only for a moment.
        if (hasFocus) {
            // Remove status bar and bottom navigation bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Adapter with exactly one page. It returns the inflated view itself as the page key, which is
     * why isViewFromObject compares by identity and destroyItem can remove the object directly.
     */
    private class LockPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // Only position 0 builds a view; with a count of 1 no other position is requested, and
            // any other position gets null.
            if (position == 0) {
                if (pref.getInt("2", 0) == 2) {
                    view = patternlock(null);
                } else {
                    view = pinLock(null);
                }
                container.addView(view);
            } else {
                return null;
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds the pattern page. The argument is ignored and the layout is always inflated fresh.
     * The grid is stored in lockPatternView so makePattern can change its display mode and clear
     * it.
     */
    public View patternlock(View screen) {

        screen = getLayoutInflater().inflate(R.layout.screen, null);
        final LockPatternView patternlock = screen
                .findViewById(R.id.lock_pattern_view);
        Button lockbutton = screen.findViewById(com.zalvabex.notification.heytap.screen.off.R.id.buttonDeleteBack);
        View icBack = screen.findViewById(R.id.ic_back);
        icBack.setOnClickListener(v -> onBackPressed());
        ((TextView) screen.findViewById(R.id.titleBox)).setText(R.string.enter_your_current_password);
        // Tactile feedback on the grid is off; this screen's own vibration comes from the "vib"
        // setting when a pattern matches.
        patternlock.setTactileFeedbackEnabled(false);
        this.lockPatternView = patternlock;
        patternlock.setOnPatternListener(mPatternViewListener);
        lockbutton.setTypeface(typeface);
        ((TextView) screen.findViewById(R.id.titleBox)).setTypeface(typeface);
        lockbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The button under the grid lets the user swipe the pager again after
                // onPageSelected turned swiping off.
                binding.pager.setPagingEnabled(true);
            }
        });
        // With "visbilty" set to false the grid runs in stealth mode, so the drawn path is not
        // shown while checking.
        if (!pref.getBoolean("visbilty", true)) {
            patternlock.setInStealthMode(true);
        }
        // Kept in a field so makePattern and LockPatternOperation can show and hide the error text.
        error = screen.findViewById(R.id.error);
        return screen;

    }

    /**
     * Builds the keypad page. The argument is ignored and a new view is inflated. The shared
     * fields pinBoxArray, statusView, pinLayout and buttonDelete are pointed at this view's
     * widgets, which onDigitPressed and LockKeyPadOperation then update.
     */
    @SuppressLint("SetTextI18n")
    public View pinLock(View insert_pin) {
        insert_pin = getLayoutInflater().inflate(R.layout.insertpin, null);
        // The row with id rv is hidden when "2" holds 0.
        if (pref.getInt("2", 0) == 0) {
            LinearLayout rvLayout = insert_pin.findViewById(R.id.rv);
            rvLayout.setVisibility(View.GONE);
        }
        View.OnClickListener deleteButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete does nothing while the keypad is locked or nothing has been typed.
                // Otherwise it removes the last digit and empties the dot at the new length. For
                // example, "372" becomes "37" and pinBoxArray[2] is cleared.
                if (!keyPadLockedFlag) {
                    if (userEntered.length() > 0) {
                        buttonDelete.setAnimation(scale);
                        userEntered = userEntered.substring(0, userEntered.length() - 1);
                        pinBoxArray[userEntered.length()].setImageResource(R.drawable.empty_dot);
                        if (pref.getBoolean("vib", true)) {
                            vib.vibrate(20);
                        }
                    }
                }
            }
        };
        buttonDelete = insert_pin.findViewById(R.id.buttonDeleteBack);
        ((TextView) insert_pin.findViewById(R.id.titleBox)).setText(R.string.enter_your_current_password);
        pinLayout = insert_pin.findViewById(R.id.ltt);
        buttonDelete.setOnClickListener(deleteButtonListener);
        pinLayout = insert_pin.findViewById(R.id.ltt);
        pinBoxArray[0] = insert_pin.findViewById(R.id.pinBox0);
        pinBoxArray[1] = insert_pin.findViewById(R.id.pinBox1);
        pinBoxArray[2] = insert_pin.findViewById(R.id.pinBox2);
        pinBoxArray[3] = insert_pin.findViewById(R.id.pinBox3);
        statusView = insert_pin.findViewById(R.id.statusMessage);
        insert_pin.findViewById(R.id.ic_back).setOnClickListener(v -> onBackPressed());
        statusView.setTypeface(typeface);
        button0 = insert_pin.findViewById(R.id.button0);
        // Each of the ten keys passes its own view to onDigitPressed, which finds the digit from
        // the view id rather than from the label.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button0);
            }
        });
        button1 = insert_pin.findViewById(R.id.button1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button1);
            }
        });
        button2 = insert_pin.findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button2);
            }
        });
        button3 = insert_pin.findViewById(R.id.button3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button3);
            }
        });
        button4 = insert_pin.findViewById(R.id.button4);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button4);
            }
        });
        button5 = insert_pin.findViewById(R.id.button5);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button5);
            }
        });
        button6 = insert_pin.findViewById(R.id.button6);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button6);
            }
        });
        button7 = insert_pin.findViewById(R.id.button7);
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button7);
            }
        });
        button8 = insert_pin.findViewById(R.id.button8);
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button8);
            }
        });
        button9 = insert_pin.findViewById(R.id.button9);
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDigitPressed(v, button9);
            }
        });
        return insert_pin;

    }

    /**
     * The vibration runs before the lock check, so taps still buzz while a wrong PIN is being
     * shown even though they are otherwise ignored.
     */
    public void onDigitPressed(View v, TextView PressedButton) {
        if (pref.getBoolean("vib", true)) {
            vib.vibrate(20);
        }
        if (!keyPadLockedFlag) {
            String buttonPressed = null;
            PressedButton.startAnimation(scale);
            // The digit comes from the key's resource id. A view with none of the ten ids leaves
            // buttonPressed null, and string concatenation would then add the text "null".
            if (PressedButton.getId() == R.id.button0) {
                buttonPressed = "0";
            } else if (PressedButton.getId() == R.id.button1) {
                buttonPressed = "1";
            } else if (PressedButton.getId() == R.id.button2) {
                buttonPressed = "2";
            } else if (PressedButton.getId() == R.id.button3) {
                buttonPressed = "3";
            } else if (PressedButton.getId() == R.id.button4) {
                buttonPressed = "4";
            } else if (PressedButton.getId() == R.id.button5) {
                buttonPressed = "5";
            } else if (PressedButton.getId() == R.id.button6) {
                buttonPressed = "6";
            } else if (PressedButton.getId() == R.id.button7) {
                buttonPressed = "7";
            } else if (PressedButton.getId() == R.id.button8) {
                buttonPressed = "8";
            } else if (PressedButton.getId() == R.id.button9) {
                buttonPressed = "9";
            }
            // Below four digits the new digit is appended and the matching dot filled. For
            // example, "15" plus a tap on 8 gives "158" and fills pinBoxArray[2].
            if (userEntered.length() < 4) {

                userEntered += buttonPressed;

                pinBoxArray[userEntered.length() - 1].setImageResource(R.drawable.filled_dot);
                pinBoxArray[userEntered.length() - 1].startAnimation(scale);
                // The check runs only when the fourth digit arrives, and it is an exact string
                // match against the stored PIN.
                if (userEntered.length() == 4) {
                    if (userEntered.equals(userPin)) {
                        {
                            if (pref.getBoolean("vib", true)) {
                                vib.vibrate(200);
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
                            // The "reset" extra leads to the same activity in both branches, so
                            // only "frompattern" changes where a correct PIN leads.
                            if (getIntent().getBooleanExtra("frompattern", false)) {
                                if (getIntent().getBooleanExtra("reset", false)) {
                                    startActivity(new Intent(EnterPasswordActivity.this, SetPatternActivity.class));

                                } else {
                                    startActivity(new Intent(EnterPasswordActivity.this, SetPatternActivity.class));
                                }
                            } else {
                                if (getIntent().getBooleanExtra("reset", false)) {
                                    startActivity(new Intent(EnterPasswordActivity.this, SetPinActivity.class));
                                } else {
                                    startActivity(new Intent(EnterPasswordActivity.this, SetPinActivity.class));
                                }
                            }
                            overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                            finishAndRemoveTask();
                        }

                    } else {
                        // Wrong PIN: the dot row shakes and a red message appears. The keypad is
                        // locked before the delay task starts, so no tap can slip in before the
                        // reset.
                        pinLayout.startAnimation(shake);
                        statusView.setTextColor(Color.RED);
                        statusView.setText(getString(R.string.wrong_pin));
                        keyPadLockedFlag = true;
                        Log.v("PinView", getString(R.string.wrong_pin));
                        new LockKeyPadOperation().execute("");

                    }
                }
            } else {
                // Reached only when four digits are already present and the keypad is not locked.
                // All dots and the message are cleared, and the tapped digit starts a new entry as
                // its first character.
                pinBoxArray[0].setImageResource(R.drawable.empty_dot);
                pinBoxArray[1].setImageResource(R.drawable.empty_dot);
                pinBoxArray[2].setImageResource(R.drawable.empty_dot);
                pinBoxArray[3].setImageResource(R.drawable.empty_dot);
                userEntered = "";
                statusView.setText("");
                userEntered += buttonPressed;
                Log.v("PinView", "User entered=" + userEntered);
                pinBoxArray[userEntered.length() - 1].setImageResource(R.drawable.filled_dot);
            }
        }
    }

    /**
     * Checks a finished pattern. Fewer than four cells is rejected with a hint and no comparison.
     * That hint stays visible, since no LockPatternOperation is started for it.
     */
    public void makePattern(List<LockPatternView.Cell> pattern) {

        if (pattern.size() < 4) {
            error.setVisibility(View.VISIBLE);
            error.setText(R.string.connect_at_least_4_dots);
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            lockPatternView.clearPattern();
            pattern.clear();
        }
        else {

            // The pattern is copied into a new list and hashed with
            // LockPatternUtils.patternToSha1. The result is compared with the stored "pass", which
            // defaults to "1" when no pattern was saved.
            if (LockPatternUtils.patternToSha1(new ArrayList<>(pattern)).equals(pref.getString("pass", "1"))) {
                if (pref.getBoolean("vib", true)) {
                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(200);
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
                // The grid is cleared before the next screen opens, so the drawn path is not left
                // on screen while the transition runs.
                lockPatternView.clearPattern();
                if (getIntent().getBooleanExtra("frompattern", false)) {
                    startActivity(new Intent(EnterPasswordActivity.this, SetPatternActivity.class));
                } else {
                    startActivity(new Intent(EnterPasswordActivity.this, SetPinActivity.class));
                }
                overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                finishAndRemoveTask();

            } else {
                // Wrong pattern: the grid turns red and is cleared, and the listener's
                // onPatternStart resets it to Correct when the user starts drawing again.
                error.setVisibility(View.VISIBLE);
                error.setText(R.string.wrong_pattern);
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                lockPatternView.clearPattern();
                pattern.clear();
                // The error text stays visible for about one second, then LockPatternOperation
                // hides it.
                new LockPatternOperation().execute("");

            }
        }
    }

    /**
     * Waits about one second off the UI thread and then, on the UI thread, clears the message, the
     * four dots and the typed digits, and unlocks the keypad. The pin-entry path that starts it
     * sets keyPadLockedFlag just before execute.
     */
    public class LockKeyPadOperation extends AsyncTask<String, Void, String> {

        private LockKeyPadOperation() {
        }

        @Override
        public String doInBackground(String... params) {
            // The wait is two 500 ms sleeps. An interrupted sleep is logged and the loop
            // continues, so the pause can be shorter than one second.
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
            statusView.setText("");
            pinBoxArray[0].setImageResource(R.drawable.empty_dot);
            pinBoxArray[1].setImageResource(R.drawable.empty_dot);
            pinBoxArray[2].setImageResource(R.drawable.empty_dot);
            pinBoxArray[3].setImageResource(R.drawable.empty_dot);
            userEntered = "";
            keyPadLockedFlag = false;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

    }

    /**
     * Same one-second wait as LockKeyPadOperation, but afterwards it only empties and hides the
     * pattern error text. The grid was already cleared in makePattern.
     */
    public class LockPatternOperation extends AsyncTask<String, Void, String> {

        private LockPatternOperation() {
        }

        @Override
        public String doInBackground(String... params) {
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
            error.setText("");
            error.setVisibility(View.INVISIBLE);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }

    }
}
