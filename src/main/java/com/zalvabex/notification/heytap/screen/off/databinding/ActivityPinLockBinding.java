/*
 * Gives typed access to the twelve views of the activity_pin_lock layout, each found once by id.
 * Both inflate methods build the tree and pass it to bind, and bind can also be used alone on a
 * tree inflated elsewhere. bind checks the ids in a fixed order. It either returns a binding with
 * every field set or throws at the first absent id, naming it.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

/**
 * Every field is final and set only by the private constructor, so a caller can never get a partly
 * filled binding.
 */
public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnPinstyle and btnSetPassword are typed CardView, so bind succeeds only if the matching
   * layout entries are CardViews or subclasses of CardView.
   */
  @NonNull
  public final CardView btnPinstyle;

  @NonNull
  public final CardView btnSetPassword;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icNext1;

  @NonNull
  public final ImageView icNext2;

  @NonNull
  public final ImageView icPassword;

  @NonNull
  public final ImageView icStyle;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView setPincode;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  private ActivityPinLockBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnPinstyle,
      @NonNull CardView btnSetPassword, @NonNull FrameLayout frAds, @NonNull ImageView icBack,
      @NonNull ImageView icNext1, @NonNull ImageView icNext2, @NonNull ImageView icPassword,
      @NonNull ImageView icStyle, @NonNull RelativeLayout rlHeader, @NonNull TextView setPincode,
      @NonNull TextView tvStyle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPinstyle = btnPinstyle;
    this.btnSetPassword = btnSetPassword;
    this.frAds = frAds;
    this.icBack = icBack;
    this.icNext1 = icNext1;
    this.icNext2 = icNext2;
    this.icPassword = icPassword;
    this.icStyle = icStyle;
    this.rlHeader = rlHeader;
    this.setPincode = setPincode;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root each time; no inflating or lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so the root comes back detached for the caller to
    // install.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false, so attaching is decided below.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each null check breaks straight to the error path after it, skipping all
    // later lookups and the constructor call.
    missingId: {
      id = R.id.btn_pinstyle;
      CardView btnPinstyle = ViewBindings.findChildViewById(rootView, id);
      if (btnPinstyle == null) {
        break missingId;
      }

      id = R.id.btn_set_password;
      CardView btnSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPassword == null) {
        break missingId;
      }

      // ActivityPermissionBinding looks up the same R.id.frAds constant. The search starts from
      // this rootView, so a view with that id in another tree is not matched.
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // If ic_next1 and ic_next2 are both absent, only ic_next1 is named, because the first
      // failure ends the block.
      id = R.id.ic_next1;
      ImageView icNext1 = ViewBindings.findChildViewById(rootView, id);
      if (icNext1 == null) {
        break missingId;
      }

      id = R.id.ic_next2;
      ImageView icNext2 = ViewBindings.findChildViewById(rootView, id);
      if (icNext2 == null) {
        break missingId;
      }

      id = R.id.ic_password;
      ImageView icPassword = ViewBindings.findChildViewById(rootView, id);
      if (icPassword == null) {
        break missingId;
      }

      id = R.id.ic_style;
      ImageView icStyle = ViewBindings.findChildViewById(rootView, id);
      if (icStyle == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.set_pincode;
      TextView setPincode = ViewBindings.findChildViewById(rootView, id);
      if (setPincode == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means a layout whose top element is not a ConstraintLayout fails with
      // ClassCastException, even after all twelve lookups succeed.
      return new ActivityPinLockBinding((ConstraintLayout) rootView, btnPinstyle, btnSetPassword,
          frAds, icBack, icNext1, icNext2, icPassword, icStyle, rlHeader, setPincode, tvStyle,
          tvTitle);
    }
    // id still holds the constant set just before the failed lookup. getResourceName expands it to
    // the full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
