/*
 * Declares the views of a chat message row and the Message bound to it. The views are two
 * RoundedImageViews (the picture and the user icon), two ConstraintLayouts and three TextViews.
 * The constructor passes the root and field count to the data-binding base class and stores each
 * child view.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.chat.view.Message;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemMessageBinding extends ViewDataBinding {
  /**
   * Holds the value from the latest setItem; getItem returns it without copying.
   */
  protected Message mItem;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ConstraintLayout messageItem;

  @NonNull
  public final TextView myMessageDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedImageView userIcon;

  @NonNull
  public final TextView yourMessage;

  /**
   * Views arrive in a fixed order: image, messageContainer, messageItem, myMessageDate, name,
   * userIcon, yourMessage. A caller that swaps two views of the same type would bind them to the
   * wrong fields.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, ConstraintLayout messageContainer, ConstraintLayout messageItem,
      TextView myMessageDate, TextView name, RoundedImageView userIcon, TextView yourMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.messageContainer = messageContainer;
    this.messageItem = messageItem;
    this.myMessageDate = myMessageDate;
    this.name = name;
    this.userIcon = userIcon;
    this.yourMessage = yourMessage;
  }

  /**
   * An implementation must store the message in mItem and arrange a rebind so that the row shows
   * it.
   */
  public abstract void setItem(@Nullable Message item);

  /**
   * Returns null until setItem has been called with a message.
   */
  @Nullable
  public Message getItem() {
    return mItem;
  }
}
