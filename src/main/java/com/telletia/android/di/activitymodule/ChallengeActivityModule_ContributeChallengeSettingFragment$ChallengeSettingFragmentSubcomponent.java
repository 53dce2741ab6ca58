package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ChallengeSettingFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ChallengeSettingFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeChallengeSettingFragment$ChallengeSettingFragmentSubcomponent extends AndroidInjector<ChallengeSettingFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ChallengeSettingFragment> {}
}
