/*
 * Supplies MealMyMenuListViewModel objects from seven providers, one for each constructor
 * parameter. The constructor and create store the providers, get resolves each one and hands the
 * results to newInstance, and newInstance calls the view model constructor with them in the same
 * order. Nothing is cached here, so each get builds a fresh view model.
 */
package com.telletia.android.presentation.feature.meal;

import android.app.Application;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.domain.usecase.FetchMyMenuListWithRegisteredUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealMyMenuListViewModel_Factory implements Factory<MealMyMenuListViewModel> {
  /**
   * The seven provider fields are final and set once in the constructor; their order matches the
   * view model constructor's parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<MealRepository> mealRepositoryProvider;

  private final Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider;

  private final Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider;

  private final Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider;

  private final Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public MealMyMenuListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseEventProvider = firebaseEventProvider;
    this.mealRepositoryProvider = mealRepositoryProvider;
    this.fetchMyMenuListWithRegisteredUseCaseProvider = fetchMyMenuListWithRegisteredUseCaseProvider;
    this.unregisterRecordedMealUseCaseProvider = unregisterRecordedMealUseCaseProvider;
    this.telletiaBillingRepositoryProvider = telletiaBillingRepositoryProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
  }

  @Override
  public MealMyMenuListViewModel get() {
    // Resolves the providers left to right in field order, so Application is obtained first and
    // ShowInAppReviewUseCase last; if one provider throws, the providers after it are not called
    // and no view model is built.
    return newInstance(applicationProvider.get(), firebaseEventProvider.get(), mealRepositoryProvider.get(), fetchMyMenuListWithRegisteredUseCaseProvider.get(), unregisterRecordedMealUseCaseProvider.get(), telletiaBillingRepositoryProvider.get(), inAppReviewUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static entry point that takes the providers in
   * the identical order.
   */
  public static MealMyMenuListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<TelletiaBillingRepository> telletiaBillingRepositoryProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider) {
    return new MealMyMenuListViewModel_Factory(applicationProvider, firebaseEventProvider, mealRepositoryProvider, fetchMyMenuListWithRegisteredUseCaseProvider, unregisterRecordedMealUseCaseProvider, telletiaBillingRepositoryProvider, inAppReviewUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so the view model can be built without
   * providers; the parameter list must stay in step with the MealMyMenuListViewModel constructor,
   * because the arguments are passed by position.
   */
  public static MealMyMenuListViewModel newInstance(Application application,
      FirebaseEvent firebaseEvent, MealRepository mealRepository,
      FetchMyMenuListWithRegisteredUseCase fetchMyMenuListWithRegisteredUseCase,
      UnregisterRecordedMealUseCase unregisterRecordedMealUseCase,
      TelletiaBillingRepository telletiaBillingRepository,
      ShowInAppReviewUseCase inAppReviewUseCase) {
    return new MealMyMenuListViewModel(application, firebaseEvent, mealRepository, fetchMyMenuListWithRegisteredUseCase, unregisterRecordedMealUseCase, telletiaBillingRepository, inAppReviewUseCase);
  }
}
