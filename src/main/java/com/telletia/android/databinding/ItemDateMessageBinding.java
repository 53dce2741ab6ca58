/*
 * Declares the text view and container of a date-separator row in the chat, along with the
 * DateMessage bound to it. A subclass implements setItem; getItem returns the stored value.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.DateMessage;

public abstract class ItemDateMessageBinding extends ViewDataBinding {
  protected DateMessage mItem;

  @NonNull
  public final TextView dateMessage;

  @NonNull
  public final ConstraintLayout dateMessageItem;

  protected ItemDateMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateMessage, ConstraintLayout dateMessageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateMessage = dateMessage;
    this.dateMessageItem = dateMessageItem;
  }

  public abstract void setItem(@Nullable DateMessage item);

  /**
   * Returns null until an item has been set.
   */
  @Nullable
  public DateMessage getItem() {
    return mItem;
  }
}
