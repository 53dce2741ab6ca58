/*
 * Declares the dagger-android injector type for PfcEditFragment; inject fills that fragment's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.goal.PfcEditFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one PfcEditFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributePfcEditFragment$PfcEditFragmentSubcomponent extends AndroidInjector<PfcEditFragment> {
  /**
   * create binds the PfcEditFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<PfcEditFragment> {}
}
