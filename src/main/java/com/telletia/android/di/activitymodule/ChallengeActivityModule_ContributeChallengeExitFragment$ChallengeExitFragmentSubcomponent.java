package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengeExitFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengeExitFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChallengeExitFragment$ChallengeExitFragmentSubcomponent extends AndroidInjector<ChallengeExitFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengeExitFragment> {}
}
