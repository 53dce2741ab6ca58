/*
 * Builds a ProfileRepository from a DatabaseHelper and a ProfileApiService. Both providers are
 * stored by the constructor, and get() resolves the database helper before the API service. The
 * static provideProfileRepository then passes them to RepositoryModule.INSTANCE. DatabaseHelper is
 * also an input of the ImageRepository factory; whether both receive the same instance depends on
 * the provider bound for it.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.ProfileApiService;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<ProfileApiService> profileApiServiceProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.profileApiServiceProvider = profileApiServiceProvider;
  }

  @Override
  public ProfileRepository get() {
    // Arguments are resolved left to right, so the database helper is obtained before the API
    // service.
    return provideProfileRepository(databaseHelperProvider.get(), profileApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<ProfileApiService> profileApiServiceProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(databaseHelperProvider, profileApiServiceProvider);
  }

  public static ProfileRepository provideProfileRepository(DatabaseHelper databaseHelper,
      ProfileApiService profileApiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProfileRepository(databaseHelper, profileApiService));
  }
}
