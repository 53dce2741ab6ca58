/*
 * Abstract data-binding class for the stamp_fragment layout: a RecyclerView of stamp images, a
 * ProgressBar and the StampViewModel they are bound to. The concrete subclass assigns the views
 * once through the constructor and implements setViewModel. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns its concrete binding.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.chat.viewmodel.StampViewModel;

public abstract class StampFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView stampImages;

  @NonNull
  public final ProgressBar stampProgress;

  /**
   * Holds the model last passed to setViewModel and is null until one is given; executeBindings
   * reads it.
   */
  protected StampViewModel mViewModel;

  protected StampFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView stampImages, ProgressBar stampProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stampImages = stampImages;
    this.stampProgress = stampProgress;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind rather than updating views
   * at once.
   */
  public abstract void setViewModel(@Nullable StampViewModel viewModel);

  @Nullable
  public StampViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not use the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StampFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StampFragmentBinding>inflateInternal(inflater, R.layout.stamp_fragment, root, attachToRoot, component);
  }
}
