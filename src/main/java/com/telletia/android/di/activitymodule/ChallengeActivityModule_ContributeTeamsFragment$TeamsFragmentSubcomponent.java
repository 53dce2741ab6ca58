package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.TeamsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one TeamsFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeTeamsFragment$TeamsFragmentSubcomponent extends AndroidInjector<TeamsFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<TeamsFragment> {}
}
