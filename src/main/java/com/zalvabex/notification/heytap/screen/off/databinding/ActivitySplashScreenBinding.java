/*
 * Binds the activity_splash_screen layout, whose root is a ConstraintLayout, to a start button
 * text, a logo image, a Lottie animation view and a text view. inflate creates the layout and
 * passes it to bind. bind fetches the four children by id and constructs the binding only if all
 * of them are found.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvabex.notification.heytap.screen.off.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout, so bind fails with ClassCastException if the layout root is any other
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so any TextView subclass with this id passes the cast.
   */
  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView lottieGif;

  @NonNull
  public final TextView textView;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnStart, @NonNull ImageView logo, @NonNull LottieAnimationView lottieGif,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.logo = logo;
    this.lottieGif = lottieGif;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. Attaching is left to
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so on a break it keeps the id that failed. For example,
      // it holds R.id.lottie_gif when btnStart and logo exist, and textView is then never
      // searched.
      id = R.id.btnStart;
      TextView btnStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.lottie_gif;
      LottieAnimationView lottieGif = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieGif == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, btnStart, logo,
          lottieGif, textView);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
