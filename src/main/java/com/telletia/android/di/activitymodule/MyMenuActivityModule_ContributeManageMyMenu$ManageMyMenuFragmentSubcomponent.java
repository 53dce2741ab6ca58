/*
 * Declares the injector type for ManageMyMenuFragment; the type argument, not the enclosing name,
 * decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.mymenu.ManageMyMenuFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ManageMyMenuFragment; its Factory builds the injector from that
 * instance.
 */
public interface MyMenuActivityModule_ContributeManageMyMenu$ManageMyMenuFragmentSubcomponent extends AndroidInjector<ManageMyMenuFragment> {
  /**
   * create binds the ManageMyMenuFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<ManageMyMenuFragment> {}
}
