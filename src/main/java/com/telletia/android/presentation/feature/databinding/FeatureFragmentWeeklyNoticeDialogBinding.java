/*
 * Abstract data binding for the weekly notice dialog that exposes its one ComposeView; a subclass
 * finds that view and passes it in with the component, root and observed-field count.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class FeatureFragmentWeeklyNoticeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  protected FeatureFragmentWeeklyNoticeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }
}
