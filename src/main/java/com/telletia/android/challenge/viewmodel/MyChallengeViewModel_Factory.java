/*
 * Builds MyChallengeViewModel objects for Dagger, which need five collaborators: a
 * ChallengeRepository, a FirebaseEvent, an InitResumeRepository, a RemoteConfigRepository and a
 * DebugMenuValuesRepository. Each comes from its own stored provider. create and the constructor
 * only record the providers, get resolves all five and passes them to newInstance, and newInstance
 * calls the view model constructor.
 */
package com.telletia.android.challenge.viewmodel;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyChallengeViewModel_Factory implements Factory<MyChallengeViewModel> {
  private final Provider<ChallengeRepository> repositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  /**
   * Parameter order fixes the order of the five fields, and the same order is repeated in create,
   * get and newInstance, so adding a dependency means updating all four together.
   */
  public MyChallengeViewModel_Factory(Provider<ChallengeRepository> repositoryProvider,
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
  public MyChallengeViewModel get() {
    // The five providers are queried left to right on every call, and a fresh view model is
    // returned each time; if one provider throws, the later ones are not queried and no view model
    // is built.
    return newInstance(repositoryProvider.get(), firebaseEventProvider.get(), initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  public static MyChallengeViewModel_Factory create(
      Provider<ChallengeRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new MyChallengeViewModel_Factory(repositoryProvider, firebaseEventProvider, initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  public static MyChallengeViewModel newInstance(ChallengeRepository repository,
      FirebaseEvent firebaseEvent, InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new MyChallengeViewModel(repository, firebaseEvent, initResumeRepository, remoteConfigRepository, debugMenuValuesRepository);
  }
}
