/*
 * Shows the privacy policy full screen by loading a fixed web address into a WebView with
 * JavaScript enabled, after applying the app theme; both the back icon and system back close the
 * page with a slide transition.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.Common;
import com.zalvabex.notification.heytap.screen.off.R;

public class PrivacyActivity extends FullScreenActivity {
    @Override
    public void onBackPressed() {
        // finish and the transition are called before super, so the custom slide animation
        // replaces the default one.
        finish();
        overridePendingTransition(R.anim.aright_in, R.anim.aleft_out);
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Common.INSTANCE.setThemeForActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        View titleLayout = LayoutInflater.from(this).inflate(R.layout.texttittle, null);
        TextView tittle = titleLayout.findViewById(R.id.tl);
        tittle.setText(getString(R.string.pp));
        WebView mWebView = findViewById(R.id.simpleWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("https://privacy.example/policy");

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }
}
