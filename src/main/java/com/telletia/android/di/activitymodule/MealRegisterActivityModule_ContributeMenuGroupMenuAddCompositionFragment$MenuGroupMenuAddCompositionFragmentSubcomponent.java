/*
 * Declares the dagger-android injector type for MenuGroupMenuAddCompositionFragment; inject fills
 * that fragment's @Inject members from this subcomponent's graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.menugroup.addmenu.MenuGroupMenuAddCompositionFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MenuGroupMenuAddCompositionFragment; its Factory builds the injector from that
 * instance.
 */
public interface MealRegisterActivityModule_ContributeMenuGroupMenuAddCompositionFragment$MenuGroupMenuAddCompositionFragmentSubcomponent extends AndroidInjector<MenuGroupMenuAddCompositionFragment> {
  /**
   * create binds the fragment so bindings here can depend on that instance.
   */
  interface Factory extends AndroidInjector.Factory<MenuGroupMenuAddCompositionFragment> {}
}
