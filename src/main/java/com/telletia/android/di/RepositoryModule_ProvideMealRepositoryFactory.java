/*
 * Supplies a MealRepository from the same pair of service types used for MealDataRepository: a
 * MealApiService and a MealApiWithFileService. The constructor keeps both providers, and get()
 * resolves them in that order. The static provideMealRepository then forwards the two services to
 * RepositoryModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.MealApiService;
import com.telletia.android.infra.api.MealApiWithFileService;
import com.telletia.android.infra.repository.MealRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMealRepositoryFactory implements Factory<MealRepository> {
  private final Provider<MealApiService> mealApiServiceProvider;

  private final Provider<MealApiWithFileService> mealApiWithFileServiceProvider;

  public RepositoryModule_ProvideMealRepositoryFactory(
      Provider<MealApiService> mealApiServiceProvider,
      Provider<MealApiWithFileService> mealApiWithFileServiceProvider) {
    this.mealApiServiceProvider = mealApiServiceProvider;
    this.mealApiWithFileServiceProvider = mealApiWithFileServiceProvider;
  }

  @Override
  public MealRepository get() {
    // Both providers are asked again on each call. This factory stores no repository, so repeated
    // get() calls reach the module each time.
    return provideMealRepository(mealApiServiceProvider.get(), mealApiWithFileServiceProvider.get());
  }

  public static RepositoryModule_ProvideMealRepositoryFactory create(
      Provider<MealApiService> mealApiServiceProvider,
      Provider<MealApiWithFileService> mealApiWithFileServiceProvider) {
    return new RepositoryModule_ProvideMealRepositoryFactory(mealApiServiceProvider, mealApiWithFileServiceProvider);
  }

  public static MealRepository provideMealRepository(MealApiService mealApiService,
      MealApiWithFileService mealApiWithFileService) {
    // A null return from the module throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMealRepository(mealApiService, mealApiWithFileService));
  }
}
