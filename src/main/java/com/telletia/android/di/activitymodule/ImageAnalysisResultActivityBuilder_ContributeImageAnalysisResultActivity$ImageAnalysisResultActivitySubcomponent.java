/*
 * Declares the injector for a single ImageAnalysisResultActivity: AndroidInjector.Factory's create
 * takes that activity and returns this injector, whose inject then fills the activity's fields.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.image.ImageAnalysisResultActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ImageAnalysisResultActivity; its Factory builds the injector from that
 * instance.
 */
public interface ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent extends AndroidInjector<ImageAnalysisResultActivity> {
  interface Factory extends AndroidInjector.Factory<ImageAnalysisResultActivity> {}
}
