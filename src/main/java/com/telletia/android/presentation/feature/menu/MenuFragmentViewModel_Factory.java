/*
 * Produces MenuFragmentViewModel instances from three repositories: InitResumeRepository,
 * RemoteConfigRepository and DebugMenuValuesRepository. A factory built by create keeps one
 * Provider per repository. Each get call pulls one value from each provider in turn and passes
 * them to newInstance, which invokes the view model constructor. Whether repositories are shared
 * across view models is decided by the providers, not here.
 */
package com.telletia.android.presentation.feature.menu;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuFragmentViewModel_Factory implements Factory<MenuFragmentViewModel> {
  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public MenuFragmentViewModel_Factory(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  /**
   * Every call produces a new view model, because newInstance always invokes the constructor.
   */
  @Override
  public MenuFragmentViewModel get() {
    return newInstance(initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  /**
   * Only stores the providers. No repository is requested until get runs.
   */
  public static MenuFragmentViewModel_Factory create(
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new MenuFragmentViewModel_Factory(initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Parameter order must match the MenuFragmentViewModel constructor: init-resume, remote config,
   * then debug menu values.
   */
  public static MenuFragmentViewModel newInstance(InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new MenuFragmentViewModel(initResumeRepository, remoteConfigRepository, debugMenuValuesRepository);
  }
}
