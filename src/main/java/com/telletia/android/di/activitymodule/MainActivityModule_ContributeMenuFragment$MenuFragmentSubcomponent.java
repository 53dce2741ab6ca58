/*
 * Declares the dagger-android injector type for MenuFragment, filling its @Inject members on
 * inject.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.menu.MenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MenuFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeMenuFragment$MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
  /**
   * create binds the MenuFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<MenuFragment> {}
}
