/*
 * Binds the intro fragment layout, a ConstraintLayout root with one ImageView, to typed fields.
 * inflate loads the layout unattached and passes it to bind. bind finds iv_intro_fragment and
 * fails at once with a NullPointerException naming that ID if it is missing.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIntroFragment;

  private FragmentIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIntroFragment) {
    this.rootView = rootView;
    this.ivIntroFragment = ivIntroFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. If attachment is requested, it happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required child view is missing.
    int id;
    missingId: {
      id = R.id.iv_intro_fragment;
      ImageView ivIntroFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroFragment == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once the image view is found, so a missing child is
      // reported before a wrong root type.
      return new FragmentIntroBinding((ConstraintLayout) rootView, ivIntroFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
