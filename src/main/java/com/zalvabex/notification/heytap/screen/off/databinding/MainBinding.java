/*
 * Binds the main layout, whose root is a ConstraintLayout, to ten public view fields. inflate
 * creates the tree from the main layout and passes its root to bind, which finds nine children by
 * id in a fixed order and then calls the private constructor with them and the root. A binding is
 * returned only when all nine lookups succeed; otherwise the first missing id is turned into its
 * resource name and thrown in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.Base64Util;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final FrameLayout flPreviewMainTopic;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final Base64Util pager;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvPreviewMainTopic;

  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvApplyPreview;

  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
      @NonNull ConstraintLayout con, @NonNull FrameLayout flPreviewMainTopic,
      @NonNull ImageView icBack, @NonNull LinearLayout llPreview, @NonNull Base64Util pager,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvPreviewMainTopic,
      @NonNull View shimmer, @NonNull TextView tvApplyPreview) {
    this.rootView = rootView;
    this.banner = banner;
    this.con = con;
    this.flPreviewMainTopic = flPreviewMainTopic;
    this.icBack = icBack;
    this.llPreview = llPreview;
    this.pager = pager;
    this.rlBanner = rlBanner;
    this.rvPreviewMainTopic = rvPreviewMainTopic;
    this.shimmer = shimmer;
    this.tvApplyPreview = tvApplyPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater produces no layout params for the root, leaving them to whoever
    // adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the add happens once below; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so if several ids are missing the one reported is the earliest
      // here, e.g. banner before pager.
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // No lookup is needed because the root is cast; a root that is not a ConstraintLayout throws
      // ClassCastException even though the banner lookup already succeeded.
      ConstraintLayout con = (ConstraintLayout) rootView;

      id = R.id.flPreviewMainTopic;
      FrameLayout flPreviewMainTopic = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewMainTopic == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.pager;
      Base64Util pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvPreviewMainTopic;
      RecyclerView rvPreviewMainTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewMainTopic == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_apply_preview;
      TextView tvApplyPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPreview == null) {
        break missingId;
      }

      return new MainBinding((ConstraintLayout) rootView, banner, con, flPreviewMainTopic, icBack,
          llPreview, pager, rlBanner, rvPreviewMainTopic, shimmer, tvApplyPreview);
    }
    // getResourceName turns the integer id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
