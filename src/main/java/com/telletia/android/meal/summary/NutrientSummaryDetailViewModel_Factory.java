/*
 * Builds NutrientSummaryDetailViewModel instances for Dagger from five providers that are held and
 * resolved only when get is called. create wraps the providers in a factory, get pulls one value
 * from each provider and passes them to newInstance, and newInstance calls the constructor
 * directly. Whether get shares dependency instances across ViewModels depends on the providers'
 * own scoping.
 */
package com.telletia.android.meal.summary;

import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutrientSummaryDetailViewModel_Factory implements Factory<NutrientSummaryDetailViewModel> {
  /**
   * Kept as providers rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<TelletiaRepository> repositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public NutrientSummaryDetailViewModel_Factory(
      Provider<TelletiaRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  @Override
  public NutrientSummaryDetailViewModel get() {
    // Pulls each provider in constructor-parameter order. The order of arguments here must match
    // newInstance and the ViewModel constructor.
    return newInstance(repositoryProvider.get(), firebaseEventProvider.get(), initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  public static NutrientSummaryDetailViewModel_Factory create(
      Provider<TelletiaRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new NutrientSummaryDetailViewModel_Factory(repositoryProvider, firebaseEventProvider, initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Constructs the ViewModel from ready values without any providers, so callers can build one
   * directly.
   */
  public static NutrientSummaryDetailViewModel newInstance(TelletiaRepository repository,
      FirebaseEvent firebaseEvent, InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new NutrientSummaryDetailViewModel(repository, firebaseEvent, initResumeRepository, remoteConfigRepository, debugMenuValuesRepository);
  }
}
