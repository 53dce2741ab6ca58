/*
 * Declares the dagger-android injector type for ReviewDialogFragment; inject fills that dialog's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.review.ReviewDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ReviewDialogFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeReviewDialogFragment$ReviewDialogFragmentSubcomponent extends AndroidInjector<ReviewDialogFragment> {
  /**
   * create binds the ReviewDialogFragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<ReviewDialogFragment> {}
}
