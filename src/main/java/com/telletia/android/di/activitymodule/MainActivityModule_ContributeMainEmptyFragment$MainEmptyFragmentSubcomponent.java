/*
 * Declares the dagger-android injector type for MainEmptyFragment; inject fills that fragment's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.main.MainEmptyFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MainEmptyFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeMainEmptyFragment$MainEmptyFragmentSubcomponent extends AndroidInjector<MainEmptyFragment> {
  /**
   * create binds the MainEmptyFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MainEmptyFragment> {}
}
