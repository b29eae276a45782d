/*
 * Shows the about screen with a back arrow that triggers the normal back action and a version
 * label built from a string resource plus a fixed suffix. For Arabic-language locales the whole
 * layout is mirrored right-to-left.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.os.Bundle;
import android.view.View;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.databinding.ActivityAboutUsBinding;

import java.util.Locale;

public class AboutUsActivity extends FullScreenActivity {


    ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The locale check matches on the language code prefix, and the back icon is turned 180
        // degrees so its arrow points the mirrored way.
        if (Locale.getDefault().getLanguage().startsWith("ar")) {
            binding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.icBack.setRotation(180);

        }
        binding.icBack.setOnClickListener(view -> {
            onBackPressed();
        });


        binding.tvVersion.setText(getString(R.string.version) + " 3.0");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
