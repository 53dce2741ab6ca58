/*
 * Dagger factory for FetchBarcodeMealUseCase. It resolves a BarcodeRepository from its provider on
 * each get() call and hands it to the use case constructor, so each call builds a fresh use case.
 */
package com.telletia.android.domain.usecase;

import com.telletia.android.infra.repository.BarcodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchBarcodeMealUseCase_Factory implements Factory<FetchBarcodeMealUseCase> {
  private final Provider<BarcodeRepository> barcodeRepositoryProvider;

  public FetchBarcodeMealUseCase_Factory(Provider<BarcodeRepository> barcodeRepositoryProvider) {
    this.barcodeRepositoryProvider = barcodeRepositoryProvider;
  }

  @Override
  public FetchBarcodeMealUseCase get() {
    return newInstance(barcodeRepositoryProvider.get());
  }

  /**
   * Wraps the provider only; nothing is resolved until get() is called.
   */
  public static FetchBarcodeMealUseCase_Factory create(
      Provider<BarcodeRepository> barcodeRepositoryProvider) {
    return new FetchBarcodeMealUseCase_Factory(barcodeRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already holds, without touching any
   * provider.
   */
  public static FetchBarcodeMealUseCase newInstance(BarcodeRepository barcodeRepository) {
    return new FetchBarcodeMealUseCase(barcodeRepository);
  }
}
