/*
 * Inflates the activity_main layout and wraps its DrawerLayout root with twenty public view
 * fields, one of which, parent, is that root itself. The inflate overloads both end in bind, which
 * looks up the nineteen descendant views by id, takes the root by cast, and passes everything to
 * the private constructor. A missing view stops bind with a NullPointerException naming its
 * resource, and a root of another type stops it with a ClassCastException. An instance therefore
 * exists only when every field is non-null.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView btnToggle;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final DrawerLayout parent;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RelativeLayout rlPatternLock;

  @NonNull
  public final RelativeLayout rlPinLock;

  @NonNull
  public final ImageView rlSettings;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView tvEnableLockScreen;

  @NonNull
  public final TextView tvPattentLock;

  @NonNull
  public final TextView tvPinLock;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final View viewLine;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout banner,
      @NonNull ImageView btnToggle, @NonNull FrameLayout frAds, @NonNull TextView ivTitle,
      @NonNull NavigationView navView, @NonNull DrawerLayout parent, @NonNull RelativeLayout rlAds,
      @NonNull RelativeLayout rlBanner, @NonNull LinearLayout rlHeader,
      @NonNull LinearLayout rlMain, @NonNull RelativeLayout rlPatternLock,
      @NonNull RelativeLayout rlPinLock, @NonNull ImageView rlSettings,
      @NonNull RelativeLayout rlTheme, @NonNull View shimmer, @NonNull TextView tvEnableLockScreen,
      @NonNull TextView tvPattentLock, @NonNull TextView tvPinLock, @NonNull TextView tvWallpaper,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnToggle = btnToggle;
    this.frAds = frAds;
    this.ivTitle = ivTitle;
    this.navView = navView;
    this.parent = parent;
    this.rlAds = rlAds;
    this.rlBanner = rlBanner;
    this.rlHeader = rlHeader;
    this.rlMain = rlMain;
    this.rlPatternLock = rlPatternLock;
    this.rlPinLock = rlPinLock;
    this.rlSettings = rlSettings;
    this.rlTheme = rlTheme;
    this.shimmer = shimmer;
    this.tvEnableLockScreen = tvEnableLockScreen;
    this.tvPattentLock = tvPattentLock;
    this.tvPinLock = tvPinLock;
    this.tvWallpaper = tvWallpaper;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; with true the parent
    // would be returned instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // Nineteen ids are checked in field order; the first lookup that returns null leaves the block
    // with id still set to it, and the views after it are never searched.
    missingId: {
      id = R.id.banner;
      // The lookup searches only below rootView, so a view carrying the root's own id would not be
      // found this way.
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      // parent is not looked up because findChildViewById never returns rootView itself. This cast
      // runs partway through the sequence: a missing view among banner through nav_view is
      // reported first, but a root that is not a DrawerLayout throws ClassCastException here,
      // before rlAds and the later ids are checked.
      DrawerLayout parent = (DrawerLayout) rootView;

      id = R.id.rlAds;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_main;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlPatternLock;
      RelativeLayout rlPatternLock = ViewBindings.findChildViewById(rootView, id);
      if (rlPatternLock == null) {
        break missingId;
      }

      id = R.id.rlPinLock;
      RelativeLayout rlPinLock = ViewBindings.findChildViewById(rootView, id);
      if (rlPinLock == null) {
        break missingId;
      }

      id = R.id.rlSettings;
      ImageView rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rlTheme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvEnableLockScreen;
      TextView tvEnableLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLockScreen == null) {
        break missingId;
      }

      id = R.id.tvPattentLock;
      TextView tvPattentLock = ViewBindings.findChildViewById(rootView, id);
      if (tvPattentLock == null) {
        break missingId;
      }

      id = R.id.tvPinLock;
      TextView tvPinLock = ViewBindings.findChildViewById(rootView, id);
      if (tvPinLock == null) {
        break missingId;
      }

      id = R.id.tvWallpaper;
      TextView tvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaper == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is already known to be a DrawerLayout from
      // the earlier cast, and parent refers to this same object.
      return new ActivityMainBinding((DrawerLayout) rootView, banner, btnToggle, frAds, ivTitle,
          navView, parent, rlAds, rlBanner, rlHeader, rlMain, rlPatternLock, rlPinLock, rlSettings,
          rlTheme, shimmer, tvEnableLockScreen, tvPattentLock, tvPinLock, tvWallpaper, viewLine);
    }
    // Reached only through a break. Example: if every view through rlPinLock is found but
    // rlSettings is not, id still holds R.id.rlSettings and getResourceName returns its full name
    // in package:id/rlSettings form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
