/*
 * Binds the main1 layout, whose root is a FrameLayout, to typed fields: inflate builds the view
 * tree and passes it to bind, which looks up the ic_back and pager children and hands them with
 * the root to the private constructor. Only bind creates instances, so a binding exists only when
 * every required child was found.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;

public final class Main1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout con;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final Base64Util pager;

  private Main1Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout con,
      @NonNull ImageView icBack, @NonNull Base64Util pager) {
    this.rootView = rootView;
    this.con = con;
    this.icBack = icBack;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Main1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Main1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can build layout params, and attaching is done
    // below, so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Main1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout.
      FrameLayout con = (FrameLayout) rootView;

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.pager;
      Base64Util pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new Main1Binding((FrameLayout) rootView, con, icBack, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
