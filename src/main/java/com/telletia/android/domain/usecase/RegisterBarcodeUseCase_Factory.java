/*
 * Dagger factory for RegisterBarcodeUseCase. get() requests a BarcodeRepository from the provider
 * on every call and constructs a fresh use case with it, so each call returns a separate object.
 */
package com.telletia.android.domain.usecase;

import com.telletia.android.infra.repository.BarcodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterBarcodeUseCase_Factory implements Factory<RegisterBarcodeUseCase> {
  private final Provider<BarcodeRepository> barcodeRepositoryProvider;

  public RegisterBarcodeUseCase_Factory(Provider<BarcodeRepository> barcodeRepositoryProvider) {
    this.barcodeRepositoryProvider = barcodeRepositoryProvider;
  }

  @Override
  public RegisterBarcodeUseCase get() {
    return newInstance(barcodeRepositoryProvider.get());
  }

  /**
   * Holds the provider only; the repository is not requested until get() is called.
   */
  public static RegisterBarcodeUseCase_Factory create(
      Provider<BarcodeRepository> barcodeRepositoryProvider) {
    return new RegisterBarcodeUseCase_Factory(barcodeRepositoryProvider);
  }

  /**
   * Creates the use case from an already obtained BarcodeRepository, without any provider lookup.
   */
  public static RegisterBarcodeUseCase newInstance(BarcodeRepository barcodeRepository) {
    return new RegisterBarcodeUseCase(barcodeRepository);
  }
}
