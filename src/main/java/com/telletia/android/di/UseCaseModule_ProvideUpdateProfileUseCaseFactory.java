/*
 * Supplies UpdateProfileUseCase objects to Dagger by resolving a ProfileRepository from its
 * provider and passing it to UseCaseModule.INSTANCE.provideUpdateProfileUseCase.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUpdateProfileUseCaseFactory implements Factory<UpdateProfileUseCase> {
  /**
   * This stays unresolved until get(), so building the factory never touches the repository.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UseCaseModule_ProvideUpdateProfileUseCaseFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // Each call asks the provider again and hands the result straight to the module method, with
    // nothing cached.
    return provideUpdateProfileUseCase(profileRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideUpdateProfileUseCaseFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UseCaseModule_ProvideUpdateProfileUseCaseFactory(profileRepositoryProvider);
  }

  public static UpdateProfileUseCase provideUpdateProfileUseCase(
      ProfileRepository profileRepository) {
    // This throws if the module method returns null, so a broken binding shows up at injection.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUpdateProfileUseCase(profileRepository));
  }
}
