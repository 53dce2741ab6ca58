/*
 * Supplies ImageAnalysisResultActivityViewModel, which needs no dependencies. create returns one
 * shared factory, while get and newInstance build a new ViewModel on each call.
 */
package com.telletia.android.image;

import dagger.internal.Factory;

public final class ImageAnalysisResultActivityViewModel_Factory implements Factory<ImageAnalysisResultActivityViewModel> {
  @Override
  public ImageAnalysisResultActivityViewModel get() {
    return newInstance();
  }

  public static ImageAnalysisResultActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageAnalysisResultActivityViewModel newInstance() {
    return new ImageAnalysisResultActivityViewModel();
  }

  /**
   * The holder defers building the shared factory until create first runs. JVM class
   * initialization yields one instance even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final ImageAnalysisResultActivityViewModel_Factory INSTANCE = new ImageAnalysisResultActivityViewModel_Factory();
  }
}
