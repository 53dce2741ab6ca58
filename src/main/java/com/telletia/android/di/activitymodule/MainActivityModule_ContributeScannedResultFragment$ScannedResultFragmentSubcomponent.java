/*
 * Declares the injector type for ScannedResultFragment under MainActivityModule;
 * MealRegisterActivityModule declares its own separate type for this fragment.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.barcode.ScannedResultFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ScannedResultFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeScannedResultFragment$ScannedResultFragmentSubcomponent extends AndroidInjector<ScannedResultFragment> {
  /**
   * create binds the fragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<ScannedResultFragment> {}
}
