/*
 * Wraps the activity_preview_wallpaper layout so that callers get each named child view as a
 * typed, non-null field instead of looking views up one by one. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each child by id in a fixed order and only then runs the private
 * constructor. A missing child stops the lookups and raises an exception naming that id, so a
 * returned instance always holds all fourteen views plus the root.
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

public final class ActivityPreviewWallpaperBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed RelativeLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final FrameLayout flPreviewWallpaperTopic;

  @NonNull
  public final CardView icApplyPreview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icCancel;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llPreview;

  /**
   * This field is not looked up by id: bind assigns the root view itself here, so preview and
   * getRoot refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvPreviewWallpaperTopic;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View shimmer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView5;

  private ActivityPreviewWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull FrameLayout flPreviewWallpaperTopic,
      @NonNull CardView icApplyPreview, @NonNull ImageView icBack, @NonNull ImageView icCancel,
      @NonNull ImageView imgBg, @NonNull LinearLayout llPreview, @NonNull RelativeLayout preview,
      @NonNull RelativeLayout rlBanner, @NonNull RecyclerView rvPreviewWallpaperTopic,
      @NonNull View shimmer, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.banner = banner;
    this.flPreviewWallpaperTopic = flPreviewWallpaperTopic;
    this.icApplyPreview = icApplyPreview;
    this.icBack = icBack;
    this.icCancel = icCancel;
    this.imgBg = imgBg;
    this.llPreview = llPreview;
    this.preview = preview;
    this.rlBanner = rlBanner;
    this.rvPreviewWallpaperTopic = rvPreviewWallpaperTopic;
    this.shimmer = shimmer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach: the root comes back detached, and the caller adds it
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout parameters here
    // and the view is added explicitly below. In this case inflate returns the layout root rather
    // than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_preview_wallpaper, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the exception below and skips the
    // constructor. The block can never fall through, because it ends in a return.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the first view not
      // found. For example, if banner exists but flPreviewWallpaperTopic does not, id equals
      // R.id.flPreviewWallpaperTopic and no later view is searched.
      id = R.id.banner;
      FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flPreviewWallpaperTopic;
      FrameLayout flPreviewWallpaperTopic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flPreviewWallpaperTopic == null) {
        break missingId;
      }

      id = R.id.ic_apply_preview;
      CardView icApplyPreview = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (icApplyPreview == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_cancel;
      ImageView icCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icCancel == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      // The root itself fills the preview field. No null check is needed, but this cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout preview = (RelativeLayout) rootView;

      id = R.id.rl_banner;
      RelativeLayout rlBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rvPreviewWallpaperTopic;
      RecyclerView rvPreviewWallpaperTopic = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewWallpaperTopic == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded, so every view passed in is
      // non-null.
      return new ActivityPreviewWallpaperBinding((RelativeLayout) rootView, banner,
          flPreviewWallpaperTopic, icApplyPreview, icBack, icCancel, imgBg, llPreview, preview,
          rlBanner, rvPreviewWallpaperTopic, shimmer, textView1, textView2, textView5);
    }
    // Turns the numeric id left by the failed step into its full resource name in package:id/entry
    // form, so the message ends with something like id/ic_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
