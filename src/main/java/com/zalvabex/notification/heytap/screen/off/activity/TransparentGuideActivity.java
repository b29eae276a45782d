/*
 * Shows a guide layout in a translucent window that can appear over the keyguard. The window
 * closes when its parent view is tapped, and a slide-down animation pair is set each time the
 * activity pauses.
 */
package com.zalvabex.notification.heytap.screen.off.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvabex.notification.heytap.screen.off.R;

public class TransparentGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_guide);

        // Translucent window that can be shown over the lock screen. It keeps its own window type
        // and theme settings and adds the lock-screen flags.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.format = PixelFormat.TRANSLUCENT;

        // Changing lp alone does not update the window; the edited attributes take effect only
        // once they are passed back here.
        getWindow().setAttributes(lp);
        // A tap anywhere on the view with id parent closes the guide.
        findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
   }


    @Override
    protected void onPause() {
        // This runs on every pause, not only on finish, and before super.onPause, so the
        // slide-down pair is set for the transition away from this screen.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        super.onPause();
    }
}
