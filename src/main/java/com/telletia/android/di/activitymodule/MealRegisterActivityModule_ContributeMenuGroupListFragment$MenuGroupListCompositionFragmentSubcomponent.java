/*
 * Declares the injector type for MenuGroupListCompositionFragment; the type argument, not the
 * enclosing name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.menugroup.menugrouplist.MenuGroupListCompositionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MenuGroupListCompositionFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMenuGroupListFragment$MenuGroupListCompositionFragmentSubcomponent extends AndroidInjector<MenuGroupListCompositionFragment> {
  /**
   * create binds the fragment instance into this subcomponent's graph.
   */
  interface Factory extends AndroidInjector.Factory<MenuGroupListCompositionFragment> {}
}
