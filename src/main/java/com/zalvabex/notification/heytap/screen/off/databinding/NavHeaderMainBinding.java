/*
 * Binds the nav_header_main layout, a RelativeLayout root containing ic_setting and rl_setting, to
 * typed fields. inflate builds the tree and forwards it to bind, which looks up both children and
 * builds the binding through the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final RelativeLayout rlSetting;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icSetting,
      @NonNull RelativeLayout rlSetting) {
    this.rootView = rootView;
    this.icSetting = icSetting;
    this.rlSetting = rlSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // The inflater was told not to attach, so this is the only add; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // ic_setting is checked before rl_setting, so when both are missing the message names
      // ic_setting.
      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new NavHeaderMainBinding((RelativeLayout) rootView, icSetting, rlSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
