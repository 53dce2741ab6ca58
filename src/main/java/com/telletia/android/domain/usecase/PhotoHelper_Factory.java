/*
 * Dagger factory for PhotoHelper. get() asks the Context provider for a context on each call and
 * builds a new PhotoHelper with it.
 */
package com.telletia.android.domain.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoHelper_Factory implements Factory<PhotoHelper> {
  private final Provider<Context> contextProvider;

  public PhotoHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoHelper get() {
    return newInstance(contextProvider.get());
  }

  public static PhotoHelper_Factory create(Provider<Context> contextProvider) {
    return new PhotoHelper_Factory(contextProvider);
  }

  /**
   * Direct construction from a given Context, bypassing the provider.
   */
  public static PhotoHelper newInstance(Context context) {
    return new PhotoHelper(context);
  }
}
