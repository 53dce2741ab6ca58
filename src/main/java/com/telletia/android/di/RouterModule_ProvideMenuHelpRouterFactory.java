/*
 * Supplies a MenuHelpRouter by calling RouterModule.INSTANCE.provideMenuHelpRouter on each get(),
 * with a null result turned into an exception rather than injected.
 */
package com.telletia.android.di;

import com.telletia.android.zendesk.MenuHelpRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideMenuHelpRouterFactory implements Factory<MenuHelpRouter> {
  @Override
  public MenuHelpRouter get() {
    return provideMenuHelpRouter();
  }

  public static RouterModule_ProvideMenuHelpRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuHelpRouter provideMenuHelpRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideMenuHelpRouter());
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final RouterModule_ProvideMenuHelpRouterFactory INSTANCE = new RouterModule_ProvideMenuHelpRouterFactory();
  }
}
