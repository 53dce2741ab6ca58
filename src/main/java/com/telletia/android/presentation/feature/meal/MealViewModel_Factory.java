/*
 * Turns five providers, for FirebaseEvent, UnregisterRecordedMealUseCase, SnsShareUseCase,
 * RemoteConfigRepository and FlagsRepository, into MealViewModel objects. The providers are stored
 * at construction and resolved together on each get. The results go to newInstance, which calls
 * the view model constructor with them in the same order. Each get builds a separate view model,
 * and the factory holds nothing else.
 */
package com.telletia.android.presentation.feature.meal;

import com.telletia.android.domain.usecase.SnsShareUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealViewModel_Factory implements Factory<MealViewModel> {
  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider;

  private final Provider<SnsShareUseCase> snsShareUseCaseProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<FlagsRepository> flagsRepositoryProvider;

  /**
   * Only stores the five providers; none of them is called until get.
   */
  public MealViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<SnsShareUseCase> snsShareUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<FlagsRepository> flagsRepositoryProvider) {
    this.firebaseEventProvider = firebaseEventProvider;
    this.unregisterRecordedMealUseCaseProvider = unregisterRecordedMealUseCaseProvider;
    this.snsShareUseCaseProvider = snsShareUseCaseProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
  }

  @Override
  public MealViewModel get() {
    // Providers are resolved in argument order, FirebaseEvent first and FlagsRepository last.
    // Whether the resolved objects are shared between view models depends on how each provider is
    // bound, not on this class.
    return newInstance(firebaseEventProvider.get(), unregisterRecordedMealUseCaseProvider.get(), snsShareUseCaseProvider.get(), remoteConfigRepositoryProvider.get(), flagsRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order.
   */
  public static MealViewModel_Factory create(
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<SnsShareUseCase> snsShareUseCaseProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<FlagsRepository> flagsRepositoryProvider) {
    return new MealViewModel_Factory(firebaseEventProvider, unregisterRecordedMealUseCaseProvider, snsShareUseCaseProvider, remoteConfigRepositoryProvider, flagsRepositoryProvider);
  }

  /**
   * Builds a MealViewModel from objects that are already resolved, skipping the providers
   * entirely.
   */
  public static MealViewModel newInstance(FirebaseEvent firebaseEvent,
      UnregisterRecordedMealUseCase unregisterRecordedMealUseCase,
      SnsShareUseCase snsShareUseCase, RemoteConfigRepository remoteConfigRepository,
      FlagsRepository flagsRepository) {
    return new MealViewModel(firebaseEvent, unregisterRecordedMealUseCase, snsShareUseCase, remoteConfigRepository, flagsRepository);
  }
}
