/*
 * Supplies a UserSettingRepository built around a UserApiService. get() takes the service from its
 * provider, forwards it to RepositoryModule.INSTANCE.provideUserSettingRepository and checks the
 * result. A null from the module therefore fails at injection time instead of later in a caller.
 */
package com.telletia.android.di;

import com.telletia.android.infra.api.UserApiService;
import com.telletia.android.infra.repository.UserSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserSettingRepositoryFactory implements Factory<UserSettingRepository> {
  private final Provider<UserApiService> userApiServiceProvider;

  public RepositoryModule_ProvideUserSettingRepositoryFactory(
      Provider<UserApiService> userApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public UserSettingRepository get() {
    return provideUserSettingRepository(userApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideUserSettingRepositoryFactory create(
      Provider<UserApiService> userApiServiceProvider) {
    return new RepositoryModule_ProvideUserSettingRepositoryFactory(userApiServiceProvider);
  }

  /**
   * Static form that skips the provider, for callers that already hold a UserApiService; it
   * applies the same null check.
   */
  public static UserSettingRepository provideUserSettingRepository(UserApiService userApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserSettingRepository(userApiService));
  }
}
