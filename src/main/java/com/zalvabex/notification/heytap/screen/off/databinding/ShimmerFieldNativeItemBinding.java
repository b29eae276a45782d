/*
 * Binds the shimmer_field_native_item layout, whose root is a ShimmerFrameLayout from the Shimmer
 * library, to seven typed children: text views, an icon, a button, a RelativeLayout and a Google
 * Mobile Ads MediaView. inflate loads the layout detached, optionally adds it to a parent, and
 * passes the root to bind. bind finds each child in constructor order and stops at the first
 * missing one with a NullPointerException naming its resource. It casts the root only when
 * constructing the binding.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.zalvabex.notification.heytap.screen.off.R;

public final class ShimmerFieldNativeItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * The lookup fails with ClassCastException, not null, if the view at ad_media is not a MediaView
   * or a subclass.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * Looked up last, so if it is the only missing view, all six earlier lookups still succeed
   * before the exception.
   */
  @NonNull
  public final RelativeLayout adUnitContent;

  private ShimmerFieldNativeItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull RelativeLayout adUnitContent) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adUnitContent = adUnitContent;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    // The return type is narrowed from View to ShimmerFrameLayout, so callers get the shimmer
    // layout's methods on the root without casting.
    return rootView;
  }

  @NonNull
  public static ShimmerFieldNativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFieldNativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_field_native_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFieldNativeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout is detected only here, after all seven children
      // were found, as a ClassCastException.
      return new ShimmerFieldNativeItemBinding((ShimmerFrameLayout) rootView, adAdvertiser, adAppIcon,
          adBody, adCallToAction, adHeadline, adMedia, adUnitContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ad_advertiser is missing, the very first lookup breaks out, and the message names
    // ad_advertiser whatever the state of the other six views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
