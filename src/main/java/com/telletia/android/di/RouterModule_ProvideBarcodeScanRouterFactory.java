/*
 * Hands out a BarcodeScanRouter with no dependencies, calling
 * RouterModule.INSTANCE.provideBarcodeScanRouter on each get() and throwing if it yields null.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideBarcodeScanRouterFactory implements Factory<BarcodeScanRouter> {
  @Override
  public BarcodeScanRouter get() {
    return provideBarcodeScanRouter();
  }

  public static RouterModule_ProvideBarcodeScanRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BarcodeScanRouter provideBarcodeScanRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideBarcodeScanRouter());
  }

  /**
   * Holds the single stateless factory returned by create(); it is built on first access to this
   * class.
   */
  private static final class InstanceHolder {
    private static final RouterModule_ProvideBarcodeScanRouterFactory INSTANCE = new RouterModule_ProvideBarcodeScanRouterFactory();
  }
}
