/*
 * Holds the three child views of the fragmenttab2 layout, whose root is a RelativeLayout. The view
 * tree is created with inflate or supplied to bind. bind looks up each id in order and builds the
 * holder only if all are found; otherwise it throws, naming the first absent id.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.ShimmerTextView;

public final class Fragmenttab2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final ShimmerTextView shimmerTv;

  /**
   * Only bind calls this, after all three lookups succeeded, so every field is non-null.
   */
  private Fragmenttab2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout fm, @NonNull ShimmerTextView shimmerTv) {
    this.rootView = rootView;
    this.container = container;
    this.fm = fm;
    this.shimmerTv = shimmerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragmenttab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragmenttab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragmenttab2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragmenttab2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fm;
      FrameLayout fm = ViewBindings.findChildViewById(rootView, id);
      if (fm == null) {
        break missingId;
      }

      id = R.id.shimmer_tv;
      // Assigned to the app's ShimmerTextView type, so a view of another class under this id
      // throws ClassCastException.
      ShimmerTextView shimmerTv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new Fragmenttab2Binding((RelativeLayout) rootView, container, fm, shimmerTv);
    }
    // id holds the id whose lookup failed, for example one ending in id/fm if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
