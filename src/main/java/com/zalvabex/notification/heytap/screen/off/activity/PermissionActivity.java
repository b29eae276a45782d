/*
 * Asks for two permissions on an onboarding screen: draw-over-other-apps and, below Android 13,
 * storage read access. Each card starts its request only while its switch is off; the switches are
 * then set from results, and the overlay one is re-read on every resume. The start button reads a
 * continue label once either switch is on, and tapping it records that this step was seen and
 * opens the main screen as a fresh task. Around each trip to system settings the app-open ad is
 * disabled for this class and a transparent guide activity is started after a delay.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.MyApplication;
import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityPermissionBinding;
import com.zalvabex.notification.heytap.screen.off.util.SharePreUtil;
import com.nlbn.ads.util.AppOpenManager;

import java.util.Locale;
import java.util.Map;

@Deprecated(since = "class này ko dùng ở đâu cả")
public class PermissionActivity extends FullScreenActivity {

    ActivityPermissionBinding binding;

    Dialog permissionDialog, overlayDialog;
    /**
     * Request code for the overlay settings screen, which is the code onActivityResult acts on.
     */
    private final int REQUEST_OVERLAY = 28;
    private final int REQUEST_READ_PHONE = 18;

    /**
     * Requested only below API 33, as requestGallery checks.
     */
    private String storagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cvOverlay.setOnClickListener(view -> {
            if (!binding.swOverlay.isChecked()) {
                dialogForPermission();
            }
        });
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        }
        binding.tvContent1.setSelected(true);
        binding.tvContent2.setSelected(true);
        permissionDialog = new Dialog(this);
        overlayDialog = new Dialog(this);
        binding.cvReadphone.setOnClickListener(view -> {
            if (!binding.swReadphone.isChecked()) {
                checkAndRequestPermissions();
            }
        });
        // Sets the start button label from the switches' initial states.
        checkForButtonGo();
        binding.tvStart.setOnClickListener(view -> {
            nextActivity();
        });

    }

    private void checkAndRequestPermissions() {
        requestGallery();
    }

    private void checkForButtonGo() {
        if (binding.swReadphone.isChecked() || binding.swOverlay.isChecked()) {
            binding.tvStart.setText(getString(R.string.continue2));
        } else {
            binding.tvStart.setText(getString(R.string.grant_permission_later));

        }


    }

    private void nextActivity() {
        SharePreUtil.setFirstOpenedPermission(this);
        // NEW_TASK with CLEAR_TASK drops this activity and the rest of the task, so back from the
        // main screen does not return here.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
        {
            // handle permission results
            boolean allGranted = true;
            // With an empty result map the loop does nothing and allGranted stays true, so the
            // switch is turned on.
            for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                boolean isGranted = entry.getValue();
                if (!isGranted) {
                    allGranted = false;
                }
            }
            if (allGranted) {
                binding.swReadphone.setChecked(true);
            } else {
                // some permissions denied, offer to open the app settings
                binding.swReadphone.setChecked(false);
                dialogForPermission2();
            }
        }
    });

    private void requestGallery() {
        // On API 33 and above nothing is requested and the switch is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(new String[]{storagePermission});

        }

    }

    void dialogForPermission() {
        overlayDialog.setContentView(R.layout.dialog_overlay_permisson);
        overlayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        overlayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        overlayDialog.show();
        overlayDialog.findViewById(R.id.cbutton).setOnClickListener(view -> {
            overlayDialog.dismiss();

            // Turns off the app-open ad for this class before the app goes to settings.
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);


            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY);
            // One second after settings opens, the transparent guide activity is started on top.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(PermissionActivity.this, TransparentGuideActivity.class));

                }
            }, 1000);
        });

    }

    void dialogForPermission2() {
        // Reuses the overlay dialog layout on its own Dialog, retitled and with a go-to-settings
        // button.
        permissionDialog.setContentView(R.layout.dialog_overlay_permisson);
        permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn = permissionDialog.findViewById(R.id.cbutton);
        btn.setText(R.string.go_to_settings);
        TextView tv_title = permissionDialog.findViewById(R.id.tv_title);
        tv_title.setText(R.string.enable_permission);
        permissionDialog.show();
        permissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {


            }
        });
        permissionDialog.findViewById(R.id.cbutton).setOnClickListener(view -> {
            permissionDialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_READ_PHONE);
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);

        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A granted overlay is both saved through Common and shown on the switch; a denial leaves
        // the switch as is here, though onResume re-reads it.
        if (requestCode == REQUEST_OVERLAY) {
            if (Common.INSTANCE.checkOverlayPermission(this)) {
                Common.INSTANCE.setOverLay(this, true);
                binding.swOverlay.setChecked(true);

            }

        }
        if (requestCode == REQUEST_OVERLAY) {
            // For the matched manufacturer, when background start is not allowed, that vendor's
            // permission editor opens with the same request code. The return then lands back in
            // this branch, so the editor reopens until background start is allowed. Returning
            // early also skips the label refresh below.
            if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                if (!MainActivity.canBackgroundStart(this)) {
                        Intent intent;
                        intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", getPackageName());
                        startActivityForResult(intent, REQUEST_OVERLAY);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(PermissionActivity.this, TransparentGuideActivity.class));
                        }
                    }, 2000);
                    return;
                }
            }
            // Reached for that manufacturer once background start is allowed: app details opens
            // under code 99, which no branch here handles, and the second guide screen follows
            // after two seconds.
            if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    Intent detailsIntent;
                    detailsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    detailsIntent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(detailsIntent, 99);
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(PermissionActivity.this, TransparentGuide2Activity.class));
                    }
                }, 2000);
            }
        }
        // Refreshes the start label whatever the request code.
        checkForButtonGo();


    }

    @Override
    public void onBackPressed() {
        // Back shows the app's exit dialog instead of leaving directly.
        MyApplication.dialogExit(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Refreshes the start button label after any permission result.
        checkForButtonGo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch follows the live overlay permission on each resume, so a grant or revoke made
        // in settings shows on return.
        binding.swOverlay.setChecked(Common.INSTANCE.checkOverlayPermission(this));
        checkForButtonGo();
    }
}
