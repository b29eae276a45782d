/*
 * Binds the activity_permission layout's views to typed fields so callers reach each widget
 * without their own id lookups. Both inflate methods inflate the layout and then call bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up fourteen views by id in a
 * fixed order and stops at the first one that is absent, so a returned binding has every field
 * set. All fields are final and are set only by the private constructor.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zalvabex.notification.heytap.screen.off.R;

/**
 * Implements ViewBinding, so generic code can use getRoot to get the top of the inflated tree
 * without knowing this class.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvOverlay;

  @NonNull
  public final CardView cvReadphone;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imgPermission;

  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final SwitchButton swOverlay;

  @NonNull
  public final SwitchButton swReadphone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvOverlay,
      @NonNull CardView cvReadphone, @NonNull FrameLayout frAds, @NonNull ImageView imgPermission,
      @NonNull RelativeLayout lytTitle, @NonNull ScrollView scrollView3,
      @NonNull SwitchButton swOverlay, @NonNull SwitchButton swReadphone,
      @NonNull TextView tvContent, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvSkip, @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvOverlay = cvOverlay;
    this.cvReadphone = cvReadphone;
    this.frAds = frAds;
    this.imgPermission = imgPermission;
    this.lytTitle = lytTitle;
    this.scrollView3 = scrollView3;
    this.swOverlay = swOverlay;
    this.swReadphone = swReadphone;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must install the root itself, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params from
    // the parent while the attaching is done in the step below.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it. The
    // root is added before bind runs, so if bind then throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks out to the error code after it, and only a path
    // where all fourteen views are found reaches the return inside.
    missingId: {
      id = R.id.cv_overlay;
      // findChildViewById is generic, so if the view under this id has another class, this
      // assignment throws ClassCastException instead of the missing-view error.
      CardView cvOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cvOverlay == null) {
        break missingId;
      }

      // If cv_readphone and a later id are both absent, id still holds R.id.cv_readphone when the
      // break fires, so cv_readphone is the name reported.
      id = R.id.cv_readphone;
      CardView cvReadphone = ViewBindings.findChildViewById(rootView, id);
      if (cvReadphone == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.img_permission;
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.lytTitle;
      RelativeLayout lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      id = R.id.sw_overlay;
      SwitchButton swOverlay = ViewBindings.findChildViewById(rootView, id);
      if (swOverlay == null) {
        break missingId;
      }

      id = R.id.sw_readphone;
      SwitchButton swReadphone = ViewBindings.findChildViewById(rootView, id);
      if (swReadphone == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException here even when every child id exists.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, cvOverlay, cvReadphone,
          frAds, imgPermission, lytTitle, scrollView3, swOverlay, swReadphone, tvContent,
          tvContent1, tvContent2, tvSkip, tvStart, tvTitle);
    }
    // getResourceName turns the id of the failed lookup into its full package:type/entry name. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
