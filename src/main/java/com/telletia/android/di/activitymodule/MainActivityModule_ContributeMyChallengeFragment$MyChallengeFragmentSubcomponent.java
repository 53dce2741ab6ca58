package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.MyChallengeFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MyChallengeFragment; the type argument decides which
 * class this serves.
 */
public interface MainActivityModule_ContributeMyChallengeFragment$MyChallengeFragmentSubcomponent extends AndroidInjector<MyChallengeFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<MyChallengeFragment> {}
}
