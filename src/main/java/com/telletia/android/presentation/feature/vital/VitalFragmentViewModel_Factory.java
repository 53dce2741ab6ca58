/*
 * Builds VitalFragmentViewModel instances from three repository providers. The providers come in
 * either through the constructor or through the static create method, which only forwards to it.
 * Each get call asks every provider for a value and passes the three values to newInstance, which
 * calls the view model constructor. Whether the repositories are shared between view models
 * depends on the providers, not on this class.
 */
package com.telletia.android.presentation.feature.vital;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VitalFragmentViewModel_Factory implements Factory<VitalFragmentViewModel> {
  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public VitalFragmentViewModel_Factory(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  @Override
  public VitalFragmentViewModel get() {
    // The providers are asked in constructor-argument order on every call, and nothing is cached
    // here, so each call returns a new view model.
    return newInstance(initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  public static VitalFragmentViewModel_Factory create(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new VitalFragmentViewModel_Factory(initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Lets code that already holds the repositories build the view model without providers; the
   * arguments are passed on unchecked.
   */
  public static VitalFragmentViewModel newInstance(InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new VitalFragmentViewModel(initResumeRepository, remoteConfigRepository, debugMenuValuesRepository);
  }
}
