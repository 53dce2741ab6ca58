/*
 * Declares the dagger-android subcomponent type for LevelTopActivity; its inject method fills the
 * activity's injected members from the graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.menu.LevelTopActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one LevelTopActivity; its Factory builds the injector from that
 * instance.
 */
public interface LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent extends AndroidInjector<LevelTopActivity> {
  /**
   * create takes the activity itself and makes it available to this subcomponent's bindings.
   */
  interface Factory extends AndroidInjector.Factory<LevelTopActivity> {}
}
