package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengeActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengeActivity; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent extends AndroidInjector<ChallengeActivity> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengeActivity> {}
}
