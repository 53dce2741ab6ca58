/*
 * Provides a MealRegisterRouter without dependencies: each get() calls
 * RouterModule.INSTANCE.provideMealRegisterRouter and throws if the result is null.
 */
package com.telletia.android.di;

import com.telletia.android.router.MealRegisterRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideMealRegisterRouterFactory implements Factory<MealRegisterRouter> {
  @Override
  public MealRegisterRouter get() {
    return provideMealRegisterRouter();
  }

  /**
   * Returns the same holder-built factory every time; one instance is enough because the factory
   * has no fields.
   */
  public static RouterModule_ProvideMealRegisterRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MealRegisterRouter provideMealRegisterRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideMealRegisterRouter());
  }

  private static final class InstanceHolder {
    private static final RouterModule_ProvideMealRegisterRouterFactory INSTANCE = new RouterModule_ProvideMealRegisterRouterFactory();
  }
}
