/*
 * Binds the views of the activity_transparent_guide layout to final fields: two image views, a
 * bottom container, and the root repeated as parent. inflate builds the layout and hands its root
 * to bind, which resolves each child by id and throws a NullPointerException naming the first
 * absent one.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivityTransparentGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView icWarning;

  /**
   * Not a separate view: bind stores the root here, so parent and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlBottom;

  private ActivityTransparentGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icLogo, @NonNull ImageView icWarning, @NonNull RelativeLayout parent,
      @NonNull RelativeLayout rlBottom) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.icWarning = icWarning;
    this.parent = parent;
    this.rlBottom = rlBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; attaching is done by addView below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transparent_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Before every lookup id takes that view's id, so when a lookup returns null the break carries
    // it out; with rl_bottom missing, id ends as R.id.rl_bottom.
    missingId: {
      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      // The root is cast only after both images are found, so a wrong root type surfaces as
      // ClassCastException at this step.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      return new ActivityTransparentGuideBinding((RelativeLayout) rootView, icLogo, icWarning,
          parent, rlBottom);
    }
    // Only a break reaches this point; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
