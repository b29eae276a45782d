/*
 * A RelativeLayout that draws a filled circle behind its children and, each time it becomes
 * pressed, a ripple that grows from the centre and fades out over 400 ms. The colours and inset
 * come from XML attributes. pulse animates fraction from 0 to 1, and onDraw turns it into the
 * ripple's radius and alpha, with 1 meaning no ripple.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zalvabex.notification.heytap.screen.off.R;

public class CircleRippleLayout extends RelativeLayout {
    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final int rippleAlpha;
    private float fraction = 1f;
    private ValueAnimator animator;

    public CircleRippleLayout(Context context) {
        this(context, null);
    }

    public CircleRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleRippleLayout);
        padding = a.getDimension(R.styleable.CircleRippleLayout_crl_padding, 0f);
        ripplePaint.setColor(a.getColor(R.styleable.CircleRippleLayout_crl_rippleColor, 0x66FFFFFF));
        bgPaint.setColor(a.getColor(R.styleable.CircleRippleLayout_crl_rippleBgColor, Color.TRANSPARENT));
        a.recycle();
        // Read once after the colour is set, so each frame scales the original alpha rather than
        // the last faded value.
        rippleAlpha = ripplePaint.getAlpha();
        // ViewGroups skip onDraw by default; without this, neither circle would be drawn.
        setWillNotDraw(false);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Only the change from not pressed to pressed starts a pulse, so repeated setPressed(true)
        // calls while the view is held do not restart it.
        if (pressed && !isPressed()) {
            pulse();
        }
        super.setPressed(pressed);
    }

    private void pulse() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200×100 view with padding 10: centre (100, 50), radius 50 − 10 = 40.
        float radius = Math.min(cx, cy) - padding;
        canvas.drawCircle(cx, cy, radius, bgPaint);
        if (fraction < 1f) {
            // With a base alpha of 200 at fraction 0.25, the ripple is drawn at alpha 150 with a
            // quarter of the full radius.
            ripplePaint.setAlpha((int) (rippleAlpha * (1f - fraction)));
            canvas.drawCircle(cx, cy, radius * fraction, ripplePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
