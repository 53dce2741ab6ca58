/*
 * Abstract binding for the photo gallery layout that exposes its photos RecyclerView and a
 * PhotoGalleryViewModel variable. The static inflate methods inflate
 * R.layout.fragment_photo_gallery through the data binding library, which returns the concrete
 * binding for that layout.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.photo.PhotoGalleryViewModel;

public abstract class FragmentPhotoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView photos;

  /**
   * Holds the last value passed to setViewModel, and the subclass assigns it there.
   */
  protected PhotoGalleryViewModel mViewModel;

  protected FragmentPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView photos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photos = photos;
  }

  public abstract void setViewModel(@Nullable PhotoGalleryViewModel viewModel);

  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that was registered with DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the data binding library maps this layout resource to this binding
    // type.
    return (FragmentPhotoGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_gallery,
        root, attachToRoot, component);
  }
}
