/*
 * Declares the injector type for DialogOnboardingFragment; the type argument, not the enclosing
 * name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.dialog.DialogOnboardingFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one DialogOnboardingFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeOnBoardingFragment$DialogOnboardingFragmentSubcomponent extends AndroidInjector<DialogOnboardingFragment> {
  /**
   * create binds the dialog fragment into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<DialogOnboardingFragment> {}
}
