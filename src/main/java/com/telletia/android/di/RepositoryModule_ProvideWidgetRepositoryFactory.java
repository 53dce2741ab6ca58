/*
 * Produces a WidgetRepository from a WidgetApiService by way of
 * RepositoryModule.INSTANCE.provideWidgetRepository. Nothing is cached here: every get() reads the
 * service provider and calls the module method again, and a null result throws.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.WidgetApiService;
import com.telletia.android.infra.repository.WidgetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWidgetRepositoryFactory implements Factory<WidgetRepository> {
  private final Provider<WidgetApiService> widgetApiServiceProvider;

  public RepositoryModule_ProvideWidgetRepositoryFactory(
      Provider<WidgetApiService> widgetApiServiceProvider) {
    this.widgetApiServiceProvider = widgetApiServiceProvider;
  }

  @Override
  public WidgetRepository get() {
    return provideWidgetRepository(widgetApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideWidgetRepositoryFactory create(
      Provider<WidgetApiService> widgetApiServiceProvider) {
    return new RepositoryModule_ProvideWidgetRepositoryFactory(widgetApiServiceProvider);
  }

  /**
   * Shared by get() and direct callers, so both paths go through the same null check on the
   * module's result.
   */
  public static WidgetRepository provideWidgetRepository(WidgetApiService widgetApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideWidgetRepository(widgetApiService));
  }
}
