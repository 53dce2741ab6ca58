/*
 * Supplies a TelletiaWebViewRouter through RouterModule.INSTANCE.provideTelletiaWebViewRouter with
 * no inputs; each get() asks the module again, and a null result throws.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.webview.TelletiaWebViewRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideTelletiaWebViewRouterFactory implements Factory<TelletiaWebViewRouter> {
  @Override
  public TelletiaWebViewRouter get() {
    return provideTelletiaWebViewRouter();
  }

  /**
   * Always the same factory object, built once by the holder class below.
   */
  public static RouterModule_ProvideTelletiaWebViewRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TelletiaWebViewRouter provideTelletiaWebViewRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideTelletiaWebViewRouter());
  }

  private static final class InstanceHolder {
    private static final RouterModule_ProvideTelletiaWebViewRouterFactory INSTANCE = new RouterModule_ProvideTelletiaWebViewRouterFactory();
  }
}
