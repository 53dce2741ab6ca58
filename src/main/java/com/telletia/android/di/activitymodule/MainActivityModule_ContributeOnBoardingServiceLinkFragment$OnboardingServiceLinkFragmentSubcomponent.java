/*
 * Declares the dagger-android injector type for OnboardingServiceLinkFragment; inject fills that
 * fragment's @Inject members from the graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.onboarding.OnboardingServiceLinkFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one OnboardingServiceLinkFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeOnBoardingServiceLinkFragment$OnboardingServiceLinkFragmentSubcomponent extends AndroidInjector<OnboardingServiceLinkFragment> {
  /**
   * create binds the fragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<OnboardingServiceLinkFragment> {}
}
