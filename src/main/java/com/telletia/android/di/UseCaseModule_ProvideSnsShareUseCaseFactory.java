/*
 * Supplies SnsShareUseCase objects to Dagger by resolving a SnsShareRepository from its provider
 * and handing it to UseCaseModule.INSTANCE.provideSnsShareUseCase.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.SnsShareUseCase;
import com.telletia.android.infra.repository.SnsShareRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSnsShareUseCaseFactory implements Factory<SnsShareUseCase> {
  private final Provider<SnsShareRepository> snsShareRepositoryProvider;

  public UseCaseModule_ProvideSnsShareUseCaseFactory(
      Provider<SnsShareRepository> snsShareRepositoryProvider) {
    this.snsShareRepositoryProvider = snsShareRepositoryProvider;
  }

  @Override
  public SnsShareUseCase get() {
    // The repository provider is called on every get(), and this class stores neither it nor the
    // use case.
    return provideSnsShareUseCase(snsShareRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSnsShareUseCaseFactory create(
      Provider<SnsShareRepository> snsShareRepositoryProvider) {
    return new UseCaseModule_ProvideSnsShareUseCaseFactory(snsShareRepositoryProvider);
  }

  public static SnsShareUseCase provideSnsShareUseCase(SnsShareRepository snsShareRepository) {
    // This throws instead of returning null if the module method yields null, so a missing binding
    // fails at injection time.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideSnsShareUseCase(snsShareRepository));
  }
}
