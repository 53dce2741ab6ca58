/*
 * Builds VitalRecordViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving all of them each time get() is called. create() wraps the six providers
 * in a new factory, and get() asks each provider for a value and passes the results to
 * newInstance, which calls the view model constructor directly. The providers are taken in the
 * same order everywhere: context, anthropometric repository, Telletia repository, init-resume,
 * debug-menu values and remote config. That order has to match the VitalRecordViewModel
 * constructor.
 */
package com.telletia.android.anthropometric.vital;

import android.content.Context;

import com.telletia.android.anthropometric.data.repository.AnthropometricRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VitalRecordViewModel_Factory implements Factory<VitalRecordViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AnthropometricRepository, the second constructor argument; the other repositories
   * come from the providers below.
   */
  private final Provider<AnthropometricRepository> repositoryProvider;

  private final Provider<TelletiaRepository> telletiaRepositoryProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public VitalRecordViewModel_Factory(Provider<Context> contextProvider,
      Provider<AnthropometricRepository> repositoryProvider,
      Provider<TelletiaRepository> telletiaRepositoryProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.telletiaRepositoryProvider = telletiaRepositoryProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public VitalRecordViewModel get() {
    // All six providers are resolved on every call and the factory keeps no instance, so whether
    // two view models share a repository depends only on how each Provider is bound.
    return newInstance(contextProvider.get(), repositoryProvider.get(), telletiaRepositoryProvider.get(), initResumeRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static VitalRecordViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AnthropometricRepository> repositoryProvider,
      Provider<TelletiaRepository> telletiaRepositoryProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new VitalRecordViewModel_Factory(contextProvider, repositoryProvider, telletiaRepositoryProvider, initResumeRepositoryProvider, debugMenuValuesRepositoryProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so code that already holds the six dependencies can build a view
   * model without a factory.
   */
  public static VitalRecordViewModel newInstance(Context context,
      AnthropometricRepository repository, TelletiaRepository telletiaRepository,
      InitResumeRepository initResumeRepository, DebugMenuValuesRepository debugMenuValuesRepository,
      RemoteConfigRepository remoteConfigRepository) {
    return new VitalRecordViewModel(context, repository, telletiaRepository, initResumeRepository, debugMenuValuesRepository, remoteConfigRepository);
  }
}
