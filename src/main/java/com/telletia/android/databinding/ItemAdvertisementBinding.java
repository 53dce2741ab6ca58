/*
 * Wraps an inflated item_advertisement layout and keeps its container and banner image as typed
 * fields. Both inflate overloads end in bind, which looks up each required child by id and fails
 * fast on the first one that is absent. The view handed to bind becomes the root and must be a
 * FrameLayout.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telletia.android.R;

/**
 * Binds the advertisement row: its container and the banner image.
 */
public final class ItemAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advertisementItem;

  @NonNull
  public final ImageView image;

  private ItemAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advertisementItem,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.advertisementItem = advertisementItem;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // here instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id being searched, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.id.advertisement_item;
      FrameLayout advertisementItem = ViewBindings.findChildViewById(rootView, id);
      if (advertisementItem == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemAdvertisementBinding((FrameLayout) rootView, advertisementItem, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
