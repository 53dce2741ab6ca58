/*
 * Declares the dagger-android injector type for DebugMenuFragment; inject fills that fragment's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.debugmenu.DebugMenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one DebugMenuFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeDebugMenuFragment$DebugMenuFragmentSubcomponent extends AndroidInjector<DebugMenuFragment> {
  /**
   * create binds the DebugMenuFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<DebugMenuFragment> {}
}
