/*
 * Turns an OcrService into an OcrRepository. get() resolves the stored provider and hands the
 * service through the static provideOcrServiceRepository to RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.OcrService;
import com.telletia.android.infra.repository.OcrRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOcrServiceRepositoryFactory implements Factory<OcrRepository> {
  private final Provider<OcrService> ocrServiceProvider;

  public RepositoryModule_ProvideOcrServiceRepositoryFactory(
      Provider<OcrService> ocrServiceProvider) {
    this.ocrServiceProvider = ocrServiceProvider;
  }

  @Override
  public OcrRepository get() {
    // Each call pulls the service again and asks the module for a repository; no result is cached
    // here.
    return provideOcrServiceRepository(ocrServiceProvider.get());
  }

  public static RepositoryModule_ProvideOcrServiceRepositoryFactory create(
      Provider<OcrService> ocrServiceProvider) {
    return new RepositoryModule_ProvideOcrServiceRepositoryFactory(ocrServiceProvider);
  }

  public static OcrRepository provideOcrServiceRepository(OcrService ocrService) {
    // If the module returns null, NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOcrServiceRepository(ocrService));
  }
}
