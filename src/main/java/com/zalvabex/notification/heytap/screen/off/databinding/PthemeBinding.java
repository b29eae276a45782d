/*
 * Binds the ptheme layout, a ConstraintLayout root holding a RelativeLayout, a CardView and two
 * images, to typed fields. inflate loads the layout detached, optionally adds it to a parent, then
 * calls bind. bind looks up the children in field order and builds the binding through the private
 * constructor. The root is exposed both through getRoot and as pfm. A missing child stops bind at
 * that child and is reported as a NullPointerException carrying its resource name.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class PthemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llSelected;

  @NonNull
  public final CardView pcv;

  /**
   * Not a child lookup: bind assigns the root itself, so pfm and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout pfm;

  @NonNull
  public final ImageView pimageView22;

  @NonNull
  public final ImageView pimbg;

  private PthemeBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout llSelected,
      @NonNull CardView pcv, @NonNull ConstraintLayout pfm, @NonNull ImageView pimageView22,
      @NonNull ImageView pimbg) {
    this.rootView = rootView;
    this.llSelected = llSelected;
    this.pcv = pcv;
    this.pfm = pfm;
    this.pimageView22 = pimageView22;
    this.pimbg = pimbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PthemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ptheme, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PthemeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_selected;
      RelativeLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.pcv;
      CardView pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      // This cast comes after the ll_selected and pcv lookups. If one of those is missing, the
      // caller sees the missing-view NullPointerException rather than a ClassCastException for a
      // wrong root type.
      ConstraintLayout pfm = (ConstraintLayout) rootView;

      id = R.id.pimageView22;
      ImageView pimageView22 = ViewBindings.findChildViewById(rootView, id);
      if (pimageView22 == null) {
        break missingId;
      }

      id = R.id.pimbg;
      ImageView pimbg = ViewBindings.findChildViewById(rootView, id);
      if (pimbg == null) {
        break missingId;
      }

      return new PthemeBinding((ConstraintLayout) rootView, llSelected, pcv, pfm, pimageView22,
          pimbg);
    }
    // With ll_selected found but pcv absent, id still holds R.id.pcv when the block is left, so
    // the message names pcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
