/*
 * Binds the rcv_language layout, a LinearLayout row with an icon, a name text and a radio button,
 * to typed fields. The inflater never attaches the row itself; inflate adds it to the parent
 * afterwards if asked, then calls bind. bind casts the root, finds the three children in field
 * order, and stops at the first absent one with a NullPointerException naming it. The root is
 * reachable both through getRoot and through the language field.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class RcvLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than from a lookup by id.
   */
  @NonNull
  public final LinearLayout language;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final RadioButton rbLanguage;

  private RcvLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout language,
      @NonNull ImageView languageIcon, @NonNull TextView languageName,
      @NonNull RadioButton rbLanguage) {
    this.rootView = rootView;
    this.language = language;
    this.languageIcon = languageIcon;
    this.languageName = languageName;
    this.rbLanguage = rbLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the row; attaching happens in addView below.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.rcv_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout fails with ClassCastException before
      // any child is searched.
      LinearLayout language = (LinearLayout) rootView;

      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.rb_language;
      RadioButton rbLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rbLanguage == null) {
        break missingId;
      }

      return new RcvLanguageBinding((LinearLayout) rootView, language, languageIcon, languageName,
          rbLanguage);
    }
    // If the icon and name are found but rb_language is absent, id still holds R.id.rb_language
    // when the block is left, so only rb_language is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
