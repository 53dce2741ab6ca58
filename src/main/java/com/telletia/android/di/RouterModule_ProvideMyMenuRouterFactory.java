/*
 * Exposes RouterModule.INSTANCE.provideMyMenuRouter as a Dagger factory of ManageMyMenuRouter. The
 * factory needs no inputs, so one shared instance serves every create() call, and each get()
 * checks the module's result for null.
 */
package com.telletia.android.di;

import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideMyMenuRouterFactory implements Factory<ManageMyMenuRouter> {
  @Override
  public ManageMyMenuRouter get() {
    return provideMyMenuRouter();
  }

  public static RouterModule_ProvideMyMenuRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Direct static path with the same null check.
   */
  public static ManageMyMenuRouter provideMyMenuRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideMyMenuRouter());
  }

  private static final class InstanceHolder {
    private static final RouterModule_ProvideMyMenuRouterFactory INSTANCE = new RouterModule_ProvideMyMenuRouterFactory();
  }
}
