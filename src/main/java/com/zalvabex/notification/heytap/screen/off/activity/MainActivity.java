/*
 * Runs the home screen of a lock-screen app. It reads and flips a "lock" flag in the default
 * shared preferences, sends the PIN, pattern and wallpaper tiles through an interstitial ad helper
 * before opening their screens, and shows banner and native ads only after ad consent has been
 * obtained. All child screens open through one result launcher, and its callback redraws the
 * native ad slot whenever a child screen returns. Rating and exit dialogs depend on open counters
 * and a rated flag kept by preference helpers. The app-open ad on resume is turned off before
 * leaving the app and turned back on shortly after each resume.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.CustomTypefaceSpan;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.wallpaper.WallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityMainBinding;
import com.zalvabex.notification.heytap.screen.off.service.RestartService;
import com.zalvabex.notification.heytap.screen.off.util.BottomSheetPermissionDialog;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.AdCallback;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the bottom sheet listener so that the ad and banner containers, hidden while the
 * overlay permission sheet is showing, come back when the sheet is dismissed.
 */
public class MainActivity extends FullScreenActivity implements BottomSheetPermissionDialog.OnEventListener {

    private String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Request code shared by the feedback email chooser and the store page launch.
     */
    public static int REQUEST_FEEDBACK = 221;
    ActivityMainBinding binding;
    /**
     * Default shared preferences. The editor below is created from them once in onCreate, and the
     * toggle writes every change through that one editor.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the result API requires. Whatever result comes back, returning from a child screen
     * redraws the native slot. If the shared native ad is null at that point, it is loaded again.
     */
    private ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                showNativeHome();
                if (CommonAds.Companion.getNativeAll() == null) {
                    CommonAds.Companion.loadNativeAll(getBaseContext());
                    Log.d("MainAds", "reload");
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before any view is inflated, so the
        // inflated layout uses it.
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // For Arabic locales the whole root is laid out right to left, but rlMain is forced back
        // to left to right so that this block keeps its arrangement.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.rlMain.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        setContentView(binding.getRoot());
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        binding.ivTitle.setSelected(true);

        // When the consent helper reports that ads cannot be loaded and shown, its stored consent
        // state is reset before obtainConsentAndShow asks again below.
        ConsentHelper consentHelper = ConsentHelper.getInstance(this);
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset();
        }

        // Hides the banner, divider and ad area up front when the device is offline, consent is
        // missing or the full-ads flag is off. loadBanner and showNativeHome make their own checks
        // again later.
        if (!isOnlineWithAdConsent() || !Admob.getInstance().isLoadFullAds()){
            binding.banner.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            binding.rlAds.setVisibility(View.GONE);
        }


