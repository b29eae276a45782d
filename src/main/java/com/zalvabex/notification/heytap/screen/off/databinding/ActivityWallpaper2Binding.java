/*
 * Binds the views of the activity_wallpaper2 layout to typed final fields: a banner frame, three
 * cards, a RecyclerView grid, two icons, a linear button row, two relative containers, a shimmer
 * view and two labels. Both inflate overloads build the layout and pass the root to bind, which
 * resolves thirteen children by id in a fixed order and builds the immutable binding. If any child
 * is absent, bind throws a NullPointerException naming the first missing id, so a layout change
 * that removes a view fails at bind time. The root itself is held only as rootView and returned by
 * getRoot.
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

public final class ActivityWallpaper2Binding implements ViewBinding {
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
  public final RecyclerView gridView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icGallery;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed as plain View, so bind accepts any widget with the shimmer id and callers need a cast to
   * reach subclass methods.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvPreview;

  private ActivityWallpaper2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout banner,
      @NonNull CardView btnApply, @NonNull CardView btnNext, @NonNull CardView btnPreview,
      @NonNull RecyclerView gridView, @NonNull ImageView icBack, @NonNull ImageView icGallery,
      @NonNull LinearLayout llButton, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlHeader, @NonNull View shimmer, @NonNull TextView tvApply,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.gridView = gridView;
    this.icBack = icBack;
    this.icGallery = icGallery;
    this.llButton = llButton;
    this.rlBanner = rlBanner;
    this.rlHeader = rlHeader;
    this.shimmer = shimmer;
    this.tvApply = tvApply;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaper2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params. Attaching, when
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaper2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The lookups stop at the first null, and id is set before each one, so after a break it names
    // that view; a layout missing btn_next exits with id equal to R.id.btn_next, and btn_preview
    // and everything after it is never checked.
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

      id = R.id.grid_view;
      // The result is assigned to RecyclerView, so a view of another type under grid_view throws
      // ClassCastException here rather than the missing-view error.
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_gallery;
      ImageView icGallery = ViewBindings.findChildViewById(rootView, id);
      if (icGallery == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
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

      id = R.id.shimmer;
      // Assigned to View, the widest type, so this step fails only when the id is absent, never on
      // type.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen children were found; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new ActivityWallpaper2Binding((RelativeLayout) rootView, banner, btnApply, btnNext,
          btnPreview, gridView, icBack, icGallery, llButton, rlBanner, rlHeader, shimmer, tvApply,
          tvPreview);
    }
    // Reached only by a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
