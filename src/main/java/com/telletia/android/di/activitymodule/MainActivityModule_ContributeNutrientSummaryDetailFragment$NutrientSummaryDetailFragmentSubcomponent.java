/*
 * Declares the dagger-android injector type for NutrientSummaryDetailFragment; inject fills that
 * fragment's @Inject members from the graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.meal.summary.NutrientSummaryDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one NutrientSummaryDetailFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeNutrientSummaryDetailFragment$NutrientSummaryDetailFragmentSubcomponent extends AndroidInjector<NutrientSummaryDetailFragment> {
  /**
   * create binds the fragment instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<NutrientSummaryDetailFragment> {}
}
