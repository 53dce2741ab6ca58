package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengeJoinFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengeJoinFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChallengeJoinFragment$ChallengeJoinFragmentSubcomponent extends AndroidInjector<ChallengeJoinFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengeJoinFragment> {}
}
