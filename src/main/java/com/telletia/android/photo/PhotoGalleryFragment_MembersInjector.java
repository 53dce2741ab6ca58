/*
 * Sets PhotoGalleryFragment's viewModelFactory and photoHelper fields from outside the fragment.
 * Each static method assigns one field, so both must be called to fill the fragment.
 */
package com.telletia.android.photo;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.domain.usecase.PhotoHelper;

public final class PhotoGalleryFragment_MembersInjector {
  public static void injectViewModelFactory(PhotoGalleryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPhotoHelper(PhotoGalleryFragment instance, PhotoHelper photoHelper) {
    instance.photoHelper = photoHelper;
  }
}
