package com.telletia.android.di.activitymodule;

import com.telletia.android.challenge.view.ReportFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ReportFragment; the type argument decides which
 * class this serves.
 */
public interface ChallengeActivityModule_ContributeReportFragment$ReportFragmentSubcomponent extends AndroidInjector<ReportFragment> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<ReportFragment> {}
}
