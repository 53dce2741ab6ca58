/*
 * Assembles a GetPremiumStatusUseCase for Dagger from three dependencies: an Android Context, an
 * InitResumeRepository and a TelletiaBillingRepository. get() resolves all three from their
 * providers and passes them together to UseCaseModule's provider method, then checks that the
 * module returned a non-null use case. Nothing is cached, so each request resolves every
 * dependency again.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.infra.repository.InitResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name, this factory provides GetPremiumStatusUseCase, built from a Context, an
 * InitResumeRepository and a TelletiaBillingRepository.
 */
public final class UseCaseModule_ProvideIsEnabledPremiumUseCaseFactory implements Factory<GetPremiumStatusUseCase> {
  /**
   * All three providers are stored unresolved; none is read until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider;

  public UseCaseModule_ProvideIsEnabledPremiumUseCaseFactory(Provider<Context> contextProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.telletiaBillingRepositoryProvider = telletiaBillingRepositoryProvider;
  }

  @Override
  public GetPremiumStatusUseCase get() {
    // Resolves the providers in declaration order (context, init-resume repository, billing
    // repository), matching the parameter order of the static provide method; each provider is
    // called once per get().
    return provideIsEnabledPremiumUseCase(contextProvider.get(), initResumeRepositoryProvider.get(), telletiaBillingRepositoryProvider.get());
  }

  /**
   * Static factory that wraps the three providers in a new instance, in the same order the
   * constructor takes them.
   */
  public static UseCaseModule_ProvideIsEnabledPremiumUseCaseFactory create(Provider<Context> contextProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider) {
    return new UseCaseModule_ProvideIsEnabledPremiumUseCaseFactory(contextProvider, initResumeRepositoryProvider, telletiaBillingRepositoryProvider);
  }

  public static GetPremiumStatusUseCase provideIsEnabledPremiumUseCase(Context context,
      InitResumeRepository initResumeRepository,
      TelletiaBillingRepository telletiaBillingRepository) {
    // Throws NullPointerException if the module returns null, so a failed premium-status setup is
    // reported at injection instead of later at use.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideIsEnabledPremiumUseCase(context, initResumeRepository, telletiaBillingRepository));
  }
}
