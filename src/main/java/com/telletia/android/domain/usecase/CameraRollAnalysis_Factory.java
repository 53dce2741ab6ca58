/*
 * Dagger factory for CameraRollAnalysis. get() pulls a PhotoHelper from the provider on every call
 * and passes it to the constructor, so each call yields a new instance built with whatever the
 * provider returns.
 */
package com.telletia.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraRollAnalysis_Factory implements Factory<CameraRollAnalysis> {
  private final Provider<PhotoHelper> photoHelperProvider;

  public CameraRollAnalysis_Factory(Provider<PhotoHelper> photoHelperProvider) {
    this.photoHelperProvider = photoHelperProvider;
  }

  @Override
  public CameraRollAnalysis get() {
    return newInstance(photoHelperProvider.get());
  }

  public static CameraRollAnalysis_Factory create(Provider<PhotoHelper> photoHelperProvider) {
    return new CameraRollAnalysis_Factory(photoHelperProvider);
  }

  /**
   * Builds the use case directly from a given PhotoHelper, skipping the provider.
   */
  public static CameraRollAnalysis newInstance(PhotoHelper photoHelper) {
    return new CameraRollAnalysis(photoHelper);
  }
}
