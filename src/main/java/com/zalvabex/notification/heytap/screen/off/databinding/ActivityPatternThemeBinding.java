/*
 * Inflates the activity_pattern_theme layout and wraps its RelativeLayout root with fifteen public
 * view fields, one of which, rv, is that root itself. Both inflate overloads pass the inflated
 * root to bind, which looks up the fourteen descendant views by id, takes rv by cast, and hands
 * everything to the private constructor. A missing view ends bind with a NullPointerException
 * naming its resource, so no instance is ever built with a null field.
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

public final class ActivityPatternThemeBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RecyclerView rvgridptheme;

  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvPreview;

  private ActivityPatternThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull CardView btnApply, @NonNull CardView btnNext,
      @NonNull CardView btnPreview, @NonNull ImageView icBack, @NonNull ImageView icClose,
      @NonNull LinearLayout llApply, @NonNull TextView reset, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rv,
      @NonNull RecyclerView rvgridptheme, @NonNull View shimmer, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.icBack = icBack;
    this.icClose = icClose;
    this.llApply = llApply;
    this.reset = reset;
    this.rlBanner = rlBanner;
    this.rlHeader = rlHeader;
    this.rlReset = rlReset;
    this.rv = rv;
    this.rvgridptheme = rvgridptheme;
    this.shimmer = shimmer;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind rather than the
    // parent; the parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_pattern_theme, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // Fourteen ids are checked in field order; the first lookup returning null leaves the block,
    // so later ids are never searched and only that one is reported.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_apply;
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

      // Cast rather than looked up, because findChildViewById searches only below rootView. A root
      // that is not a RelativeLayout throws ClassCastException here, after banner through rl_reset
      // have been checked but before rvgridptheme and the rest.
      RelativeLayout rv = (RelativeLayout) rootView;

      id = R.id.rvgridptheme;
      RecyclerView rvgridptheme = ViewBindings.findChildViewById(rootView, id);
      if (rvgridptheme == null) {
        break missingId;
      }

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

      // rootView is cast again for the root field; the earlier cast already proved its type, and
      // rv refers to the same object.
      return new ActivityPatternThemeBinding((RelativeLayout) rootView, banner, btnApply, btnNext,
          btnPreview, icBack, icClose, llApply, reset, rlBanner, rlHeader, rlReset, rv, rvgridptheme,
          shimmer, tvPreview);
    }
    // Reached only through a break. For example, if banner is found but btn_apply is not, id still
    // holds R.id.btn_apply and the message ends with that resource's full name, of the form
    // package:id/btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
