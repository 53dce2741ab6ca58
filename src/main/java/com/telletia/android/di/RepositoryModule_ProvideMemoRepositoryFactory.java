/*
 * Produces a MemoRepository from a MemoApiService. The constructor holds it as a provider, and
 * get() resolves it before calling RepositoryModule.INSTANCE through the static
 * provideMemoRepository.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MemoApiService;
import com.telletia.android.infra.repository.MemoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMemoRepositoryFactory implements Factory<MemoRepository> {
  private final Provider<MemoApiService> memoApiServiceProvider;

  public RepositoryModule_ProvideMemoRepositoryFactory(
      Provider<MemoApiService> memoApiServiceProvider) {
    this.memoApiServiceProvider = memoApiServiceProvider;
  }

  @Override
  public MemoRepository get() {
    // Nothing is cached, so each call asks the provider and the module again.
    return provideMemoRepository(memoApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideMemoRepositoryFactory create(
      Provider<MemoApiService> memoApiServiceProvider) {
    return new RepositoryModule_ProvideMemoRepositoryFactory(memoApiServiceProvider);
  }

  public static MemoRepository provideMemoRepository(MemoApiService memoApiService) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMemoRepository(memoApiService));
  }
}
