/*
 * Binds a card item layout with a ConstraintLayout root to typed references for its background
 * image, icon, title and message views. An instance can only be built by bind, which takes a view
 * that has already been inflated. bind looks up each child by id in a fixed order, and the first
 * lookup that returns null ends the search with a NullPointerException naming that id. The root
 * view is exposed twice, through getRoot and as item, so both refer to the same ConstraintLayout.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeatureBazookaCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private FeatureBazookaCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView backgroundImage, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout item, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.item = item;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureBazookaCardItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the error below with id still set to the view that was not found. For example, if
    // icon_image is absent, id equals R.id.icon_image when the message is built.
    missingId: {
      id = R.id.background_image;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // item needs no lookup because it is the root itself cast to ConstraintLayout. A root of any
      // other type fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeatureBazookaCardItemBinding((ConstraintLayout) rootView, backgroundImage,
          iconImage, item, message, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
