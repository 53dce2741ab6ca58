/*
 * Declares the icon and container views of a chat-function cell and the ChatFunction bound to it.
 * A subclass supplies setItem, which stores the value that getItem returns.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.ChatFunction;

public abstract class ItemChatFunctionBinding extends ViewDataBinding {
  protected ChatFunction mItem;

  @NonNull
  public final ImageView chatFunctionImage;

  @NonNull
  public final ConstraintLayout chatFunctionItem;

  protected ItemChatFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatFunctionImage, ConstraintLayout chatFunctionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFunctionImage = chatFunctionImage;
    this.chatFunctionItem = chatFunctionItem;
  }

  public abstract void setItem(@Nullable ChatFunction item);

  /**
   * Returns null until setItem has been called.
   */
  @Nullable
  public ChatFunction getItem() {
    return mItem;
  }
}
