/*
 * Holds typed references to the fourteen views of the activity_pin_theme layout, whose top element
 * is a RelativeLayout. Callers get an instance either from inflate, which inflates that layout and
 * passes it to bind, or from bind on a tree they already have. bind resolves each id in turn and
 * returns only when all are found. Otherwise it throws an exception naming the first missing id.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

/**
 * An instance can be created only through bind, so its fields are never null.
 */
public final class ActivityPinThemeBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final CardView btnApply;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnPreview;

  /**
   * bind only locates this RecyclerView; no adapter or layout manager is set here, so the caller
   * must supply both.
   */
  @NonNull
  public final RecyclerView gridpintheme;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlReset;

  /**
   * Typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvPreview;

  private ActivityPinThemeBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout banner,
      @NonNull CardView btnApply, @NonNull CardView btnNext, @NonNull CardView btnPreview,
      @NonNull RecyclerView gridpintheme, @NonNull ImageView icBack, @NonNull ImageView icClose,
      @NonNull LinearLayout llApply, @NonNull TextView reset, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlReset, @NonNull View shimmer,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.gridpintheme = gridpintheme;
    this.icBack = icBack;
    this.icClose = icClose;
    this.llApply = llApply;
    this.reset = reset;
    this.rlBanner = rlBanner;
    this.rlHeader = rlHeader;
    this.rlReset = rlReset;
    this.shimmer = shimmer;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the root to it.
    View root = inflater.inflate(R.layout.activity_pin_theme, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The root is
    // attached before bind, so it stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinThemeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks to the code after it, and the return inside runs
    // only when all fourteen lookups succeed.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      // The generic lookup casts its result on assignment, so a btn_apply view that is not a
      // CardView throws ClassCastException here, not the missing-view error.
      CardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CardView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      CardView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.gridpintheme;
      RecyclerView gridpintheme = ViewBindings.findChildViewById(rootView, id);
      if (gridpintheme == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_reset;
      RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      // Because this local is a View, the lookup can fail only when the view is absent, never by a
      // type mismatch, unlike the typed lookups around it.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for a layout with a different
      // top element, even though every child was found.
      return new ActivityPinThemeBinding((RelativeLayout) rootView, banner, btnApply, btnNext,
          btnPreview, gridpintheme, icBack, icClose, llApply, reset, rlBanner, rlHeader, rlReset,
          shimmer, tvPreview);
    }
    // Resolves the last assigned id to its package:type/entry name; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resolved name, so it shows exactly which layout entry was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
