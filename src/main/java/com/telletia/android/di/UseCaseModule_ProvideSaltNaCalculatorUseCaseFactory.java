/*
 * Supplies SaltNaCalculatorUseCase objects straight from UseCaseModule.INSTANCE. The module method
 * takes no dependencies, so a single shared factory instance serves every caller.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideSaltNaCalculatorUseCaseFactory implements Factory<SaltNaCalculatorUseCase> {
  @Override
  public SaltNaCalculatorUseCase get() {
    return provideSaltNaCalculatorUseCase();
  }

  public static UseCaseModule_ProvideSaltNaCalculatorUseCaseFactory create() {
    // This returns the same holder instance every time instead of allocating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static SaltNaCalculatorUseCase provideSaltNaCalculatorUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSaltNaCalculatorUseCase());
  }

  /**
   * The JVM initialises this nested class only on first access to INSTANCE, which gives a lazy
   * single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideSaltNaCalculatorUseCaseFactory INSTANCE = new UseCaseModule_ProvideSaltNaCalculatorUseCaseFactory();
  }
}
