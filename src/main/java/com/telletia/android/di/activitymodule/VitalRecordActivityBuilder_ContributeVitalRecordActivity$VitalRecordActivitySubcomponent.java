/*
 * Dagger subcomponent that injects a VitalRecordActivity; its nested Factory builds the injector
 * from the activity instance being injected.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.anthropometric.vital.VitalRecordActivity;

import dagger.android.AndroidInjector;

public interface VitalRecordActivityBuilder_ContributeVitalRecordActivity$VitalRecordActivitySubcomponent extends AndroidInjector<VitalRecordActivity> {
  interface Factory extends AndroidInjector.Factory<VitalRecordActivity> {}
}
