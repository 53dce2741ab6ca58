/*
 * Abstract data-binding base for the image_view_fragment layout that exposes its PhotoView; the
 * static inflate methods build the tree through ViewDataBinding and return the binding it creates
 * for that layout.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ImageViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imageView;

  /**
   * Subclasses pass in the PhotoView they located; the base stores it once, so imageView stays
   * fixed for the binding's life.
   */
  protected ImageViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ImageViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so this overload behaves like the four-argument one
    // called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageViewFragmentBinding>inflateInternal(inflater, R.layout.image_view_fragment, root, attachToRoot, component);
  }
}
