/*
 * Declares the injector type for MenuGroupDetailCompositionFragment; the type argument, not the
 * enclosing name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailCompositionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MenuGroupDetailCompositionFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMenuGroupDetailFragment$MenuGroupDetailCompositionFragmentSubcomponent extends AndroidInjector<MenuGroupDetailCompositionFragment> {
  /**
   * create binds the fragment so bindings in this subcomponent can use it.
   */
  interface Factory extends AndroidInjector.Factory<MenuGroupDetailCompositionFragment> {}
}
