/*
 * Declares the dagger-android injector type for GoalFragment, filling its @Inject members on
 * inject.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.goal.GoalFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one GoalFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeGoalFragment$GoalFragmentSubcomponent extends AndroidInjector<GoalFragment> {
  /**
   * create binds the GoalFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<GoalFragment> {}
}