        // All ad loading on this screen starts from this callback, which runs once the consent
        // flow finishes. Because of that, nothing is requested here before consent.
        consentHelper.obtainConsentAndShow(this, () -> {
            CommonAds.Companion.loadNativeAll(getBaseContext());
            showNativeHome();
            loadBanner();
        });
        NavigationView navView = binding.navView;
        navView.setItemIconTintList(null);
        Menu menu = navView.getMenu();
        View header = navView.getHeaderView(0);
        // Applies the custom font to every top-level menu item and to each item of its submenu.
        // The nested loop goes only one level deep.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SubMenu subMenu = item.getSubMenu();

            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    changeFontToItemMenu(subMenuItem);
                }
            }
            changeFontToItemMenu(item);
        }

        // Settings opens through the shared launcher, so coming back redraws the native ad. The
        // drawer header's settings row below does the same.
        binding.rlSettings.setOnClickListener(view -> {
            startForResult.launch(new Intent(this, SettingActivity.class));
        });
        // The tile labels are marked selected, which a marquee-ellipsized TextView needs before it
        // will scroll.
        binding.tvPinLock.setSelected(true);
        binding.tvPattentLock.setSelected(true);
        binding.tvWallpaper.setSelected(true);
        binding.tvEnableLockScreen.setSelected(true);

        binding.rlPinLock.setOnClickListener(view -> {
            openPinLock();
        });

        binding.rlPatternLock.setOnClickListener(view -> {
            openPatternLock();
        });
        binding.rlTheme.setOnClickListener(view -> {
            openThemeWallpaper();
        });
        setViewSwitch();
        RelativeLayout rlHeaderSetting = header.findViewById(R.id.rl_setting);
        rlHeaderSetting.setOnClickListener(view -> {
            startForResult.launch(new Intent(this, SettingActivity.class));
        });

        // When the app-open ad shown on resume is closed, the close time is recorded in the shared
        // ad helper.
        AppOpenManager.getInstance().setResumeCallback(new AdCallback() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                CommonAds.Companion.setTimeLast(System.currentTimeMillis());
            }
        });

        binding.btnToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the lock off needs no checks. Turning it on needs the draw-over-apps
                // permission.
                if (preferences.getBoolean("lock", false)) {
                    editor.putBoolean("lock", false);
                } else {
                    // Checking display over permission
                    if (!Common.INSTANCE.checkOverlayPermission(MainActivity.this)) {
                        // Without the permission, the ads are hidden and the app-open ad is
                        // disabled, because the user is about to leave for system settings. A
                        // bottom sheet of type "drawTop" is then shown. The early return skips the
                        // commit, so "lock" stays false.
                        binding.frAds.setVisibility(View.GONE);
                        binding.rlBanner.setVisibility(View.GONE);
                        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                        BottomSheetPermissionDialog bottomSheetDialog = new BottomSheetPermissionDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("Type", "drawTop");
                        bottomSheetDialog.setArguments(bundle);
                        bottomSheetDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                        bottomSheetDialog.setEventListener(MainActivity.this);
                        return;
                    }
                    editor.putBoolean("lock", true);
                }
                // commit writes synchronously, so setViewSwitch reads the new value right after.
                editor.commit();
                setViewSwitch();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The service is started again on every resume. Any exception from starting it is
            // reported with a toast rather than crashing the screen.
            startService(new Intent(this, RestartService.class));
        } catch (Exception error) {
            Toast.makeText(this, getString(R.string.unable_to_start_service), Toast.LENGTH_SHORT).show();
        }
        // checkRate is a static one-shot flag. It is cleared before the check, so each time it is
        // set the dialog is considered only once. The dialog shows only for unrated users whose
        // second open counter is even: a count of 4 shows it, 3 does not.
        if (SharePrefUtils.checkRate) {
            SharePrefUtils.checkRate = false;
            if (SharePrefUtils.isRated(this) == false && SharePrefUtils.getCountOpenApp2(this) % 2 == 0) {
                showDialogRating(false);
            }
        }

        // Turns the app-open ad back on 100 ms after resume. This undoes the disables done before
        // leaving for settings, email, the store or the guide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
            }
        }, 100);
    }

    /**
     * Returns true only when the platform reports MODE_ALLOWED for op 10021 for this app's uid and
     * package. On any exception, such as the method missing on a device, denied access or a null
     * result failing to unbox, the stack trace is logged and false is returned.
     */
    public static boolean canBackgroundStart(Context context) {
        try {
            // Queries a hidden app op through reflection
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Integer result = (Integer) method.invoke(ops, 10021, Process.myUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Wraps the item title in a SpannableString with a typeface span covering its full length, so
     * the font applies to the whole title. The font is looked up again on each call.
     */
    private void changeFontToItemMenu(MenuItem menuItem) {
        Typeface font = ResourcesCompat.getFont(getApplicationContext(), R.font.inter_medium);
        SpannableString spannableString = new SpannableString(menuItem.getTitle());
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", font);
        spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        menuItem.setTitle(spannableString);
    }

    /**
     * Collects only the permissions not yet granted, and calls requestPermissions with request
     * code 1 only when that list is not empty. When everything is already granted, no prompt
     * appears.
     */
    private void checkAndRequestPermissions() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

        List<String> listPermissionsNeeded = new ArrayList<>();

        for (String p : permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    listPermissionsNeeded.toArray(new String[0]),
                    1);
        }
    }

    /**
     * The icon mirrors the "lock" preference. Its default of false means a fresh install shows the
     * off state.
     */
    private void setViewSwitch() {
        if (preferences.getBoolean("lock", false)) {
            binding.btnToggle.setImageResource(R.drawable.ic_toggle_on);
        } else {
            binding.btnToggle.setImageResource(R.drawable.ic_toggle_off);
        }
    }

    /**
     * The SEND intent carries the address and subject. The SENDTO mailto selector limits the
     * chooser to email apps. The app-open ad is disabled because the user leaves the app and comes
     * back.
     */
    private void feedBack() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@lockscreen-app.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + getString(R.string.app_name));
        sendIntent.setSelector(intent);
        startActivityForResult(Intent.createChooser(sendIntent, "Send email..."), REQUEST_FEEDBACK);
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
    }


    /**
     * Opens the developer's store page with a VIEW intent, and disables the app-open ad for the
     * trip away and back.
     */
    private void moreApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
        startActivityForResult(intent, REQUEST_FEEDBACK);
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
    }


    /**
     * Dismisses the dialog and opens the overlay permission settings for this package with request
     * code 22. A second later, the transparent guide activity is started on top, and the app-open
     * ad is disabled again.
     */
    private void requestOverlayPermission(Dialog dialog, View v) {
        dialog.dismiss();
        // send user to the device settings
        Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(myIntent, 22);

        // Open the guide after a short delay
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            startActivity(new Intent(MainActivity.this, TransparentGuideActivity.class));
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
        }, 1000);
    }

    /**
     * The ad helper takes an ad unit and a per-screen load flag, then runs the callback to open
     * the screen. With "pass" at its default "1" and "p" at its default "0", the pattern setup
     * screen opens. If "pass" is "1" and "p" is anything else, or if "pass" is not "1", the
     * pattern lock screen opens. The null return satisfies the helper's callback type.
     */
    void openPatternLock() {
        CommonAds.Companion.loadInter(this,
                getString(R.string.inter_pattern),
                SharePreUtil.isLoadInterPattern(this),
                () -> {
                    if (getPreferences(MainActivity.this).getString("pass", "1").equals("1")) {
                        if (!getPreferences(MainActivity.this).getString("p", "0").equals("0")) {
                            getStartForResult(MainActivity.this).launch(new Intent(MainActivity.this, PatternLockActivity.class));
                        } else {
                            getStartForResult(MainActivity.this).launch(new Intent(MainActivity.this, SetPatternActivity.class).putExtra("pattern", "pattern"));
                        }
                    } else {
                        getStartForResult(MainActivity.this).launch(new Intent(MainActivity.this, PatternLockActivity.class));
                    }
                    return null;
                });
    }

    /**
     * Uses the same test as openPatternLock: the PIN setup screen opens only when "p" is "0" and
     * "pass" is "1", both their defaults. Every other combination opens the PIN lock screen.
     * overridePendingTransition comes after the launch so the slide animation applies to that
     * transition.
     */
    void openPinLock() {
        CommonAds.Companion.loadInter(this,
                getString(R.string.inter_pin),
                SharePreUtil.isLoadInterPin(this),
                () -> {
                    if (getPreferences(MainActivity.this).getString("p", "0").equals("0")) {
                        if (!getPreferences(MainActivity.this).getString("pass", "1").equals("1")) {
                            getStartForResult(MainActivity.this).launch(new Intent(MainActivity.this, PinLockActivity.class));
                        } else {
                            Intent intent = new Intent(MainActivity.this, SetPinActivity.class);
                            intent.putExtra("pin", "pin");
                            getStartForResult(MainActivity.this).launch(intent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_out);
                        }
                    } else {
                        getStartForResult(MainActivity.this).launch(new Intent(MainActivity.this, PinLockActivity.class));
                    }
                    return null;
                });
    }

    /**
     * Goes through the same interstitial step, then always opens the wallpaper screen through the
     * shared launcher.
     */
    void openThemeWallpaper() {

        CommonAds.Companion.loadInter(this,
                getString(R.string.inter_theme),
                SharePreUtil.isLoadInterTheme(this),
                () -> {
                    getStartForResult(MainActivity.this).launch(new Intent(MainActivity.this, WallpaperActivity.class));
                    return null;
                });
    }

    /**
     * super.onBackPressed is never called, so back always leads to a dialog instead of closing the
     * screen directly. For unrated users, an open count of 1, 3, 5 or 7 shows the rating dialog
     * with exit on close. Any other count, such as 2 or 9, shows the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (!SharePrefUtils.isRated(this)) {
            int count = SharePrefUtils.getCountOpenApp(this);
            if (count == 1 || count == 3 || count == 5 || count == 7) {
                showDialogRating(true);
            } else {
                // The native ad container is hidden while the exit dialog is up. Cancel shows it
                // again. Exit counts one more app open and finishes every activity in the task.
                ExitAppDlg chooseExitDialog = new ExitAppDlg();
                binding.frAds.setVisibility(View.GONE);
                chooseExitDialog.setListener(new ExitAppDlg.IExitAppCallBack() {
                    @Override
                    public void onCancel() {
                        binding.frAds.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onExit() {
                        SharePrefUtils.increaseCountOpenApp(MainActivity.this);
                        finishAffinity();
                    }
                });
                chooseExitDialog.show(getSupportFragmentManager(), "ExitAppDlg");
            }
        } else {
            // Rated users always get the exit dialog, wired the same way as above.
            ExitAppDlg chooseExitDialog = new ExitAppDlg();
            binding.frAds.setVisibility(View.GONE);
            chooseExitDialog.setListener(new ExitAppDlg.IExitAppCallBack() {
                @Override
                public void onCancel() {
                    binding.frAds.setVisibility(View.VISIBLE);

                }

                @Override
                public void onExit() {
                    SharePrefUtils.increaseCountOpenApp(MainActivity.this);
                    finishAffinity();
                }
            });
            chooseExitDialog.show(getSupportFragmentManager(), "ExitAppDlg");
        }
    }


    /**
     * Runs the Play in-app review flow. If the request succeeds, the flow is launched, and once it
     * completes the user is marked as rated whether or not a review was left. The app then exits
     * if finishApp is set. If the request fails, the app only exits when finishApp is set, and the
     * rated flag stays unchanged.
     */
    private void reviewApp(boolean finishApp) {
        ReviewManager manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener((Task<ReviewInfo> task) -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener((Task<Void> t) -> {
                    SharePrefUtils.forceRated(this);
                    if (finishApp) {
                        finishAffinity();
                    }
                });
            } else {
                if (finishApp) {
                    finishAffinity();
                }
            }
        });
    }

    /**
     * Builds a rating dialog that cannot be cancelled, has a transparent window background, and is
     * 90 percent of the screen width. On a 1080-pixel-wide screen, that gives a width of 972
     * pixels.
     */
    private void showDialogRating(boolean finishApp) {
        Dialog dialog = new Dialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_rate, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(v);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = (int) (displayMetrics.widthPixels * 0.9);
        dialog.getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView btnNotNow = v.findViewById(R.id.btn_notnow);
        TextView btnRate = v.findViewById(R.id.btn_rate);
        RatingBar bar = v.findViewById(R.id.rtb);
        ImageView imageRate = v.findViewById(R.id.icRate);

        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only the whole-number part of the rating picks the image, so 3.5 shows three
                // stars. A rating of 0 falls to the default empty image.
                switch ((int) rating) {
                    case 1:
                        imageRate.setImageResource(R.drawable.ic_star_1);
                        break;
                    case 2:
                        imageRate.setImageResource(R.drawable.ic_star_2);
                        break;
                    case 3:
                        imageRate.setImageResource(R.drawable.ic_star_3);
                        break;
                    case 4:
                        imageRate.setImageResource(R.drawable.ic_star_4);
                        break;
                    case 5:
                        imageRate.setImageResource(R.drawable.ic_star_5);
                        break;
                    default:
                        imageRate.setImageResource(R.drawable.ic_star_0);
                        break;
                }
            }
        });
        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (finishApp) {
                    SharePrefUtils.increaseCountOpenApp(MainActivity.this);
                    finishAffinity();
                }
            }
        });
        btnRate.setOnClickListener(view -> {
            float rated = bar.getRating();
            // A zero rating shows a toast and keeps the dialog open. Ratings of 1 to 4 mark the
            // user as rated and thank them without going to the store. A 5 hands off to the Play
            // review flow, which sets the rated flag and exits on its own. In that path this
            // handler does not increase the open counter.
            if (rated == 0) {
                Toast.makeText(this, "Please feedback", Toast.LENGTH_SHORT).show();
            } else if (rated <= 4) {
                dialog.dismiss();
                SharePrefUtils.forceRated(this);
                Toast.makeText(this, getString(R.string.string_thank_you_rate), Toast.LENGTH_SHORT).show();
                if (finishApp) {
                    finishAffinity();
                } else {
                    dialog.dismiss();
                }
            } else {
                reviewApp(finishApp);
                Toast.makeText(this, getString(R.string.string_thank_you_rate), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // Dismissing the dialog in any way brings back the banner and divider, which are hidden
        // just before the dialog is shown.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.banner.setVisibility(View.VISIBLE);
                binding.viewLine.setVisibility(View.VISIBLE);
            }
        });
        binding.banner.setVisibility(View.GONE);
        binding.viewLine.setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void onBottomSheetDismissed() {
        // Restores the two containers hidden when the overlay permission sheet was opened from the
        // toggle.
        binding.frAds.setVisibility(View.VISIBLE);
        binding.rlBanner.setVisibility(View.VISIBLE);
    }


    /**
     * The collapse switch chooses between a collapsible bottom banner and an adaptive banner. Each
     * also needs its own load flag, online consent and the full-ads flag. Both fetch interval and
     * refresh rate come from the same setting, and the shimmer view acts as the placeholder. When
     * a check fails, the banner is emptied and the divider hidden, but the banner view itself
     * stays visible from the first line.
     */
    private void loadBanner() {
        binding.banner.setVisibility(View.VISIBLE);
        if (SharePreUtil.switchBannerCollapseBannerDefault(this)) {
            if (SharePreUtil.isLoadBannerCollapseHome(this) && isOnlineWithAdConsent() && Admob.getInstance().isLoadFullAds()) {
                binding.banner.setVisibility(View.VISIBLE);
                BannerPlugin.Config config = new BannerPlugin.Config();
                config.defaultAdUnitId = getString(R.string.banner_collapse);
                config.defaultBannerType = BannerPlugin.BannerType.CollapsibleBottom;
                config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
                Admob.getInstance().loadBannerPlugin(this, binding.banner, (ViewGroup) binding.shimmer, config);
            } else {
                binding.banner.removeAllViews();
                binding.viewLine.setVisibility(View.GONE);
            }
        } else {
            if (SharePreUtil.isLoadBannerAll(this) && isOnlineWithAdConsent() && Admob.getInstance().isLoadFullAds()) {
                binding.banner.setVisibility(View.VISIBLE);
                BannerPlugin.Config config = new BannerPlugin.Config();
                config.defaultAdUnitId = getString(R.string.banner);
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
                Admob.getInstance().loadBannerPlugin(this, binding.banner, (ViewGroup) binding.shimmer, config);
            } else {
                binding.banner.removeAllViews();
                binding.viewLine.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The native slot needs online consent, the consent helper's permission to request ads, and
     * the home native flag. Otherwise it is cleared and hidden. It is also hidden when full ads
     * are off.
     */
    private void showNativeHome() {
        if (isOnlineWithAdConsent() && ConsentHelper.getInstance(this).canRequestAds() && SharePreUtil.isLoadNativeHome(this)) {
            if (!Admob.getInstance().isLoadFullAds()) {
                binding.frAds.setVisibility(View.GONE);
                binding.frAds.removeAllViews();
                return;
            }
            binding.frAds.setVisibility(View.VISIBLE);
            // A cached home native ad is shown right away. Otherwise a shimmer placeholder is
            // shown while a fresh ad loads.
            if (CommonAds.Companion.getNativeAdsHome() != null) {
                NativeAdView adView;
                if (Admob.getInstance().isLoadFullAds()) {
                    adView = (NativeAdView) LayoutInflater.from(this)
                            .inflate(R.layout.layout_native_admod_custom_small_full, null);
                } else {
                    adView = (NativeAdView) LayoutInflater.from(this)
                            .inflate(R.layout.layout_native_admod_custom_small, null);
                }
                binding.frAds.removeAllViews();
                binding.frAds.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(CommonAds.Companion.getNativeAdsHome(), adView);
            } else {
                View shimmer = LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_shimmer_small, null);

                binding.frAds.removeAllViews();
                binding.frAds.addView(shimmer);
                //show ads

                Admob.getInstance().loadNativeAd(this, getString(R.string.native_home), new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        super.onAdFailedToLoad();
                        // If loading fails, only the shimmer is removed, so the container stays
                        // visible but empty.
                        binding.frAds.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        super.onNativeAdLoaded(nativeAd);
                        NativeAdView adView;
                        if (Admob.getInstance().isLoadFullAds()) {
                            adView = (NativeAdView) LayoutInflater.from(getBaseContext())
                                    .inflate(R.layout.layout_native_admod_custom_small_full, null);
                        } else {
                            adView = (NativeAdView) LayoutInflater.from(getBaseContext())
                                    .inflate(R.layout.layout_native_admod_custom_small, null);
                        }
                        binding.frAds.removeAllViews();
                        binding.frAds.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                    }
                });
            }
        } else {
            binding.frAds.setVisibility(View.GONE);
            binding.frAds.removeAllViews();
        }
    }

    /**
     * Static accessors over instance state. The ad callbacks above reach the preferences and the
     * launcher through them.
     */
    static SharedPreferences.Editor getEditor(MainActivity activity) {
        return activity.editor;
    }

    static SharedPreferences getPreferences(MainActivity activity) {
        return activity.preferences;
    }

    /**
     * Returns the raw launcher type, so callers pass Intents without a compile-time type check.
     */
    static ActivityResultLauncher getStartForResult(MainActivity activity) {
        return activity.startForResult;
    }

    static void startReviewFlow(MainActivity activity, boolean finishApp) {
        activity.reviewApp(finishApp);
    }

    static void refreshViewSwitch(MainActivity activity) {
        activity.setViewSwitch();
    }


}
