package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.AchievementMessageFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one AchievementMessageFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeAchievementMessageFragment$AchievementMessageFragmentSubcomponent extends AndroidInjector<AchievementMessageFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<AchievementMessageFragment> {}
}
