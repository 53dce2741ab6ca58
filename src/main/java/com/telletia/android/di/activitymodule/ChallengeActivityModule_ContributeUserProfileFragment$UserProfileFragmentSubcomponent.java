package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.UserProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one UserProfileFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeUserProfileFragment$UserProfileFragmentSubcomponent extends AndroidInjector<UserProfileFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<UserProfileFragment> {}
}
