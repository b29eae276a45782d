/*
 * Binds the views of the activity_theme_screen layout to typed final fields so callers avoid
 * repeated id lookups. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up each required child by id, casts it to its declared widget type and builds the
 * immutable binding through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames a view
 * fails at bind time rather than at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivityThemeScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns this same instance, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so bgMain and getRoot refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout bgMain;

  @NonNull
  public final CardView btnApply;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout lnDark;

  @NonNull
  public final LinearLayout lnLight;

  @NonNull
  public final ImageView selectDark;

  @NonNull
  public final ImageView selectLight;

  @NonNull
  public final TextView txtDark;

  @NonNull
  public final TextView txtLight;

  @NonNull
  public final TextView txtname;

  private ActivityThemeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgMain, @NonNull CardView btnApply, @NonNull LinearLayout llMode,
      @NonNull LinearLayout lnDark, @NonNull LinearLayout lnLight, @NonNull ImageView selectDark,
      @NonNull ImageView selectLight, @NonNull TextView txtDark, @NonNull TextView txtLight,
      @NonNull TextView txtname) {
    this.rootView = rootView;
    this.bgMain = bgMain;
    this.btnApply = btnApply;
    this.llMode = llMode;
    this.lnDark = lnDark;
    this.lnLight = lnLight;
    this.selectDark = selectDark;
    this.selectLight = selectLight;
    this.txtDark = txtDark;
    this.txtLight = txtLight;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only supplies layout params.
    // Attaching happens below by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_theme_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; for
    // example, if lnDark is absent, the block exits at that step with id equal to R.id.lnDark and
    // the later lookups never run.
    missingId: {
      // The root is cast before any child lookup, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout bgMain = (RelativeLayout) rootView;

      id = R.id.btnApply;
      CardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.lnDark;
      LinearLayout lnDark = ViewBindings.findChildViewById(rootView, id);
      if (lnDark == null) {
        break missingId;
      }

      id = R.id.lnLight;
      LinearLayout lnLight = ViewBindings.findChildViewById(rootView, id);
      if (lnLight == null) {
        break missingId;
      }

      id = R.id.selectDark;
      ImageView selectDark = ViewBindings.findChildViewById(rootView, id);
      if (selectDark == null) {
        break missingId;
      }

      id = R.id.selectLight;
      ImageView selectLight = ViewBindings.findChildViewById(rootView, id);
      if (selectLight == null) {
        break missingId;
      }

      id = R.id.txtDark;
      TextView txtDark = ViewBindings.findChildViewById(rootView, id);
      if (txtDark == null) {
        break missingId;
      }

      id = R.id.txtLight;
      TextView txtLight = ViewBindings.findChildViewById(rootView, id);
      if (txtLight == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      return new ActivityThemeScreenBinding((RelativeLayout) rootView, bgMain, btnApply, llMode,
          lnDark, lnLight, selectDark, selectLight, txtDark, txtLight, txtname);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
