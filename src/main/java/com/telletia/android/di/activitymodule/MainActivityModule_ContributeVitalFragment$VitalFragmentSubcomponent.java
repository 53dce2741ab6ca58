/*
 * Declares the dagger-android injector type for VitalFragment; inject fills that fragment's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.fragment.vital.VitalFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one VitalFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeVitalFragment$VitalFragmentSubcomponent extends AndroidInjector<VitalFragment> {
  /**
   * create binds the VitalFragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<VitalFragment> {}
}
