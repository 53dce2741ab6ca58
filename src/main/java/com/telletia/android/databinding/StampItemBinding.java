/*
 * Abstract data-binding class for one stamp cell, holding a ConstraintLayout container, the stamp
 * image view and the StampItem being shown. The concrete subclass assigns the views through the
 * constructor and implements setItem, which also schedules a rebind. getItem returns the last item
 * set, or null before any.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.StampItem;

public abstract class StampItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout iconItem;

  @NonNull
  public final AppCompatImageView stampImage;

  protected StampItem mItem;

  protected StampItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout iconItem, AppCompatImageView stampImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconItem = iconItem;
    this.stampImage = stampImage;
  }

  public abstract void setItem(@Nullable StampItem item);

  @Nullable
  public StampItem getItem() {
    return mItem;
  }
}
