/*
 * A ViewPager whose swiping can be switched off and whose jumps through setCurrentItem are capped,
 * plus a static helper that turns a Base64 string into a Bitmap. The two settings affect only
 * touch handling and the one-argument setCurrentItem; the adapter and the other paging calls
 * behave as in ViewPager.
 */
package com.zalvabex.notification.heytap.screen.off.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The lock screens' pager (R.id.pager): swiping can be switched off, the page index is capped by
 * setMaxPages, and the background is a wallpaper resource. Also decodes the Base64 JPEG that
 * CropActivity stores under "bgg".
 */
public class Base64Util extends ViewPager {
    private boolean pagingEnabled = true;
    private int maxPages = Integer.MAX_VALUE;

    public Base64Util(Context context) {
        super(context);
    }

    public Base64Util(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Bitmap decodeBase64(String input) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image it can decode.
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // With maxPages 3, setCurrentItem(5) moves to page 2; the default Integer.MAX_VALUE leaves
        // every index as given.
        super.setCurrentItem(Math.min(item, maxPages - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When paging is off, the && skips super, so the pager never sees the touch and no drag
        // begins.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
