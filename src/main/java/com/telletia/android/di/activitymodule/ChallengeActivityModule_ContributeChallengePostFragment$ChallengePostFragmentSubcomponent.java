package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengePostFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengePostFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChallengePostFragment$ChallengePostFragmentSubcomponent extends AndroidInjector<ChallengePostFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengePostFragment> {}
}
