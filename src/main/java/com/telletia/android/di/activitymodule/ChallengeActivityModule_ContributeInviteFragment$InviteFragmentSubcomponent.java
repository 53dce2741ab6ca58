package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.InviteFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one InviteFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeInviteFragment$InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<InviteFragment> {}
}
