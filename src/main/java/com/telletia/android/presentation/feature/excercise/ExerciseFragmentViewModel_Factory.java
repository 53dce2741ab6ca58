/*
 * Supplies ExerciseFragmentViewModel instances to Dagger by holding one Provider per constructor
 * dependency, resolving none of them until get is called. get pulls a value from each of the five
 * providers and passes them to newInstance, which calls the view model constructor. create is the
 * static entry point that builds the factory from providers. newInstance builds a view model
 * directly from ready values without any providers.
 */
package com.telletia.android.presentation.feature.excercise;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.FitRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseFragmentViewModel_Factory implements Factory<ExerciseFragmentViewModel> {
  /**
   * Providers are stored unresolved, so building the factory fetches no dependency. Each fetch
   * waits until get.
   */
  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<FitRepository> fitRepositoryProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public ExerciseFragmentViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider,
      Provider<FitRepository> fitRepositoryProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.firebaseEventProvider = firebaseEventProvider;
    this.fitRepositoryProvider = fitRepositoryProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  /**
   * Each call builds a new view model. Whether two calls share a repository depends on what each
   * provider returns, since all five get methods are called again every time.
   */
  @Override
  public ExerciseFragmentViewModel get() {
    // Arguments are fetched left to right, in the order the view model constructor takes them. A
    // provider that throws stops construction before any later provider is queried.
    return newInstance(firebaseEventProvider.get(), fitRepositoryProvider.get(), initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  public static ExerciseFragmentViewModel_Factory create(
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<FitRepository> fitRepositoryProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    // Same as calling the constructor; it adds no caching or scoping.
    return new ExerciseFragmentViewModel_Factory(firebaseEventProvider, fitRepositoryProvider, initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Lets a view model be built from concrete values, bypassing providers. get routes through here
   * so construction happens in one place.
   */
  public static ExerciseFragmentViewModel newInstance(FirebaseEvent firebaseEvent,
      FitRepository fitRepository, InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new ExerciseFragmentViewModel(firebaseEvent, fitRepository, initResumeRepository, remoteConfigRepository, debugMenuValuesRepository);
  }
}
