/*
 * Builds MealMenuDetailViewModel instances for Dagger from nine Providers stored at construction.
 * Each get() pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor, so every get() returns a new view model and nothing is cached here. The
 * parameter order differs from the editable detail factory: after the repository come
 * FirebaseEvent and premium status, then InitResumeRepository, RemoteConfigRepository, the in-app
 * review use case and DebugMenuValuesRepository.
 */
package com.telletia.android.meal.register;

import android.app.Application;

import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealMenuDetailViewModel_Factory implements Factory<MealMenuDetailViewModel> {
  /**
   * Final and set once in the constructor; the order follows the view model constructor's
   * parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider;

  private final Provider<MealRepository> mealRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public MealMenuDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    // Stores the providers without calling them; no dependency is built before get().
    this.applicationProvider = applicationProvider;
    this.unregisterRecordedMealUseCaseProvider = unregisterRecordedMealUseCaseProvider;
    this.mealRepositoryProvider = mealRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  @Override
  public MealMenuDetailViewModel get() {
    // Calls get() on each provider once per call, in field order; a provider that throws stops
    // construction before the view model exists.
    return newInstance(applicationProvider.get(), unregisterRecordedMealUseCaseProvider.get(), mealRepositoryProvider.get(), firebaseEventProvider.get(), getPremiumStatusUseCaseProvider.get(), initResumeRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), inAppReviewUseCaseProvider.get(), debugMenuValuesRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor; it does not validate the providers, so a null one fails
   * only when get() runs.
   */
  public static MealMenuDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new MealMenuDetailViewModel_Factory(applicationProvider, unregisterRecordedMealUseCaseProvider, mealRepositoryProvider, firebaseEventProvider, getPremiumStatusUseCaseProvider, initResumeRepositoryProvider, remoteConfigRepositoryProvider, inAppReviewUseCaseProvider, debugMenuValuesRepositoryProvider);
  }

  /**
   * Builds the view model from ready objects, bypassing the providers; get() also goes through
   * here, so a change to the view model's parameters must be carried to this method, create, the
   * constructor and get().
   */
  public static MealMenuDetailViewModel newInstance(Application application,
      UnregisterRecordedMealUseCase unregisterRecordedMealUseCase, MealRepository mealRepository,
      FirebaseEvent firebaseEvent, GetPremiumStatusUseCase getPremiumStatusUseCase,
      InitResumeRepository initResumeRepository, RemoteConfigRepository remoteConfigRepository,
      ShowInAppReviewUseCase inAppReviewUseCase,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new MealMenuDetailViewModel(application, unregisterRecordedMealUseCase, mealRepository, firebaseEvent, getPremiumStatusUseCase, initResumeRepository, remoteConfigRepository, inAppReviewUseCase, debugMenuValuesRepository);
  }
}
