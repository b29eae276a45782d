/*
 * Binds the folder view layout, a LinearLayout root holding three CardView children, to typed
 * fields. inflate loads the layout and passes it to bind. bind looks up bg, prev and security by
 * ID in that order and builds the binding only once all three are found.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class FolderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bg;

  @NonNull
  public final CardView prev;

  @NonNull
  public final CardView security;

  private FolderviewBinding(@NonNull LinearLayout rootView, @NonNull CardView bg,
      @NonNull CardView prev, @NonNull CardView security) {
    this.rootView = rootView;
    this.bg = bg;
    this.prev = prev;
    this.security = security;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation rather than by the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.folderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required child view is missing.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the ID of the first missing view.
      // For example, with bg present but prev absent, id equals R.id.prev when the exception is
      // built.
      id = R.id.bg;
      CardView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.prev;
      CardView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.security;
      CardView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new FolderviewBinding((LinearLayout) rootView, bg, prev, security);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
