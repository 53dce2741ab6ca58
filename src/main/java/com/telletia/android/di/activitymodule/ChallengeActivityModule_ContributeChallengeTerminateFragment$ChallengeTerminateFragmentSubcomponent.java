package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengeTerminateFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengeTerminateFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChallengeTerminateFragment$ChallengeTerminateFragmentSubcomponent extends AndroidInjector<ChallengeTerminateFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengeTerminateFragment> {}
}
