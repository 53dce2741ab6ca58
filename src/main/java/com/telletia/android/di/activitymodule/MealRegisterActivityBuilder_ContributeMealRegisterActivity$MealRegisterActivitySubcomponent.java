/*
 * Declares the dagger-android injector type for MealRegisterActivity; inject fills the activity's
 * @Inject members from this subcomponent's graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealRegisterActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealRegisterActivity; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent extends AndroidInjector<MealRegisterActivity> {
  /**
   * create binds the activity instance so bindings here can depend on it.
   */
  interface Factory extends AndroidInjector.Factory<MealRegisterActivity> {}
}
