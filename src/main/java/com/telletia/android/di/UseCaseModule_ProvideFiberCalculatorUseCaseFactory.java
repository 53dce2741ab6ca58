/*
 * Supplies FiberCalculatorUseCase, which needs no dependencies, so a single shared factory
 * instance serves every request and get() simply asks UseCaseModule for the use case.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.FiberCalculatorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvideFiberCalculatorUseCaseFactory implements Factory<FiberCalculatorUseCase> {
  @Override
  public FiberCalculatorUseCase get() {
    return provideFiberCalculatorUseCase();
  }

  public static UseCaseModule_ProvideFiberCalculatorUseCaseFactory create() {
    // Always returns the same factory, held in a nested holder class that the JVM initialises only
    // on first use.
    return InstanceHolder.INSTANCE;
  }

  public static FiberCalculatorUseCase provideFiberCalculatorUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideFiberCalculatorUseCase());
  }

  /**
   * Holder class: INSTANCE is created lazily, and class initialisation makes that creation
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final UseCaseModule_ProvideFiberCalculatorUseCaseFactory INSTANCE = new UseCaseModule_ProvideFiberCalculatorUseCaseFactory();
  }
}
