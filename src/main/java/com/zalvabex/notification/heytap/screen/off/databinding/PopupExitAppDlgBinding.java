/*
 * Binds the popup_exit_app_dlg layout, whose root is a FrameLayout, to ten typed child fields: two
 * frame containers, an icon, four text views and three views typed only as View. Both inflate
 * overloads load the layout detached and pass the root to bind. bind looks up every child in the
 * same order as the constructor parameters, so the first absent id ends the search and becomes the
 * exception message. The root is cast only when the binding is built.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class PopupExitAppDlgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flExitApp;

  @NonNull
  public final FrameLayout flExitAppAdmob;

  @NonNull
  public final ImageView ivExitAppIcon;

  @NonNull
  public final TextView tvExitAppCancel;

  @NonNull
  public final TextView tvExitAppContent;

  @NonNull
  public final TextView tvExitAppStay;

  @NonNull
  public final TextView tvExitAppTitle;

  /**
   * Typed as plain View, so a view of any class with this id passes the lookup, but callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View vExitAppDividerH;

  @NonNull
  public final View vExitAppDividerV;

  @NonNull
  public final View vExitAppDividerV2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopupExitAppDlgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flExitApp,
      @NonNull FrameLayout flExitAppAdmob, @NonNull ImageView ivExitAppIcon,
      @NonNull TextView tvExitAppCancel, @NonNull TextView tvExitAppContent,
      @NonNull TextView tvExitAppStay, @NonNull TextView tvExitAppTitle,
      @NonNull View vExitAppDividerH, @NonNull View vExitAppDividerV,
      @NonNull View vExitAppDividerV2) {
    this.rootView = rootView;
    this.flExitApp = flExitApp;
    this.flExitAppAdmob = flExitAppAdmob;
    this.ivExitAppIcon = ivExitAppIcon;
    this.tvExitAppCancel = tvExitAppCancel;
    this.tvExitAppContent = tvExitAppContent;
    this.tvExitAppStay = tvExitAppStay;
    this.tvExitAppTitle = tvExitAppTitle;
    this.vExitAppDividerH = vExitAppDividerH;
    this.vExitAppDividerV = vExitAppDividerV;
    this.vExitAppDividerV2 = vExitAppDividerV2;
  }

  /**
   * Returns the root that bind received; unlike some other bindings, no public field refers to it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExitAppDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExitAppDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so bind runs on the detached root. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_exit_app_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExitAppDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The root is not cast until the constructor call. A root of the wrong type with all ten
      // children present therefore fails only there, with ClassCastException.
      id = R.id.flExitApp;
      FrameLayout flExitApp = ViewBindings.findChildViewById(rootView, id);
      if (flExitApp == null) {
        break missingId;
      }

      id = R.id.flExitAppAdmob;
      FrameLayout flExitAppAdmob = ViewBindings.findChildViewById(rootView, id);
      if (flExitAppAdmob == null) {
        break missingId;
      }

      id = R.id.ivExitAppIcon;
      ImageView ivExitAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExitAppIcon == null) {
        break missingId;
      }

      id = R.id.tvExitAppCancel;
      TextView tvExitAppCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAppCancel == null) {
        break missingId;
      }

      id = R.id.tvExitAppContent;
      TextView tvExitAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAppContent == null) {
        break missingId;
      }

      id = R.id.tvExitAppStay;
      TextView tvExitAppStay = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAppStay == null) {
        break missingId;
      }

      id = R.id.tvExitAppTitle;
      TextView tvExitAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExitAppTitle == null) {
        break missingId;
      }

      id = R.id.vExitAppDividerH;
      View vExitAppDividerH = ViewBindings.findChildViewById(rootView, id);
      if (vExitAppDividerH == null) {
        break missingId;
      }

      id = R.id.vExitAppDividerV;
      View vExitAppDividerV = ViewBindings.findChildViewById(rootView, id);
      if (vExitAppDividerV == null) {
        break missingId;
      }

      id = R.id.vExitAppDividerV2;
      View vExitAppDividerV2 = ViewBindings.findChildViewById(rootView, id);
      if (vExitAppDividerV2 == null) {
        break missingId;
      }

      return new PopupExitAppDlgBinding((FrameLayout) rootView, flExitApp, flExitAppAdmob,
          ivExitAppIcon, tvExitAppCancel, tvExitAppContent, tvExitAppStay, tvExitAppTitle,
          vExitAppDividerH, vExitAppDividerV, vExitAppDividerV2);
    }
    // The message uses the full resource name of the missing id, for example
    // "com.zalvabex.notification.heytap.screen.off:id/flExitAppAdmob", not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If flExitApp and tvExitAppTitle are both absent, the
    // message names flExitApp, because the search stops at it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
