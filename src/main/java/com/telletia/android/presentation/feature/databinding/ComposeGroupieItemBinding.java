/*
 * Data-binding base type for the compose_groupie_item layout, exposing its single ComposeView. The
 * concrete subclass maps the views. bind resolves an already-inflated view to this type through
 * the layout ID.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;

public abstract class ComposeGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected ComposeGroupieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public static ComposeGroupieItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which stays null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComposeGroupieItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ComposeGroupieItemBinding)bind(component, view, R.layout.compose_groupie_item);
  }
}
