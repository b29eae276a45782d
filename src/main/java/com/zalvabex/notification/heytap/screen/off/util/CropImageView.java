/*
 * Lets the user load an image from a content Uri, turn it in quarter turns, slide a crop window
 * over it and read the cropped pixels back as a Bitmap. Loading, turning and changing the aspect
 * settings all end in resetCrop, which recentres the window, so any earlier drag is lost. The
 * window is drawn over the child ImageView in dispatchDraw and moved in onTouchEvent. Both map
 * between bitmap and view pixels through imageRect, which must keep matching the FIT_CENTER scale
 * type set on that ImageView.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalvabex.notification.heytap.screen.off.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image with a movable crop window, optionally of a fixed aspect ratio. The window is kept in
 * bitmap pixels and mapped to the view only for drawing and dragging.
 */
public class CropImageView extends FrameLayout {
    private static final int MAX_SIDE = 4096;

    private final ImageView imageView;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF crop = new RectF();
    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private int aspectX;
    private int aspectY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        fixAspectRatio = a.getBoolean(R.styleable.CropImageView_cropFixAspectRatio, false);
        aspectX = a.getInteger(R.styleable.CropImageView_cropAspectRatioX, 1);
        aspectY = a.getInteger(R.styleable.CropImageView_cropAspectRatioY, 1);
        a.recycle();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageUri(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the size into outWidth/outHeight, without allocating
            // pixels; the stream is opened again for the real decode because the first one has
            // already been read.
            options.inJustDecodeBounds = true;
            decode(uri, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // For a 9000×3000 image, a sample size of 2 still leaves 4500 > 4096, so it doubles to
            // 4 and the image decodes at about 2250×750.
            while (options.outWidth / options.inSampleSize > MAX_SIDE
                    || options.outHeight / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            setBitmap(decode(uri, options));
        } catch (FileNotFoundException e) {
            // A Uri that cannot be opened clears both the image and the crop window instead of
            // throwing.
            setBitmap(null);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws FileNotFoundException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        resetCrop();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        resetCrop();
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetCrop();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        // Quarter turns clockwise, pixel by pixel.
        Bitmap turned = bitmap;
        // Gives 0 to 3 turns: −90 gives 3 and 450 gives 1, while angles that are not multiples of
        // 90 are truncated, so 45 gives 0 and leaves the image as it is.
        for (int turn = ((degrees / 90) % 4 + 4) % 4; turn > 0; turn--) {
            int w = turned.getWidth();
            int h = turned.getHeight();
            int[] from = new int[w * h];
            int[] to = new int[w * h];
            turned.getPixels(from, 0, w, 0, 0, w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Source pixel (x, y) lands in row x, column h−1−y of the h-wide result; a 2×1
                    // strip A B becomes 1×2 with A on top and B below. Each turn allocates two int
                    // arrays of w·h.
                    to[x * h + (h - 1 - y)] = from[y * w + x];
                }
            }
            turned = Bitmap.createBitmap(to, h, w, Bitmap.Config.ARGB_8888);
        }
        setBitmap(turned);
    }

    public Bitmap getCroppedImage() throws FileNotFoundException {
        if (bitmap == null) {
            // An empty view is reported with the same exception type as a failed file open.
            throw new FileNotFoundException("No image loaded");
        }
        int left = Math.max(0, Math.round(crop.left));
        int top = Math.max(0, Math.round(crop.top));
        // The window is rounded to whole pixels and kept inside the bitmap with a size of at least
        // 1: in a 1000-wide bitmap, left 600.4 with width 400.6 gives left 600 and width min(400,
        // 401) = 400.
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(crop.width())));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(crop.height())));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** The largest centred window of the aspect ratio, or the whole image when it is not fixed. */
    private void resetCrop() {
        if (bitmap != null) {
            float bw = bitmap.getWidth();
            float bh = bitmap.getHeight();
            // For a 1000×500 bitmap fixed at 1:1, ratio is 1 and w = h = 500, giving (250, 0, 750,
            // 500); with no fixed ratio, ratio is 2 and the window is the whole bitmap.
            float ratio = fixAspectRatio ? (float) aspectX / aspectY : bw / bh;
            float w = Math.min(bw, bh * ratio);
            float h = Math.min(bh, w / ratio);
            crop.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        }
        invalidate();
    }

    /** Where FIT_CENTER draws the bitmap, in view coordinates. */
    private RectF imageRect() {
        // For a 1080×1920 view and a 2000×1000 bitmap, scale is min(0.54, 1.92) = 0.54, so the
        // image spans 1080×540 from y 690 to 1230. Callers check for a null bitmap first.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        return new RectF((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF image = imageRect();
        float scale = image.width() / bitmap.getWidth();
        RectF window = new RectF(image.left + crop.left * scale, image.top + crop.top * scale,
                image.left + crop.right * scale, image.top + crop.bottom * scale);
        // The top and bottom bands span the full image width and the side bands only the window's
        // height, so no area is dimmed twice.
        canvas.drawRect(image.left, image.top, image.right, window.top, dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dimPaint);
        canvas.drawRect(window, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = imageRect().width() / bitmap.getWidth();
            // Finger movement in view pixels divided by scale gives bitmap pixels: at scale 0.5, a
            // 10 px drag moves the window 20 px.
            float dx = (event.getX() - lastX) / scale;
            float dy = (event.getY() - lastY) / scale;
            // The window only moves, never resizes, and stops at the bitmap's edges: with its
            // right edge at 990 in a 1000-wide bitmap, a dx of 20 becomes 10.
            dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
            dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
            crop.offset(dx, dy);
            invalidate();
        }
        // Updated on every event, including ACTION_DOWN, so the first move is measured from where
        // the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
