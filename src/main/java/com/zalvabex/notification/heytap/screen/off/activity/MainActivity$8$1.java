package com.zalvabex.notification.heytap.screen.off.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalvabex.notification.heytap.screen.off.util.SharePrefUtils;

class MainActivity$8$1 implements OnCompleteListener<Void> {
    final MainActivity$8 this$1;

    MainActivity$8$1(MainActivity$8 mainActivity$8) {
        this.this$1 = mainActivity$8;
    }

    /**
     * Once the review flow ends, whatever its outcome, the app is marked rated. It exits only when
     * finishApp was requested.
     */
    @Override
    public void onComplete(Task<Void> task) {
        SharePrefUtils.forceRated(this.this$1.this$0);
        if (this.this$1.val$finishApp) {
            this.this$1.this$0.finishAffinity();
        }
    }
}
