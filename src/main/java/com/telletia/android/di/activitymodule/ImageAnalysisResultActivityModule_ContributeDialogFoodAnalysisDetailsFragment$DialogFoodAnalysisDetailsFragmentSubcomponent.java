/*
 * Declares the dagger-android injector type for DialogFoodAnalysisDetailsFragment; calling inject
 * fills that fragment's @Inject members from this subcomponent's graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.image.DialogFoodAnalysisDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one DialogFoodAnalysisDetailsFragment; its Factory builds the injector
 * from that instance.
 */
public interface ImageAnalysisResultActivityModule_ContributeDialogFoodAnalysisDetailsFragment$DialogFoodAnalysisDetailsFragmentSubcomponent extends AndroidInjector<DialogFoodAnalysisDetailsFragment> {
  /**
   * create binds the given fragment into the subcomponent, so bindings here may depend on that
   * same instance.
   */
  interface Factory extends AndroidInjector.Factory<DialogFoodAnalysisDetailsFragment> {}
}
