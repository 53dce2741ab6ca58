/*
 * Supplies a BarcodeRepository by looking up a BarcodeApiService and passing it to the barcode
 * method of RepositoryModule.INSTANCE. The result goes through the Dagger null check.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.BarcodeApiService;
import com.telletia.android.infra.repository.BarcodeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBarcodeRepositoryFactory implements Factory<BarcodeRepository> {
  private final Provider<BarcodeApiService> barcodeApiServiceProvider;

  public RepositoryModule_ProvideBarcodeRepositoryFactory(
      Provider<BarcodeApiService> barcodeApiServiceProvider) {
    this.barcodeApiServiceProvider = barcodeApiServiceProvider;
  }

  @Override
  public BarcodeRepository get() {
    return provideBarcodeRepository(barcodeApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideBarcodeRepositoryFactory create(
      Provider<BarcodeApiService> barcodeApiServiceProvider) {
    return new RepositoryModule_ProvideBarcodeRepositoryFactory(barcodeApiServiceProvider);
  }

  /**
   * get() reaches the module only through this method, and a null repository ends in
   * NullPointerException rather than an injected null.
   */
  public static BarcodeRepository provideBarcodeRepository(BarcodeApiService barcodeApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBarcodeRepository(barcodeApiService));
  }
}
