/*
 * Supplies SugarCalculatorUseCase objects from UseCaseModule.INSTANCE with no inputs. Because the
 * factory has no state, one instance held in a nested class is shared by all callers.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.SugarCalculatorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideSugarCalculatorUseCaseFactory implements Factory<SugarCalculatorUseCase> {
  @Override
  public SugarCalculatorUseCase get() {
    return provideSugarCalculatorUseCase();
  }

  public static UseCaseModule_ProvideSugarCalculatorUseCaseFactory create() {
    // The same instance is returned on every call. It is created the first time the holder class
    // is touched.
    return InstanceHolder.INSTANCE;
  }

  public static SugarCalculatorUseCase provideSugarCalculatorUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSugarCalculatorUseCase());
  }

  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideSugarCalculatorUseCaseFactory INSTANCE = new UseCaseModule_ProvideSugarCalculatorUseCaseFactory();
  }
}
