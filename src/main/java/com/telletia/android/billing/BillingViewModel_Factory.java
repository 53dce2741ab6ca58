/*
 * Dagger factory for BillingViewModel that holds Providers for the Telletia billing repository,
 * the Play billing repository and the register-user-setting use case. get() resolves all three
 * when it is called and hands them to newInstance in constructor order. create() builds the
 * factory from the three providers.
 */
package com.telletia.android.billing;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.billing.data.repository.PlayBillingRepository;
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider;

  private final Provider<PlayBillingRepository> playBillingRepositoryProvider;

  private final Provider<RegisterUserSettingUseCase> registerUserSettingUseCaseProvider;

  public BillingViewModel_Factory(
      Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider,
      Provider<PlayBillingRepository> playBillingRepositoryProvider,
      Provider<RegisterUserSettingUseCase> registerUserSettingUseCaseProvider) {
    this.telletiaBillingRepositoryProvider = telletiaBillingRepositoryProvider;
    this.playBillingRepositoryProvider = playBillingRepositoryProvider;
    this.registerUserSettingUseCaseProvider = registerUserSettingUseCaseProvider;
  }

  @Override
  public BillingViewModel get() {
    // The providers are resolved on every get() call and nothing is cached, so any sharing comes
    // from the provider bindings.
    return newInstance(telletiaBillingRepositoryProvider.get(), playBillingRepositoryProvider.get(), registerUserSettingUseCaseProvider.get());
  }

  public static BillingViewModel_Factory create(
      Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider,
      Provider<PlayBillingRepository> playBillingRepositoryProvider,
      Provider<RegisterUserSettingUseCase> registerUserSettingUseCaseProvider) {
    return new BillingViewModel_Factory(telletiaBillingRepositoryProvider, playBillingRepositoryProvider, registerUserSettingUseCaseProvider);
  }

  public static BillingViewModel newInstance(
      TelletiaBillingRepository telletiaBillingRepository,
      PlayBillingRepository playBillingRepository,
      RegisterUserSettingUseCase registerUserSettingUseCase) {
    // The argument order must match the BillingViewModel constructor: Telletia repository, Play
    // repository, then the use case.
    return new BillingViewModel(telletiaBillingRepository, playBillingRepository, registerUserSettingUseCase);
  }
}
