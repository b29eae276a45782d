/*
 * Holds typed references to the views of the success_activity layout, whose root is a
 * ConstraintLayout. Callers either use one of the two inflate overloads, which both end in bind,
 * or call bind on a root they inflated themselves. bind looks up the four required children by ID
 * and throws with the resource name of the first one it cannot find, so a binding object exists
 * only when all of its views were found.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class SuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSuccessAds;

  @NonNull
  public final ImageView ivSuccessHome;

  @NonNull
  public final TextView tvSuccessOK;

  @NonNull
  public final TextView tvSuccessTitle;

  private SuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSuccessAds, @NonNull ImageView ivSuccessHome,
      @NonNull TextView tvSuccessOK, @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.flSuccessAds = flSuccessAds;
    this.ivSuccessHome = ivSuccessHome;
    this.tvSuccessOK = tvSuccessOK;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that parent only supplies layout parameters and
    // the returned view is the layout root itself; attaching is done separately below, which keeps
    // the view that bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path; id is
    // reassigned before each search, so after a break it holds the ID of the lookup that failed.
    missingId: {
      id = R.id.flSuccessAds;
      FrameLayout flSuccessAds = ViewBindings.findChildViewById(rootView, id);
      if (flSuccessAds == null) {
        break missingId;
      }

      id = R.id.ivSuccessHome;
      ImageView ivSuccessHome = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessHome == null) {
        break missingId;
      }

      id = R.id.tvSuccessOK;
      TextView tvSuccessOK = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessOK == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout; any other root type would
      // throw ClassCastException here.
      return new SuccessActivityBinding((ConstraintLayout) rootView, flSuccessAds, ivSuccessHome,
          tvSuccessOK, tvSuccessTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the
    // missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
