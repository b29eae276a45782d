/*
 * Shows a grid of wallpaper images fed by WallPaperViewModel, lets the user bring in a gallery
 * image through CropActivity, and then applies, previews or passes on the chosen background code.
 * The "from" extra sets the mode: pattern or pin flows show only Next and give the crop screen a
 * start page, and any other non-null source also hides Apply and Preview. Before opening another
 * screen for a result or showing the permission sheet, it disables app-open resume for this
 * activity. onActivityResult and onBottomSheetDismissed turn ads and resume back on after a 100 ms
 * delay. The latest instance and the last opened image stream are exposed through static fields.
 */
package com.zalvabex.notification.heytap.screen.off.activity.wallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.ExtensionKt;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.activity.CropActivity;
import com.zalvabex.notification.heytap.screen.off.activity.FullScreenActivity;
import com.zalvabex.notification.heytap.screen.off.activity.SetPatternActivity;
import com.zalvabex.notification.heytap.screen.off.activity.SetPinActivity;
import com.zalvabex.notification.heytap.screen.off.activity.patterntheme.PatternThemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.pintheme.PinthemeActivity;
import com.zalvabex.notification.heytap.screen.off.activity.previewwallpaper.PreviewWallpaperActivity;
import com.zalvabex.notification.heytap.screen.off.activity.success.SuccessActivity;
import com.zalvabex.notification.heytap.screen.off.util.BottomSheetPermissionDialog;
import com.zalvabex.notification.heytap.screen.off.util.CenterToast;
import com.zalvabex.notification.heytap.screen.off.util.CommonAds;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;
import com.zalvabex.notification.heytap.screen.off.util.mediapicker.MediaPicker;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class WallpaperActivity extends FullScreenActivity implements BottomSheetPermissionDialog.OnEventListener {

    /**
     * Set by both picker paths to the stream of the picked image; a failed open leaves it
     * unchanged, so it can still hold an earlier image's stream.
     */
    public static InputStream inputStream;
    private SharedPreferences pref;
    /**
     * Routes the pre-API-33 document picker result into onActivityResult; both gallery entry
     * points pass this same code.
     */
    private int PICK_IMAGE_REQUEST = 1002;
    /**
     * The initializer is replaced in onCreate by the saved "bg" preference, or 0 when absent; the
     * value goes out as the "bg" extra and is saved back on Apply.
     */
    public int bgCode = 1;
    /**
     * Null when the activity was started without a "from" extra, which keeps the layout's default
     * buttons.
     */
    String themeType;
    /**
     * Assigned in onCreate to the most recently created instance; getInstance returns null before
     * that.
     */
    public static WallpaperActivity instance;
    private WallPaperViewModel viewModel;
    /**
     * Both fields refer to one adapter object; gridAdapter is only used for the refresh in
     * onResume.
     */
    private ImageAdapter imageAdapter, gridAdapter;
    FrameLayout bannerLayout;

    // Queries the hidden app op 10021 through reflection; true when it is allowed or cannot be checked.
    public static boolean canBackgroundStart(Context context) {
        boolean allowed = true;
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOpNoThrow = ops.getClass().getMethod("checkOpNoThrow", int.class, int.class, String.class);

            // The no-throw variant returns a mode instead of throwing; only MODE_ALLOWED counts,
            // so any other mode it returns yields false.
            int result = (int) checkOpNoThrow.invoke(ops, 10021, android.os.Process.myUid(), context.getPackageName());
            allowed = result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allowed;
    }

    /**
     * Sent to CropActivity as "first": 2 for pattern, 1 for pin, otherwise 0, in which case the
     * extra is left out.
     */
    int startPage = 0;

    private void checkAndRequestPermissions() {
        // Only storage read access is checked, and permissions already granted are filtered out,
        // so an all-granted state sends no request.
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        List<String> permissionsToRequest = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(WallpaperActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        if (!permissionsToRequest.isEmpty()) {
            // Uses request code 1; the caller does not wait for the answer before opening the
            // picker.
            ActivityCompat.requestPermissions(WallpaperActivity.this, permissionsToRequest.toArray(new String[0]), 1);
        }
    }

    public static WallpaperActivity getInstance() {
        return instance;
    }

    /**
     * Opens this app's system details page with request code 1. Its return falls to the last else
     * of onActivityResult, which re-enables ads and app-open resume.
     */
    private void openAppSettings(Dialog bottomSheetDialog, View sheetView) {
        bottomSheetDialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
        AppOpenManager.getInstance().disableAppResumeWithActivity(WallpaperActivity.class);
    }

    public void observerData() {
        // This activity is the lifecycle owner, so updates stop when it is destroyed; each emitted
        // list is passed whole to submitList.
        viewModel.getListState().observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> items) {
                imageAdapter.submitList(items);
            }
        });
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("key[", "1");
        // A null data intent skips cropping but still reaches the resume handling below.
        if (requestCode == PICK_IMAGE_REQUEST) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    inputStream = getContentResolver().openInputStream(uri);

                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("=err", "ERROR: ");
                }
                Intent intent = new Intent(this.getApplicationContext(), CropActivity.class);
                intent.putExtra("imageUri", uri.toString());
                // Example: from="pin" sets startPage to 1, so CropActivity gets first=1; for other
                // sources startPage is 0 and no extra is added.
                if (startPage != 0) {
                    intent.putExtra("first", startPage);
                }
                startActivity(intent);
                Log.e("key[", "2");
            }
        }
        // Code 22 is special only when the manufacturer matches the checked name. There, if
        // background start is still not allowed, the vendor permission editor opens with code 21
        // and resume stays disabled. Every other result, including 21, 1 and PICK_IMAGE_REQUEST,
        // goes to the final else.
        if (requestCode == 22 && "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (!canBackgroundStart(this)) {

                Intent editorIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                editorIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                editorIntent.putExtra("extra_pkgname", this.getPackageName());
                startActivityForResult(editorIntent, 21);
                AppOpenManager.getInstance().disableAppResumeWithActivity(WallpaperActivity.class);
            } else {
                viewModel.setStateShowAds(true);
                // Re-enabling is posted 100 ms later on the current thread's looper instead of
                // running inside this callback.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        AppOpenManager.getInstance().enableAppResumeWithActivity(WallpaperActivity.class);
                    }
                }, 100);
            }
        } else {
            viewModel.setStateShowAds(true);
            new android.os.Handler().postDelayed(new Runnable() {
                public void run() {
                    AppOpenManager.getInstance().enableAppResumeWithActivity(WallpaperActivity.class);
                }
            }, 100);
        }
    }

    @Override
    public void onBackPressed() {
        CommonAds.Companion companion = CommonAds.Companion;
        // An interstitial is requested only when full ads and the back-interstitial flag are both
        // on. The navigation runs inside the callback given to loadInter, not here.
        companion.loadInter(this, getString(R.string.inter_back), Admob.getInstance().isLoadFullAds() && companion.is_load_inter_back(), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (themeType != null) {
                    // Pattern and pin flows reopen their matching setup screen before finishing;
                    // other or missing sources just finish.
                    if (themeType.equals("pattern") || themeType.equals("pin")) {
                        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                        Intent intent = new Intent(WallpaperActivity.this, themeType.equals("pattern") ? SetPatternActivity.class : SetPinActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                        finish();
                    }
                } else {
                    overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                    finish();
                }

                return null;
            }
        });
    }

    @Override
    public void onBottomSheetDismissed() {
        // Reverses what the gallery click did before showing the sheet. The banner reappears and
        // ads are allowed again. After 100 ms, both global and per-activity app-open resume are
        // re-enabled.
        bannerLayout.setVisibility(View.VISIBLE);
        viewModel.setStateShowAds(true);
        new android.os.Handler().postDelayed(new Runnable() {
            public void run() {
                AppOpenManager.getInstance().enableAppResume();
                AppOpenManager.getInstance().enableAppResumeWithActivity(WallpaperActivity.class);
            }
        }, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper2);

        // For Arabic locales, the header and button row are forced right-to-left, and the back
        // icon is turned 180 degrees to face the other way.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            findViewById(R.id.rl_header).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.llButton).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            findViewById(R.id.ic_back).setRotation(180f);
        }

        pref = PreferenceManager.getDefaultSharedPreferences(this);
        viewModel = new ViewModelProvider(this).get(WallPaperViewModel.class);
        imageAdapter = new ImageAdapter(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Invoked by the adapter; it overwrites the "bgg" preference entry.
                pref.edit().putString("bgg", "").apply();
                return null;
            }
        });
        gridAdapter = imageAdapter;

        RecyclerView grid = findViewById(R.id.grid_view);
        bannerLayout = findViewById(R.id.banner);

        grid.setAdapter(imageAdapter);
        instance = this;
        bgCode = pref.getInt("bg", 0);

        if (SharePreUtil.isLoadBannerAll(this)) {
            bannerLayout.setVisibility(View.VISIBLE);
            BannerPlugin.Config config = new BannerPlugin.Config();
            config.defaultAdUnitId = getString(R.string.banner);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;

            // One interval serves as both the banner refresh rate and the fetch interval.
            config.defaultRefreshRateSec = SharePreUtil.cbFetchInterval(this);
            config.defaultCBFetchIntervalSec = config.defaultRefreshRateSec;

            Admob.getInstance().loadBannerPlugin(this, bannerLayout, findViewById(R.id.shimmer), config);
        } else {
            // With banners off, the container is emptied rather than hidden.
            bannerLayout.removeAllViews();
        }

        themeType = getIntent().getStringExtra("from");

        // Any non-null source swaps Apply and Preview for Next; only pattern and pin set a
        // non-zero start page.
        if (themeType != null) {
            if (themeType.equals("pattern") || themeType.equals("pin")) {
                findViewById(R.id.btn_apply).setVisibility(View.GONE);
                findViewById(R.id.btn_preview).setVisibility(View.GONE);
                findViewById(R.id.btn_next).setVisibility(View.VISIBLE);
                if (themeType.equals("pattern")) {
                    startPage = 2;
                } else {
                    startPage = 1;
                }
            } else {
                findViewById(R.id.btn_apply).setVisibility(View.GONE);
                findViewById(R.id.btn_preview).setVisibility(View.GONE);
                findViewById(R.id.btn_next).setVisibility(View.VISIBLE);
                startPage = 0;
            }
        }

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.ic_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage permission, the banner is hidden, ads are paused and app-open
                // resume is disabled before the sheet shows; onBottomSheetDismissed undoes all
                // three.
                if (!ExtensionKt.checkStoragePermission(WallpaperActivity.this)) {
                    bannerLayout.setVisibility(View.GONE);
                    viewModel.setStateShowAds(false);
                    BottomSheetPermissionDialog bottomSheetDialog = new BottomSheetPermissionDialog();
                    Bundle bundle = new Bundle();
                    AppOpenManager.getInstance().disableAppResumeWithActivity(WallpaperActivity.class);
                    bundle.putString("Type", "storage");
                    bottomSheetDialog.setArguments(bundle);
                    bottomSheetDialog.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    bottomSheetDialog.setEventListener(WallpaperActivity.this);
                } else {
                    try {
                        // Below API 33 the system picker's result returns through onActivityResult
                        // with PICK_IMAGE_REQUEST. From 33 on, MediaPicker delivers the URI to the
                        // callback below, which starts cropping itself and leaves app-open resume
                        // untouched.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // CATEGORY_OPENABLE limits results to documents that can be opened as
                            // a stream, which the result handler needs for openInputStream.
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            startActivityForResult(intent, PICK_IMAGE_REQUEST);
                            AppOpenManager.getInstance().disableAppResumeWithActivity(WallpaperActivity.class);
                        } else {
                            new MediaPicker(getActivityResultRegistry(), new Function1<Uri, Unit>() {
                                @Override
                                public Unit invoke(Uri uri) {
                                    try {
                                        inputStream = getContentResolver().openInputStream(uri);

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Log.e("=err", "ERROR: ");
                                    }
                                    // Same steps as the PICK_IMAGE_REQUEST branch of
                                    // onActivityResult, including the conditional "first" extra;
                                    // keep the two in step when changing either.
                                    Intent intent = new Intent(WallpaperActivity.this.getApplicationContext(), CropActivity.class);
                                    intent.putExtra("imageUri", uri.toString());
                                    if (startPage != 0) {
                                        intent.putExtra("first", startPage);
                                    }
                                    startActivity(intent);
                                    Log.e("key[", "2");


                                    return null;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return null;
                                }
                            }).pick();
                        }
                    } catch (ActivityNotFoundException ignored) {
                    }
                    // Runs even when no picker activity was found and the exception was swallowed.
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);

                }
            }
        });

        findViewById(R.id.tv_preview).setSelected(true);

        // Only pattern and pin open a theme screen, each with the current bgCode as "bg"; any
        // other source does nothing here.
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            if (themeType.equals("pattern")) {
                startActivity(new Intent(this, PatternThemeActivity.class).putExtra("bg", bgCode));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else {
                if (themeType.equals("pin")) {
                    startActivity(new Intent(this, PinthemeActivity.class).putExtra("bg", bgCode));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            }
        });

        findViewById(R.id.btn_preview).setOnClickListener(v -> {
            Intent intent = new Intent(this, PreviewWallpaperActivity.class);
            intent.putExtra("bg", bgCode);
            startActivity(intent);
        });

        // Apply increments the open count, sets the rating flag and saves bgCode under "bg", the
        // key onCreate reads back. It then moves to the success screen.
        findViewById(R.id.btn_apply).setOnClickListener(v -> {
            SharePrefUtils.increaseCountOpenApp2(this);
            SharePrefUtils.checkRate = true;
            new CenterToast(WallpaperActivity.this, WallpaperActivity.this.getString(R.string.set_Theme_style)).show();
            pref.edit().putInt("bg", bgCode).apply();
            Intent intent = new Intent(this, SuccessActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        });

        observerData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.galmenu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored; the method returns true for every item, handled or
        // not.
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {
                finish();
                overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
                return true;

        } else if (item.getItemId() == R.id.gall) {
                // The permission request is not awaited; the picker opens right away, and unlike
                // the gallery button it adds no CATEGORY_OPENABLE.
                checkAndRequestPermissions();

                try {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*");
                    startActivityForResult(intent, PICK_IMAGE_REQUEST);
                    AppOpenManager.getInstance().disableAppResumeWithActivity(WallpaperActivity.class);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

        }
        return true;
    }

    @Override
    protected void onResume() {
        // Rebinds every grid row each time the activity resumes, before the superclass onResume
        // runs.
        gridAdapter.notifyDataSetChanged();
        super.onResume();
    }
}
