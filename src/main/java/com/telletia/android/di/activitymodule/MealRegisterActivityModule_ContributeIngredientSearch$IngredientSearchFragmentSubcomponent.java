/*
 * Declares the injector type for IngredientSearchFragment under MealRegisterActivityModule,
 * separate from the types MainActivityModule and MyMenuActivityModule declare.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.search.IngredientSearchFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one IngredientSearchFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeIngredientSearch$IngredientSearchFragmentSubcomponent extends AndroidInjector<IngredientSearchFragment> {
  /**
   * create binds the fragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<IngredientSearchFragment> {}
}
