/*
 * Binds the custom toast layout, a RelativeLayout root with one TextView, to typed fields. inflate
 * loads the layout and passes it to bind, which throws a NullPointerException naming text_toast if
 * that view is absent.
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

public final class FooCustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textToast;

  private FooCustomToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView textToast) {
    this.rootView = rootView;
    this.textToast = textToast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.foo_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooCustomToastBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required child view is missing.
    int id;
    missingId: {
      id = R.id.text_toast;
      TextView textToast = ViewBindings.findChildViewById(rootView, id);
      if (textToast == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the child lookup
      // has succeeded.
      return new FooCustomToastBinding((RelativeLayout) rootView, textToast);
    }
    // text_toast is the only ID looked up, so it is the only one this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
