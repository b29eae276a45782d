/*
 * Drives a ShimmerTextView's band offset from 0 to 1 every two seconds, repeating until cancel.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.animation.ValueAnimator;

public class Shimmer {
    private ValueAnimator animator;

    public void start(final ShimmerTextView view) {
        // Cancelling first means a second start never leaves two animators feeding the view.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> view.setShimmerOffset((float) a.getAnimatedValue()));
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            // Dropping the animator also drops its listener's reference to the view.
            animator = null;
        }
    }
}
