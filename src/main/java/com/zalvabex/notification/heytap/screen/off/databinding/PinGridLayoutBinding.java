/*
 * Binds the pin_grid_layout, whose root is a ConstraintLayout, to nine typed children, mirroring
 * the pattern grid binding field for field except that its grid is found under gridpintheme.
 * inflate builds the tree from the layout and hands the root to bind, and bind resolves each id in
 * turn and builds the binding through the private constructor only when all are present. The first
 * absent id ends the search and is reported by resource name in a NullPointerException, so no
 * binding is created with a null field.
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

public final class PinGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnApply;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnPreview;

  /**
   * Read from the gridpintheme id; code that also handles the pattern binding must use that
   * class's gridptheme field instead, as the two classes share no type beyond ViewBinding.
   */
  @NonNull
  public final ExpandableHeightGridView gridpintheme;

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

  private PinGridLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnApply,
      @NonNull CardView btnNext, @NonNull CardView btnPreview,
      @NonNull ExpandableHeightGridView gridpintheme, @NonNull ImageView icClose,
      @NonNull LinearLayout llApply, @NonNull TextView reset, @NonNull RelativeLayout rlReset,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.gridpintheme = gridpintheme;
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
  public static PinGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so no container's layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; the add is done below, once, and requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pin_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinGridLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // btn_apply is checked first; e.g. if only ic_close and reset are absent, the error names
      // ic_close because it comes earlier.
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

      id = R.id.gridpintheme;
      ExpandableHeightGridView gridpintheme = ViewBindings.findChildViewById(rootView, id);
      if (gridpintheme == null) {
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

      // Casting after the lookups means a wrong root type gives ClassCastException instead of the
      // missing-view message.
      return new PinGridLayoutBinding((ConstraintLayout) rootView, btnApply, btnNext, btnPreview,
          gridpintheme, icClose, llApply, reset, rlReset, tvPreview);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
