/*
 * Produces MealRegisterViewModel objects from six providers: a Context, an InitResumeRepository, a
 * RemoteConfigRepository, a DebugMenuValuesRepository, a FirebaseEvent and a MealRepository. The
 * constructor and create store the providers; get resolves all six, and newInstance forwards them
 * by position to the view model constructor. No state is kept besides the final provider fields,
 * and each get yields a new view model.
 */
package com.telletia.android.presentation.feature.meal;

import android.content.Context;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealRegisterViewModel_Factory implements Factory<MealRegisterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  /**
   * Supplies the MealRepository that is passed as the last constructor argument.
   */
  private final Provider<MealRepository> repositoryProvider;

  public MealRegisterViewModel_Factory(Provider<Context> contextProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<MealRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MealRegisterViewModel get() {
    // Resolves the providers left to right, Context first and MealRepository last; if any provider
    // throws, the later providers are not called and no view model is created.
    return newInstance(contextProvider.get(), initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), debugMenuValuesRepositoryProvider.get(), firebaseEventProvider.get(), repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the six providers in the same order.
   */
  public static MealRegisterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<MealRepository> repositoryProvider) {
    return new MealRegisterViewModel_Factory(contextProvider, initResumeRepositoryProvider, remoteConfigRepositoryProvider, debugMenuValuesRepositoryProvider, firebaseEventProvider, repositoryProvider);
  }

  /**
   * Passes its arguments by position into the view model constructor, so the parameter order must
   * match. Because every parameter has a distinct type, a reordered list fails to compile rather
   * than wiring the wrong object.
   */
  public static MealRegisterViewModel newInstance(Context context,
      InitResumeRepository initResumeRepository,
      RemoteConfigRepository remoteConfigRepository,
      DebugMenuValuesRepository debugMenuValuesRepository, FirebaseEvent firebaseEvent,
      MealRepository repository) {
    return new MealRegisterViewModel(context, initResumeRepository, remoteConfigRepository, debugMenuValuesRepository, firebaseEvent, repository);
  }
}
