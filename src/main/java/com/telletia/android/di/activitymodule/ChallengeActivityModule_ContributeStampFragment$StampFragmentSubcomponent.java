package com.telletia.android.di.activitymodule;

import com.telletia.android.chat.view.StampFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one StampFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeStampFragment$StampFragmentSubcomponent extends AndroidInjector<StampFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<StampFragment> {}
}
