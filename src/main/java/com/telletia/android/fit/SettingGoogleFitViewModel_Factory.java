/*
 * Creates SettingGoogleFitViewModel instances for Dagger from a FlagsRepository provider. get
 * takes a repository from the provider on each call and passes it to the static newInstance, so
 * every get returns a new view model. The static create builds the factory itself from the
 * provider.
 */
package com.telletia.android.fit;

import com.telletia.android.infra.repository.FlagsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettingGoogleFitViewModel_Factory implements Factory<SettingGoogleFitViewModel> {
  private final Provider<FlagsRepository> flagsRepositoryProvider;

  public SettingGoogleFitViewModel_Factory(Provider<FlagsRepository> flagsRepositoryProvider) {
    this.flagsRepositoryProvider = flagsRepositoryProvider;
  }

  @Override
  public SettingGoogleFitViewModel get() {
    return newInstance(flagsRepositoryProvider.get());
  }

  public static SettingGoogleFitViewModel_Factory create(
      Provider<FlagsRepository> flagsRepositoryProvider) {
    return new SettingGoogleFitViewModel_Factory(flagsRepositoryProvider);
  }

  public static SettingGoogleFitViewModel newInstance(FlagsRepository flagsRepository) {
    return new SettingGoogleFitViewModel(flagsRepository);
  }
}
