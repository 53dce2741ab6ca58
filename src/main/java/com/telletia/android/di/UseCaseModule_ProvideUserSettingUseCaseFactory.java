/*
 * Supplies RegisterUserSettingUseCase objects to Dagger. The provider method here is named
 * provideUserSettingUseCase, and it passes a UserSettingRepository from its provider to
 * UseCaseModule.INSTANCE.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.infra.repository.UserSettingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUserSettingUseCaseFactory implements Factory<RegisterUserSettingUseCase> {
  /**
   * This is held as a Provider, so the repository is obtained only when get() is called and can
   * differ between calls if the binding is unscoped.
   */
  private final Provider<UserSettingRepository> userSettingRepositoryProvider;

  public UseCaseModule_ProvideUserSettingUseCaseFactory(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    this.userSettingRepositoryProvider = userSettingRepositoryProvider;
  }

  @Override
  public RegisterUserSettingUseCase get() {
    // This resolves the provider and delegates to the static method, so both entry points share
    // the same null check.
    return provideUserSettingUseCase(userSettingRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUserSettingUseCaseFactory create(
      Provider<UserSettingRepository> userSettingRepositoryProvider) {
    return new UseCaseModule_ProvideUserSettingUseCaseFactory(userSettingRepositoryProvider);
  }

  public static RegisterUserSettingUseCase provideUserSettingUseCase(
      UserSettingRepository userSettingRepository) {
    // The module's return value must not be null, otherwise checkNotNullFromProvides throws before
    // the use case is handed out.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserSettingUseCase(userSettingRepository));
  }
}
