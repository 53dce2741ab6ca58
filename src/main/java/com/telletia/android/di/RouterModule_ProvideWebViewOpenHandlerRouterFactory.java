/*
 * Provides a WebViewOpenHandlerRouter from RouterModule.INSTANCE.provideWebViewOpenHandlerRouter
 * with no dependencies; get() delegates each time and rejects a null result.
 */
package com.telletia.android.di;

import com.telletia.android.router.WebViewOpenHandlerRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideWebViewOpenHandlerRouterFactory implements Factory<WebViewOpenHandlerRouter> {
  @Override
  public WebViewOpenHandlerRouter get() {
    return provideWebViewOpenHandlerRouter();
  }

  /**
   * Returns the holder's single instance, created on the first call and reused by every later one.
   */
  public static RouterModule_ProvideWebViewOpenHandlerRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewOpenHandlerRouter provideWebViewOpenHandlerRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideWebViewOpenHandlerRouter());
  }

  private static final class InstanceHolder {
    private static final RouterModule_ProvideWebViewOpenHandlerRouterFactory INSTANCE = new RouterModule_ProvideWebViewOpenHandlerRouterFactory();
  }
}
