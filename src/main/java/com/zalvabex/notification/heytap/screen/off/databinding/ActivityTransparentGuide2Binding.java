/*
 * Binds the views of the activity_transparent_guide2 layout: two image views, a bottom container,
 * and the root itself exposed a second time as parent. inflate creates the layout and passes its
 * root to bind, which looks up each child by id and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class ActivityTransparentGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView icWarning;

  /**
   * Same object as the root view; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout rlBottom;

  private ActivityTransparentGuide2Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityTransparentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the root when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transparent_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentGuide2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id always holds the id of the current lookup, so a break exits with the first missing view's
    // id; a layout without ic_warning, for example, leaves id as R.id.ic_warning.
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

      // Cast after the two image lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only once both images were found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      return new ActivityTransparentGuide2Binding((RelativeLayout) rootView, icLogo, icWarning,
          parent, rlBottom);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
