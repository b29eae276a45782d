/*
 * Inflates the activity_language layout and wraps its ConstraintLayout root together with eight of
 * its descendant views, each held in a public final field so callers reach them without further
 * lookups. Both inflate overloads inflate the layout and hand the root to bind, which finds every
 * required view by id and passes them to the private constructor. If any required view is absent,
 * bind throws a NullPointerException naming that view's resource, so no instance is ever built
 * with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView done;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ConstraintLayout rootAds;

  @NonNull
  public final TextView txtname;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull ImageView done, @NonNull FrameLayout frAds, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rcvLanguage, @NonNull RelativeLayout rlTop,
      @NonNull ConstraintLayout rootAds, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.done = done;
    this.frAds = frAds;
    this.nestedScrollView = nestedScrollView;
    this.rcvLanguage = rcvLanguage;
    this.rlTop = rlTop;
    this.rootAds = rootAds;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, inflate would return the parent rather than
    // the layout root, and bind needs the layout root; the parent only supplies layout params, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in id.
    int id;
    // The eight ids are checked in field order and the block is left at the first one not found,
    // so only that view is reported even when several are missing.
    missingId: {
      id = R.id.back_arrow;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rootAds;
      ConstraintLayout rootAds = ViewBindings.findChildViewById(rootView, id);
      if (rootAds == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; this is reached
      // only after all eight lookups succeed.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backArrow, done, frAds,
          nestedScrollView, rcvLanguage, rlTop, rootAds, txtname);
    }
    // Reached only through a break, with id holding the first missing view; for example, if
    // back_arrow is found but done is not, the message names the done resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
