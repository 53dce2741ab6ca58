/*
 * Provides a NutritionBalanceReviewRouter from
 * RouterModule.INSTANCE.provideNutritionBalanceReviewRouter. No dependencies are needed, so
 * create() hands back one shared factory. get() calls the module each time and throws on null.
 */
package com.telletia.android.di;

import com.telletia.android.term.NutritionBalanceReviewRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideNutritionBalanceReviewRouterFactory implements Factory<NutritionBalanceReviewRouter> {
  @Override
  public NutritionBalanceReviewRouter get() {
    return provideNutritionBalanceReviewRouter();
  }

  public static RouterModule_ProvideNutritionBalanceReviewRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NutritionBalanceReviewRouter provideNutritionBalanceReviewRouter() {
    return Preconditions.checkNotNullFromProvides(RouterModule.INSTANCE.provideNutritionBalanceReviewRouter());
  }

  /**
   * The nested class is initialized only when create() first reads INSTANCE, so the factory exists
   * only once it is requested.
   */
  private static final class InstanceHolder {
    private static final RouterModule_ProvideNutritionBalanceReviewRouterFactory INSTANCE = new RouterModule_ProvideNutritionBalanceReviewRouterFactory();
  }
}
