/*
 * Produces a TermReviewRepository backed by a TermApiService. The service comes from a provider
 * read on each get() and is passed to RepositoryModule.INSTANCE.provideTermReviewRepository. A
 * null return there raises an exception rather than reaching callers.
 */
package com.telletia.android.di;

import com.telletia.android.term.data.api.TermApiService;
import com.telletia.android.term.data.repository.TermReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTermReviewRepositoryFactory implements Factory<TermReviewRepository> {
  private final Provider<TermApiService> termApiServiceProvider;

  public RepositoryModule_ProvideTermReviewRepositoryFactory(
      Provider<TermApiService> termApiServiceProvider) {
    this.termApiServiceProvider = termApiServiceProvider;
  }

  @Override
  public TermReviewRepository get() {
    return provideTermReviewRepository(termApiServiceProvider.get());
  }

  /**
   * Static entry that wires this factory, and the provider is stored without being read; nothing
   * is resolved until get() runs.
   */
  public static RepositoryModule_ProvideTermReviewRepositoryFactory create(
      Provider<TermApiService> termApiServiceProvider) {
    return new RepositoryModule_ProvideTermReviewRepositoryFactory(termApiServiceProvider);
  }

  public static TermReviewRepository provideTermReviewRepository(TermApiService termApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTermReviewRepository(termApiService));
  }
}
