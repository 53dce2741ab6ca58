/*
 * Declares the typed view handles and the bound photo item for a photo-picker cell, with the item
 * setter left to a subclass. The constructor hands the root and local field count to the
 * data-binding base class, then stores the three child views.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.photo.PhotoItem;

public abstract class ItemChallengePhotoPickerBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setItem; subclasses read it when they bind views and handle
   * clicks.
   */
  protected PhotoItem mItem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView photoViewCamera;

  @NonNull
  public final ConstraintLayout thumbnail;

  protected ItemChallengePhotoPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView photoViewCamera,
      ConstraintLayout thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.photoViewCamera = photoViewCamera;
    this.thumbnail = thumbnail;
  }

  /**
   * Subclasses must store the item and schedule a rebind so that the views reflect it.
   */
  public abstract void setItem(@Nullable PhotoItem item);
}
