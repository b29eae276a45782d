/*
 * Binds the pattern_grid_layout, whose root is a ConstraintLayout, to nine typed child views:
 * three CardViews, an ExpandableHeightGridView, an ImageView, a LinearLayout, two TextViews and a
 * RelativeLayout. inflate creates the tree and passes the root to bind, which finds each child by
 * id in a fixed order and only then calls the private constructor. Any missing id stops the
 * lookups at once and surfaces as a NullPointerException carrying that id's resource name, so
 * callers never get a partly filled binding.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.ExpandableHeightGridView;

public final class PatternGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnApply;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnPreview;

  /**
   * The pin grid binding has the same fields except this one, which it names gridpintheme after
   * its own id.
   */
  @NonNull
  public final ExpandableHeightGridView gridptheme;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final TextView tvPreview;

  private PatternGridLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnApply,
      @NonNull CardView btnNext, @NonNull CardView btnPreview,
      @NonNull ExpandableHeightGridView gridptheme, @NonNull ImageView icClose,
      @NonNull LinearLayout llApply, @NonNull TextView reset, @NonNull RelativeLayout rlReset,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.gridptheme = gridptheme;
    this.icClose = icClose;
    this.llApply = llApply;
    this.reset = reset;
    this.rlReset = rlReset;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatternGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater attaching, so the view is added at most once, below; passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pattern_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatternGridLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Ids are checked in field order, so with btn_next and tv_preview both missing the error
      // names btn_next.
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

      id = R.id.gridptheme;
      ExpandableHeightGridView gridptheme = ViewBindings.findChildViewById(rootView, id);
      if (gridptheme == null) {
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

      id = R.id.rl_reset;
      RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
      if (rlReset == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new PatternGridLayoutBinding((ConstraintLayout) rootView, btnApply, btnNext, btnPreview,
          gridptheme, icClose, llApply, reset, rlReset, tvPreview);
    }
    // Resolving the id needs the root's Resources; the resulting name, in package:type/entry form,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
