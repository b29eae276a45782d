/*
 * Builds a typed holder for the views of the fragmenttab1 layout, whose root is a ScrollView. The
 * two inflate methods create the view tree and always end in bind. bind looks up each child view
 * by resource id and stops at the first one that is absent. Only when every lookup succeeds does
 * it call the private constructor, which stores each view in a final field. Callers then read the
 * public fields directly and use getRoot for the whole tree.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvabex.notification.heytap.screen.off.R;
import com.zalvabex.notification.heytap.screen.off.util.CircleRippleLayout;

public final class Fragmenttab1Binding implements ViewBinding {
  /**
   * The same object bind received, cast to ScrollView there, and handed back unchanged by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * apb2 through apb9 are bound to the ids apb_2 through apb_9. The Java names drop the
   * underscore, so search the layout for the underscored form.
   */
  @NonNull
  public final TextView apb2;

  @NonNull
  public final TextView apb3;

  @NonNull
  public final TextView apb4;

  @NonNull
  public final TextView apb5;

  @NonNull
  public final TextView apb6;

  @NonNull
  public final TextView apb7;

  @NonNull
  public final TextView apb8;

  @NonNull
  public final TextView apb9;

  /**
   * button0 through button9 are bound to ids with exactly the same names and are typed
   * FrameLayout. Changing a widget's class in the layout also means changing its type here.
   */
  @NonNull
  public final FrameLayout button0;

  @NonNull
  public final FrameLayout button1;

  @NonNull
  public final FrameLayout button2;

  @NonNull
  public final FrameLayout button3;

  @NonNull
  public final FrameLayout button4;

  @NonNull
  public final FrameLayout button5;

  @NonNull
  public final FrameLayout button6;

  @NonNull
  public final FrameLayout button7;

  @NonNull
  public final FrameLayout button8;

  @NonNull
  public final FrameLayout button9;

  /**
   * Typed as the app's CircleRippleLayout. The lookup in bind assigns to this type, so the layout
   * must declare that class or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final CircleRippleLayout buttonDeleteBack;

  @NonNull
  public final CircleRippleLayout empty;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout ltt;

  /**
   * pinBox0 through pinBox3 are ImageViews bound to the ids pinBox0 through pinBox3.
   */
  @NonNull
  public final ImageView pinBox0;

  @NonNull
  public final ImageView pinBox1;

  @NonNull
  public final ImageView pinBox2;

  @NonNull
  public final ImageView pinBox3;

  @NonNull
  public final LinearLayout rv;

  @NonNull
  public final AppCompatTextView statusMessage;

  @NonNull
  public final AppCompatTextView titleBox;

  /**
   * tv0 through tv9 are AppCompatTextViews bound to the ids tv_0 through tv_9.
   */
  @NonNull
  public final AppCompatTextView tv0;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * returned non-null. Every field is therefore set and non-null. Many parameters share a type, so
   * swapping two in bind's argument list would still compile but wire the wrong views. Keep the
   * order identical in both places.
   */
  private Fragmenttab1Binding(@NonNull ScrollView rootView, @NonNull TextView apb2,
      @NonNull TextView apb3, @NonNull TextView apb4, @NonNull TextView apb5,
      @NonNull TextView apb6, @NonNull TextView apb7, @NonNull TextView apb8,
      @NonNull TextView apb9, @NonNull FrameLayout button0, @NonNull FrameLayout button1,
      @NonNull FrameLayout button2, @NonNull FrameLayout button3, @NonNull FrameLayout button4,
      @NonNull FrameLayout button5, @NonNull FrameLayout button6, @NonNull FrameLayout button7,
      @NonNull FrameLayout button8, @NonNull FrameLayout button9,
      @NonNull CircleRippleLayout buttonDeleteBack, @NonNull CircleRippleLayout empty,
      @NonNull ImageView icDelete, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6, @NonNull LinearLayout ll7, @NonNull LinearLayout ll8,
      @NonNull LinearLayout ll9, @NonNull LinearLayout ltt, @NonNull ImageView pinBox0,
      @NonNull ImageView pinBox1, @NonNull ImageView pinBox2, @NonNull ImageView pinBox3,
      @NonNull LinearLayout rv, @NonNull AppCompatTextView statusMessage,
      @NonNull AppCompatTextView titleBox, @NonNull AppCompatTextView tv0,
      @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5, @NonNull AppCompatTextView tv6,
      @NonNull AppCompatTextView tv7, @NonNull AppCompatTextView tv8, @NonNull AppCompatTextView tv9) {
    this.rootView = rootView;
    this.apb2 = apb2;
    this.apb3 = apb3;
    this.apb4 = apb4;
    this.apb5 = apb5;
    this.apb6 = apb6;
    this.apb7 = apb7;
    this.apb8 = apb8;
    this.apb9 = apb9;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDeleteBack = buttonDeleteBack;
    this.empty = empty;
    this.icDelete = icDelete;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.ltt = ltt;
    this.pinBox0 = pinBox0;
    this.pinBox1 = pinBox1;
    this.pinBox2 = pinBox2;
    this.pinBox3 = pinBox3;
    this.rv = rv;
    this.statusMessage = statusMessage;
    this.titleBox = titleBox;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Overrides ViewBinding's View-returning method with the narrower ScrollView type. Callers get
    // the concrete root without a cast.
    return rootView;
  }

  @NonNull
  public static Fragmenttab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from any
    // container. The caller must attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragmenttab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. With a non-null parent the inflater uses it only to build the root's
    // layout params; attaching is done by the explicit addView below. A null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragmenttab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment. bind only searches below the root, so whether the root
    // has a parent does not change the result.
    return bind(root);
  }

  /**
   * Accepts any view tree, including one inflated elsewhere. The root must be a ScrollView, or the
   * cast at the end throws ClassCastException. Lookups go through ViewBindings.findChildViewById,
   * which searches below the root and does not match the root itself. Each result is assigned to
   * its declared type, so a view of the wrong class fails with ClassCastException rather than
   * being reported as missing.
   */
  @NonNull
  public static Fragmenttab1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    // A labeled block. Every break jumps past the return to the error path, so code after the
    // block runs only when a view is missing. The later local variable of the same name does not
    // clash, because labels and variables are separate namespaces in Java.
    missingId: {
      // Lookups run in a fixed order. Example: if the layout has everything up to ll2 but lacks
      // ll3, the check at ll3 breaks with id still equal to R.id.ll3. The error names ll3, and ll4
      // through tv9 are never searched, so only the first missing view is reported.
      id = R.id.apb_2;
      TextView apb2 = ViewBindings.findChildViewById(rootView, id);
      if (apb2 == null) {
        break missingId;
      }

      id = R.id.apb_3;
      TextView apb3 = ViewBindings.findChildViewById(rootView, id);
      if (apb3 == null) {
        break missingId;
      }

      id = R.id.apb_4;
      TextView apb4 = ViewBindings.findChildViewById(rootView, id);
      if (apb4 == null) {
        break missingId;
      }

      id = R.id.apb_5;
      TextView apb5 = ViewBindings.findChildViewById(rootView, id);
      if (apb5 == null) {
        break missingId;
      }

      id = R.id.apb_6;
      TextView apb6 = ViewBindings.findChildViewById(rootView, id);
      if (apb6 == null) {
        break missingId;
      }

      id = R.id.apb_7;
      TextView apb7 = ViewBindings.findChildViewById(rootView, id);
      if (apb7 == null) {
        break missingId;
      }

      id = R.id.apb_8;
      TextView apb8 = ViewBindings.findChildViewById(rootView, id);
      if (apb8 == null) {
        break missingId;
      }

      id = R.id.apb_9;
      TextView apb9 = ViewBindings.findChildViewById(rootView, id);
      if (apb9 == null) {
        break missingId;
      }

      id = R.id.button0;
      FrameLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      FrameLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      FrameLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      FrameLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      FrameLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      FrameLayout button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      FrameLayout button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      FrameLayout button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      FrameLayout button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      FrameLayout button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // The first lookup for a class defined in this app rather than the framework. A wrong class
      // in the layout shows up here as a ClassCastException.
      id = R.id.buttonDeleteBack;
      CircleRippleLayout buttonDeleteBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteBack == null) {
        break missingId;
      }

      id = R.id.empty;
      CircleRippleLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll8;
      LinearLayout ll8 = ViewBindings.findChildViewById(rootView, id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll9;
      LinearLayout ll9 = ViewBindings.findChildViewById(rootView, id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ltt;
      LinearLayout ltt = ViewBindings.findChildViewById(rootView, id);
      if (ltt == null) {
        break missingId;
      }

      id = R.id.pinBox0;
      ImageView pinBox0 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox0 == null) {
        break missingId;
      }

      id = R.id.pinBox1;
      ImageView pinBox1 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox1 == null) {
        break missingId;
      }

      id = R.id.pinBox2;
      ImageView pinBox2 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox2 == null) {
        break missingId;
      }

      id = R.id.pinBox3;
      ImageView pinBox3 = ViewBindings.findChildViewById(rootView, id);
      if (pinBox3 == null) {
        break missingId;
      }

      id = R.id.rv;
      LinearLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.titleBox;
      AppCompatTextView titleBox = ViewBindings.findChildViewById(rootView, id);
      if (titleBox == null) {
        break missingId;
      }

      id = R.id.tv_0;
      AppCompatTextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast narrows the caller's View to the
      // ScrollView type the constructor expects.
      return new Fragmenttab1Binding((ScrollView) rootView, apb2, apb3, apb4, apb5, apb6, apb7, apb8,
          apb9, button0, button1, button2, button3, button4, button5, button6, button7, button8,
          button9, buttonDeleteBack, empty, icDelete, ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9,
          ltt, pinBox0, pinBox1, pinBox2, pinBox3, rv, statusMessage, titleBox, tv0, tv1, tv2, tv3,
          tv4, tv5, tv6, tv7, tv8, tv9);
    }
    // Only reached through a break, so id is the id whose lookup returned null. getResourceName
    // gives the full name in the form package:id/entry, for example ending in id/ll3. It throws
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view as a NullPointerException, the same type a caller would get from
    // dereferencing an unset view. The message carries the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
