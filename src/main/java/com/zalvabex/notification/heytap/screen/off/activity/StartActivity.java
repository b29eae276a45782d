/*
 * Intro screen whose single button routes the user. It opens MainActivity when overlay drawing and
 * storage read permission are both granted, and Permission1Activity otherwise. Either way the
 * screen finishes, so back does not return to it.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalvabex.notification.heytap.screen.off.R;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends FullScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.tv_set).setSelected(true);
        findViewById(R.id.ic_set_intro).setOnClickListener(new View.OnClickListener() {
            // Settings.canDrawOverlays needs API 23, hence the NewApi suppression.
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                if (Settings.canDrawOverlays(StartActivity.this) && hasRequiredPermissions()) {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(StartActivity.this, Permission1Activity.class));
                    finish();

                }
                finish();
            }
        });
    }
    /**
     * Collects every listed permission that is not granted and returns true only when none are
     * missing. The list holds only READ_EXTERNAL_STORAGE.
     */
    private boolean hasRequiredPermissions() {
        String[] requiredPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        List<String> permissionsNeeded = new ArrayList<>();

        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        return permissionsNeeded.isEmpty();
    }

}
