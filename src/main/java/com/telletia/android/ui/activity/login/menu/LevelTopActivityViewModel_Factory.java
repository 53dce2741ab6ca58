/*
 * Builds LevelTopActivityViewModel instances for dependency injection from three repository
 * providers. get pulls a value from each provider on every call and passes them to newInstance,
 * which calls the constructor in the order initResume, remoteConfig, debugMenuValues. create wraps
 * the three providers in a new factory.
 */
package com.telletia.android.ui.activity.login.menu;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelTopActivityViewModel_Factory implements Factory<LevelTopActivityViewModel> {
  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public LevelTopActivityViewModel_Factory(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  /**
   * Each call asks every provider again, so whether repositories are shared between view models
   * depends on how those providers are scoped.
   */
  @Override
  public LevelTopActivityViewModel get() {
    return newInstance(
        initResumeRepositoryProvider.get(),
        remoteConfigRepositoryProvider.get(),
        debugMenuValuesRepositoryProvider.get());
  }

  public static LevelTopActivityViewModel_Factory create(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new LevelTopActivityViewModel_Factory(initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Can be used without providers when the repositories are already at hand.
   */
  public static LevelTopActivityViewModel newInstance(InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new LevelTopActivityViewModel(initResumeRepository, remoteConfigRepository, debugMenuValuesRepository);
  }
}
