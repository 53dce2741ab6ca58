/*
 * Provides a MainRouter from RouterModule.INSTANCE.provideMainRouter with no inputs; create()
 * returns one shared factory, while each get() asks the module afresh and rejects null.
 */
package com.telletia.android.di;

import com.telletia.android.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideMainRouterFactory implements Factory<MainRouter> {
  @Override
  public MainRouter get() {
    return provideMainRouter();
  }

  public static RouterModule_ProvideMainRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainRouter provideMainRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideMainRouter());
  }

  /**
   * Initialized lazily, on the first use of create().
   */
  private static final class InstanceHolder {
    private static final RouterModule_ProvideMainRouterFactory INSTANCE = new RouterModule_ProvideMainRouterFactory();
  }
}
