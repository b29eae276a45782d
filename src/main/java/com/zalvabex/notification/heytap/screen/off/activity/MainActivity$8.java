package com.zalvabex.notification.heytap.screen.off.activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

class MainActivity$8 implements OnCompleteListener<ReviewInfo> {
    final MainActivity this$0;
    final ReviewManager val$manager;
    final boolean val$finishApp;

    MainActivity$8(MainActivity mainActivity, ReviewManager reviewManager, boolean finishApp) {
        this.this$0 = mainActivity;
        this.val$manager = reviewManager;
        this.val$finishApp = finishApp;
    }

    /**
     * On success, this launches the review flow and leaves marking and exiting to
     * MainActivity$8$1. On failure, the app is not marked rated and exits only when finishApp is
     * set.
     */
    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = this.val$manager.launchReviewFlow(this.this$0, reviewInfo);
            flow.addOnCompleteListener(new MainActivity$8$1(this));
        } else if (this.val$finishApp) {
            this.this$0.finishAffinity();
        }
    }
}
