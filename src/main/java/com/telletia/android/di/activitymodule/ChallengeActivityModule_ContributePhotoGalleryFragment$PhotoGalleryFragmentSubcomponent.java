package com.telletia.android.di.activitymodule;

import com.telletia.android.photo.PhotoGalleryFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one PhotoGalleryFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributePhotoGalleryFragment$PhotoGalleryFragmentSubcomponent extends AndroidInjector<PhotoGalleryFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<PhotoGalleryFragment> {}
}
