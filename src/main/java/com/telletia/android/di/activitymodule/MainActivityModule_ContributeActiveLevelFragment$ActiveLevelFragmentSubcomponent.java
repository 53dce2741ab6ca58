/*
 * Declares the dagger-android injector type for ActiveLevelFragment; inject fills the fragment's
 * @Inject members from this subcomponent's graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.activelevel.ActiveLevelFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ActiveLevelFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeActiveLevelFragment$ActiveLevelFragmentSubcomponent extends AndroidInjector<ActiveLevelFragment> {
  /**
   * create binds the fragment instance so bindings in this subcomponent can use it.
   */
  interface Factory extends AndroidInjector.Factory<ActiveLevelFragment> {}
}
