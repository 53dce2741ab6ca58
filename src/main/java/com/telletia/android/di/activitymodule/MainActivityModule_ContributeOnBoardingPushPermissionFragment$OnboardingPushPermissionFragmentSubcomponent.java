/*
 * Declares the dagger-android injector type for OnboardingPushPermissionFragment; inject fills
 * that fragment's @Inject members from this subcomponent.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.onboarding.OnboardingPushPermissionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one OnboardingPushPermissionFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeOnBoardingPushPermissionFragment$OnboardingPushPermissionFragmentSubcomponent extends AndroidInjector<OnboardingPushPermissionFragment> {
  /**
   * create binds the fragment instance so bindings here can use it.
   */
  interface Factory extends AndroidInjector.Factory<OnboardingPushPermissionFragment> {}
}
