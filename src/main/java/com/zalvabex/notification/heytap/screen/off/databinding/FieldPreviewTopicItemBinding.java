/*
 * Binds the field preview topic item layout to typed fields. inflate loads the layout, and bind
 * finds the ShapeableImageView child by ID and wraps it with the root ConstraintLayout. Both
 * inflate overloads end in bind, so a layout without the image view fails when the binding is
 * created rather than when a field is used later.
 */
package com.zalvabex.notification.heytap.screen.off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalvabex.notification.heytap.screen.off.R;

public final class FieldPreviewTopicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFieldPreviewTopicRoot;

  @NonNull
  public final ShapeableImageView ivFieldPreviewTopic;

  private FieldPreviewTopicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFieldPreviewTopicRoot,
      @NonNull ShapeableImageView ivFieldPreviewTopic) {
    this.rootView = rootView;
    this.clFieldPreviewTopicRoot = clFieldPreviewTopicRoot;
    this.ivFieldPreviewTopic = ivFieldPreviewTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPreviewTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPreviewTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while the parent still
    // supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.field_preview_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPreviewTopicItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block when a required child view is missing.
    ConstraintLayout clFieldPreviewTopicRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivFieldPreviewTopic;
      ShapeableImageView ivFieldPreviewTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivFieldPreviewTopic == null) {
        break missingId;
      }

      return new FieldPreviewTopicItemBinding((ConstraintLayout) rootView, clFieldPreviewTopicRoot,
          ivFieldPreviewTopic);
    }
    // id still holds the ID looked up last, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
