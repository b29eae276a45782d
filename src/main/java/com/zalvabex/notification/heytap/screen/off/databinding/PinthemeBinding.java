/*
 * Binds the pintheme layout to typed view fields. Either inflate overload loads the layout without
 * attaching it, adds it to a parent if asked, and passes the root to bind. bind casts the root to
 * ConstraintLayout, looks up the three image children in field order and builds the binding
 * through the private constructor. The root is held twice, as rootView and as fm. A missing child
 * stops bind at that child and is reported as a NullPointerException carrying its resource name.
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

public final class PinthemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the root cast, not from a lookup by
   * id.
   */
  @NonNull
  public final ConstraintLayout fm;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imbg;

  @NonNull
  public final ImageView ivReward;

  private PinthemeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fm,
      @NonNull ImageView imageView22, @NonNull ImageView imbg, @NonNull ImageView ivReward) {
    this.rootView = rootView;
    this.fm = fm;
    this.imageView22 = imageView22;
    this.imbg = imbg;
    this.ivReward = ivReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinthemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent only lets the inflater build layout params for the root, while false keeps
    // the root detached. With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.pintheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinthemeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is searched.
      ConstraintLayout fm = (ConstraintLayout) rootView;

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imbg;
      ImageView imbg = ViewBindings.findChildViewById(rootView, id);
      if (imbg == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      return new PinthemeBinding((ConstraintLayout) rootView, fm, imageView22, imbg, ivReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
