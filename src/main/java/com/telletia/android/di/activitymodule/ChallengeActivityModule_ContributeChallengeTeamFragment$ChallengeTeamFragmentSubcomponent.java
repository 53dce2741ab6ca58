package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengeTeamFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengeTeamFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChallengeTeamFragment$ChallengeTeamFragmentSubcomponent extends AndroidInjector<ChallengeTeamFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengeTeamFragment> {}
}
