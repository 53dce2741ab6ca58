/*
 * Declares the injector type for VitalWeightBfpFragment; the type argument, not the enclosing
 * name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.vital.VitalWeightBfpFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one VitalWeightBfpFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeVitalWightBfpFragment$VitalWeightBfpFragmentSubcomponent extends AndroidInjector<VitalWeightBfpFragment> {
  /**
   * create binds the VitalWeightBfpFragment instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<VitalWeightBfpFragment> {}
}
