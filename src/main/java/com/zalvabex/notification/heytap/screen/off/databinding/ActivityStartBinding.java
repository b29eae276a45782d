/*
 * Binds the activity_start layout: a RelativeLayout root, a child RelativeLayout and a text label.
 * inflate builds the layout and passes the root to bind. bind requires both children by id and
 * reuses the root itself as the parent field.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout icSetIntro;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvSet;

  private ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout icSetIntro, @NonNull RelativeLayout parent,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.icSetIntro = icSetIntro;
    this.parent = parent;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id of the current lookup so that a break reports it; if ic_set_intro is
      // absent, tv_set is never searched.
      id = R.id.ic_set_intro;
      RelativeLayout icSetIntro = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (icSetIntro == null) {
        break missingId;
      }

      // Casting the root cannot yield null, so parent needs no check. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_set;
      TextView tvSet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, icSetIntro, parent, tvSet);
    }
    // Maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
