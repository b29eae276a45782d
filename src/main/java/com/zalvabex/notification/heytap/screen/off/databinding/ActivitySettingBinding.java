/*
 * Binds the activity_setting layout to twenty typed child fields: cards, icons, four SwitchButton
 * toggles, a banner area with a shimmer view, and a format label. Both inflate overloads inflate
 * that layout and hand the root to bind. bind looks up the children one by one in the fixed order
 * shown and calls the private constructor only after the last lookup succeeds. The first missing
 * id aborts the search with a NullPointerException whose message carries that id's resource name,
 * so a returned binding never holds a null view.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root view given to bind and returned by getRoot. No public field points at it, because no step
   * in bind uses the root as a child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final CardView btnLanguage;

  @NonNull
  public final CardView cvPolicy;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final ImageView ic24formant;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView icPattern;

  @NonNull
  public final ImageView icPoli;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final ImageView icSound;

  @NonNull
  public final ImageView icVibration;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Kept as plain View: bind does no cast, so whatever view class carries the shimmer id is
   * accepted.
   */
  @NonNull
  public final View shimmer;

  /**
   * The four switches use the library SwitchButton class, and bind casts to it. A layout that put
   * a platform Switch under these ids would fail with ClassCastException.
   */
  @NonNull
  public final SwitchButton sw24format;

  @NonNull
  public final SwitchButton swPatternVisibility;

  @NonNull
  public final SwitchButton swSound;

  @NonNull
  public final SwitchButton swVibration;

  @NonNull
  public final TextView tvFormat;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout banner,
      @NonNull CardView btnLanguage, @NonNull CardView cvPolicy, @NonNull CardView cvShare,
      @NonNull ImageView ic24formant, @NonNull ImageView icBack, @NonNull ImageView icLanguage,
      @NonNull ImageView icPattern, @NonNull ImageView icPoli, @NonNull ImageView icShare,
      @NonNull ImageView icSound, @NonNull ImageView icVibration, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlHeader, @NonNull View shimmer, @NonNull SwitchButton sw24format,
      @NonNull SwitchButton swPatternVisibility, @NonNull SwitchButton swSound,
      @NonNull SwitchButton swVibration, @NonNull TextView tvFormat) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnLanguage = btnLanguage;
    this.cvPolicy = cvPolicy;
    this.cvShare = cvShare;
    this.ic24formant = ic24formant;
    this.icBack = icBack;
    this.icLanguage = icLanguage;
    this.icPattern = icPattern;
    this.icPoli = icPoli;
    this.icShare = icShare;
    this.icSound = icSound;
    this.icVibration = icVibration;
    this.rlBanner = rlBanner;
    this.rlHeader = rlHeader;
    this.shimmer = shimmer;
    this.sw24format = sw24format;
    this.swPatternVisibility = swPatternVisibility;
    this.swSound = swSound;
    this.swVibration = swVibration;
    this.tvFormat = tvFormat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // All twenty lookups sit in this labelled block. Any break jumps past the constructor to the
    // resource-name lookup and the throw below.
    missingId: {
      // Lookup order matters only for reporting: id is overwritten before each search, so on a
      // break it names the first gap. For example, with banner through ic_24formant present and
      // ic_back absent, the message names ic_back and ic_language onward is never searched.
      id = R.id.banner;
      FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnLanguage;
      CardView btnLanguage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.cvPolicy;
      CardView cvPolicy = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPolicy == null) {
        break missingId;
      }

      id = R.id.cvShare;
      CardView cvShare = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.ic_24formant;
      ImageView ic24formant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ic24formant == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_language;
      ImageView icLanguage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.ic_pattern;
      ImageView icPattern = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPattern == null) {
        break missingId;
      }

      id = R.id.ic_poli;
      ImageView icPoli = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPoli == null) {
        break missingId;
      }

      id = R.id.ic_Share;
      ImageView icShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icShare == null) {
        break missingId;
      }

      id = R.id.ic_sound;
      ImageView icSound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icSound == null) {
        break missingId;
      }

      id = R.id.ic_vibration;
      ImageView icVibration = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icVibration == null) {
        break missingId;
      }

      id = R.id.rl_banner;
      RelativeLayout rlBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.sw_24format;
      SwitchButton sw24format = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sw24format == null) {
        break missingId;
      }

      id = R.id.sw_pattern_visibility;
      SwitchButton swPatternVisibility = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (swPatternVisibility == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      SwitchButton swSound = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.sw_vibration;
      SwitchButton swVibration = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (swVibration == null) {
        break missingId;
      }

      id = R.id.tv_format;
      TextView tvFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast to RelativeLayout
      // can still throw ClassCastException if the root is another class.
      return new ActivitySettingBinding((RelativeLayout) rootView, banner, btnLanguage, cvPolicy,
          cvShare, ic24formant, icBack, icLanguage, icPattern, icPoli, icShare, icSound, icVibration,
          rlBanner, rlHeader, shimmer, sw24format, swPatternVisibility, swSound, swVibration,
          tvFormat);
    }
    // getResourceName maps the numeric id left by the failed step to its package:id/entry name.
    // The message then reads Missing required view with ID: followed by that name, ending in
    // id/ic_back in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
