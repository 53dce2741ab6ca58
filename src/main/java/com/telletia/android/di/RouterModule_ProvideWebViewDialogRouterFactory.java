/*
 * Provides a WebViewDialogRouter by delegating to RouterModule.INSTANCE.provideWebViewDialogRouter
 * on every get(), turning a null module result into an exception.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.webviewdialog.round.WebViewDialogRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideWebViewDialogRouterFactory implements Factory<WebViewDialogRouter> {
  @Override
  public WebViewDialogRouter get() {
    return provideWebViewDialogRouter();
  }

  public static RouterModule_ProvideWebViewDialogRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewDialogRouter provideWebViewDialogRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideWebViewDialogRouter());
  }

  /**
   * Lazy holder for the single shared factory. The factory has no state, so sharing it between
   * components does not change what get() returns.
   */
  private static final class InstanceHolder {
    private static final RouterModule_ProvideWebViewDialogRouterFactory INSTANCE = new RouterModule_ProvideWebViewDialogRouterFactory();
  }
}
