/*
 * Binds the texttittle layout: a RelativeLayout root with one required AppCompatTextView child,
 * tl. Both inflate overloads inflate the layout unattached, add it to parent only when asked, and
 * hand the root to bind. bind looks up tl and throws NullPointerException naming the missing
 * resource if it is absent.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class TexttittleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tl;

  private TexttittleBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tl) {
    this.rootView = rootView;
    this.tl = tl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexttittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexttittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind then
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.texttittle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexttittleBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block gives one exit to the error path, where id
    // still names the view that was not found.
    missingId: {
      id = R.id.tl;
      AppCompatTextView tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      return new TexttittleBinding((RelativeLayout) rootView, tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
