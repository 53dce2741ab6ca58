/*
 * Builds ShowInAppReviewUseCase objects for Dagger from four repositories: meal-day records,
 * init/resume state, remote config and debug menu values. The constructor and create() only store
 * the four providers, so nothing is resolved until get() is called. Each get() then resolves all
 * four and passes them in a fixed order to UseCaseModule.INSTANCE.provideShowInAppReviewUseCase. A
 * null result from that method is rejected with an exception rather than handed on.
 */
package com.telletia.android.di;

import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideShowInAppReviewUseCaseFactory implements Factory<ShowInAppReviewUseCase> {
  /**
   * All four providers are held unresolved. Their types all differ, so passing them in the wrong
   * order fails to compile rather than wiring the wrong repository.
   */
  private final Provider<RegisterMealDaysRecordRepository> registerMealDaysRecordRepositoryProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public UseCaseModule_ProvideShowInAppReviewUseCaseFactory(
      Provider<RegisterMealDaysRecordRepository> registerMealDaysRecordRepositoryProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.registerMealDaysRecordRepositoryProvider = registerMealDaysRecordRepositoryProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  @Override
  public ShowInAppReviewUseCase get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order. If one
    // throws, the later ones are never asked. No result is cached between calls.
    return provideShowInAppReviewUseCase(registerMealDaysRecordRepositoryProvider.get(), initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideShowInAppReviewUseCaseFactory create(
      Provider<RegisterMealDaysRecordRepository> registerMealDaysRecordRepositoryProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new UseCaseModule_ProvideShowInAppReviewUseCaseFactory(registerMealDaysRecordRepositoryProvider, initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  public static ShowInAppReviewUseCase provideShowInAppReviewUseCase(
      RegisterMealDaysRecordRepository registerMealDaysRecordRepository,
      InitResumeRepository initResumeRepository, RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    // The static form lets callers that already hold the four repositories build the use case
    // without a factory. It applies the same non-null check as get().
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideShowInAppReviewUseCase(registerMealDaysRecordRepository, initResumeRepository, remoteConfigRepository, debugMenuValuesRepository));
  }
}
