/*
 * Declares the injector type for MealMenuIngredientCompositionFragment under
 * MealRegisterActivityModule, separate from MainActivityModule's type for the same fragment.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.meal.MealMenuIngredientCompositionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MealMenuIngredientCompositionFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMealMenuIngredientCompositionFragment$MealMenuIngredientCompositionFragmentSubcomponent extends AndroidInjector<MealMenuIngredientCompositionFragment> {
  /**
   * create binds the fragment so bindings in this subcomponent can depend on that instance.
   */
  interface Factory extends AndroidInjector.Factory<MealMenuIngredientCompositionFragment> {}
}
