/*
 * Declares the dagger-android injector type for MealOtherFragment; inject fills that fragment's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.register.MealOtherFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealOtherFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMealOtherFragment$MealOtherFragmentSubcomponent extends AndroidInjector<MealOtherFragment> {
  /**
   * create binds the MealOtherFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MealOtherFragment> {}
}
