/*
 * Draws its text through a moving gradient. Shimmer supplies an offset from 0 to 1, and each frame
 * shifts a gradient built at the view's size by that fraction.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalvabex.notification.heytap.screen.off.R;

public class ShimmerTextView extends TextView {
    private final int shimmerColor;
    private final Shimmer shimmer = new Shimmer();
    private final Matrix matrix = new Matrix();
    private LinearGradient gradient;
    private float offset;

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerView);
        // Colour of the bright band; white when the sh_color attribute is absent.
        shimmerColor = a.getColor(R.styleable.ShimmerView_sh_color, Color.WHITE);
        a.recycle();
    }

    void setShimmerOffset(float offset) {
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the text colour's RGB at half alpha, so opaque black 0xFF000000 becomes
        // 0x80000000. The gradient is rebuilt only on resize, so a later text colour change does
        // not reach it.
        int base = (getCurrentTextColor() & 0x00FFFFFF) | 0x80000000;
        gradient = new LinearGradient(-w, 0, 0, 0, new int[]{base, shimmerColor, base},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            // The gradient starts across x from -w to 0, off the left edge. Offset 0.5 shifts it
            // by w so the bright centre sits mid-text, and offset 1 pushes it past the right edge.
            // CLAMP paints everything outside the gradient in the half-alpha base.
            matrix.setTranslate(offset * 2 * getWidth(), 0);
            gradient.setLocalMatrix(matrix);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        shimmer.start(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the endless animator from running with no window.
        shimmer.cancel();
        super.onDetachedFromWindow();
    }
}
