/*
 * Binds the screen layout, a LinearLayout holding a header row, two title texts, an error text, a
 * back icon, a delete button and a LockPatternView, to typed fields. Both inflate overloads load
 * the layout without attaching it, add it to a given parent if asked, and pass the root to bind.
 * bind resolves seven children in the order of the constructor's parameters and aborts at the
 * first one not found. The root is cast only when the binding is built. The class holds no state
 * beyond these final references.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.LockPatternView;

public final class ScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDeleteBack;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView icBack;

  /**
   * Found by id like the other children. The view at lock_pattern_view must be this class or a
   * subclass.
   */
  @NonNull
  public final LockPatternView lockPatternView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView titleBox;

  @NonNull
  public final TextView tvTitle;

  private ScreenBinding(@NonNull LinearLayout rootView, @NonNull Button buttonDeleteBack,
      @NonNull TextView error, @NonNull ImageView icBack, @NonNull LockPatternView lockPatternView,
      @NonNull RelativeLayout rlHeader, @NonNull TextView titleBox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonDeleteBack = buttonDeleteBack;
    this.error = error;
    this.icBack = icBack;
    this.lockPatternView = lockPatternView;
    this.rlHeader = rlHeader;
    this.titleBox = titleBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Nothing is cast before the lookups here, so a wrong root type shows up only at the
      // constructor call, after all seven children are found.
      id = R.id.buttonDeleteBack;
      Button buttonDeleteBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteBack == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.lock_pattern_view;
      // The generic lookup is unchecked. A view with this id of another class therefore throws
      // ClassCastException on this assignment instead of yielding null.
      LockPatternView lockPatternView = ViewBindings.findChildViewById(rootView, id);
      if (lockPatternView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.titleBox;
      TextView titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ScreenBinding((LinearLayout) rootView, buttonDeleteBack, error, icBack,
          lockPatternView, rlHeader, titleBox, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With buttonDeleteBack present but error missing, id is R.id.error when the block is left.
    // Only that name is reported, even if later views are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
