/*
 * Wraps the native_ads_item layout, whose root is a single FrameLayout also exposed as
 * flNativeAdsRoot; inflate creates the tree and bind wraps it without any child lookup.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvabex.notification.heytap.screen.off.R;

public final class NativeAdsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNativeAdsRoot;

  private NativeAdsItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNativeAdsRoot) {
    this.rootView = rootView;
    this.flNativeAdsRoot = flNativeAdsRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ads_item, parent, false);
    // Attachment is manual, so the inflater only uses parent for layout params; a true flag with a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup can fail here; only a root that is not a FrameLayout fails, with
    // ClassCastException.
    FrameLayout flNativeAdsRoot = (FrameLayout) rootView;

    return new NativeAdsItemBinding((FrameLayout) rootView, flNativeAdsRoot);
  }
}
