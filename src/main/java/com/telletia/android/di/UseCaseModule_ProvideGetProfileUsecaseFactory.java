/*
 * Makes GetProfileUsecase available to Dagger: get() pulls a ProfileRepository from its provider
 * and passes it to UseCaseModule's provider method, whose result must not be null.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.infra.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetProfileUsecaseFactory implements Factory<GetProfileUsecase> {
  /**
   * Each get() asks this provider once; nothing is retained between calls.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public UseCaseModule_ProvideGetProfileUsecaseFactory(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetProfileUsecase get() {
    return provideGetProfileUsecase(profileRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetProfileUsecaseFactory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UseCaseModule_ProvideGetProfileUsecaseFactory(profileRepositoryProvider);
  }

  /**
   * Lets a caller build the use case straight from a repository; get() uses it as well.
   */
  public static GetProfileUsecase provideGetProfileUsecase(ProfileRepository profileRepository) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetProfileUsecase(profileRepository));
  }
}
