package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.AchievementConditionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one AchievementConditionFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeAchievementConditionFragment$AchievementConditionFragmentSubcomponent extends AndroidInjector<AchievementConditionFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<AchievementConditionFragment> {}
}
