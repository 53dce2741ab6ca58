/*
 * Builds a MealDataRepository from two meal API services, a MealApiService and a
 * MealApiWithFileService. get() resolves both stored providers and passes the services through the
 * static provideMealDataRepository to RepositoryModule.INSTANCE, which creates the repository.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MealApiService;
import com.telletia.android.infra.api.MealApiWithFileService;
import com.telletia.android.infra.repository.MealDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMealDataRepositoryFactory implements Factory<MealDataRepository> {
  private final Provider<MealApiService> apiServiceProvider;

  /**
   * Holds the MealApiWithFileService provider; the plain MealApiService comes from
   * apiServiceProvider.
   */
  private final Provider<MealApiWithFileService> mealApiServiceProvider;

  public RepositoryModule_ProvideMealDataRepositoryFactory(
      Provider<MealApiService> apiServiceProvider,
      Provider<MealApiWithFileService> mealApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mealApiServiceProvider = mealApiServiceProvider;
  }

  @Override
  public MealDataRepository get() {
    // The plain service is resolved before the file service, matching the parameter order of
    // provideMealDataRepository. Because the two types differ, a swap would not compile.
    return provideMealDataRepository(apiServiceProvider.get(), mealApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideMealDataRepositoryFactory create(
      Provider<MealApiService> apiServiceProvider,
      Provider<MealApiWithFileService> mealApiServiceProvider) {
    return new RepositoryModule_ProvideMealDataRepositoryFactory(apiServiceProvider, mealApiServiceProvider);
  }

  public static MealDataRepository provideMealDataRepository(MealApiService apiService,
      MealApiWithFileService mealApiWithFileService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMealDataRepository(apiService, mealApiWithFileService));
  }
}
