/*
 * Declares the data binding type for the empty my menu item layout and exposes its single label;
 * the concrete subclass maps the views and passes the label up.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyMyMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMyMenuLabel;

  protected EmptyMyMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMyMenuLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMyMenuLabel = emptyMyMenuLabel;
  }
}
