/*
 * Builds EditableMealMenuDetailViewModel instances for Dagger from nine Providers. The constructor
 * or create stores the providers, and each get() asks every provider for a value and passes the
 * results to newInstance, which calls the view model constructor. Nothing is cached here, so every
 * get() yields a new view model; whether its dependencies are shared is up to the providers.
 * newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.telletia.android.meal.register;

import android.app.Application;

import com.telletia.android.domain.usecase.FiberCalculatorUseCase;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.SugarCalculatorUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditableMealMenuDetailViewModel_Factory implements Factory<EditableMealMenuDetailViewModel> {
  /**
   * One Provider for each constructor parameter of the view model, held in the order that
   * constructor takes them; all are final and set only in the constructor.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider;

  private final Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider;

  private final Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider;

  private final Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider;

  private final Provider<MealRepository> mealRepositoryProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  private final Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public EditableMealMenuDetailViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider,
      Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider,
      Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    // Stores the providers without calling them, so no dependency is built until get().
    this.applicationProvider = applicationProvider;
    this.unregisterRecordedMealUseCaseProvider = unregisterRecordedMealUseCaseProvider;
    this.sugarCalculatorUseCaseProvider = sugarCalculatorUseCaseProvider;
    this.fiberCalculatorUseCaseProvider = fiberCalculatorUseCaseProvider;
    this.saltNaCalculatorUseCaseProvider = saltNaCalculatorUseCaseProvider;
    this.mealRepositoryProvider = mealRepositoryProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public EditableMealMenuDetailViewModel get() {
    // Calls get() on each provider exactly once per call, left to right in the constructor's
    // parameter order, so any side effects of the providers happen in that order and a throwing
    // provider stops construction.
    return newInstance(applicationProvider.get(), unregisterRecordedMealUseCaseProvider.get(), sugarCalculatorUseCaseProvider.get(), fiberCalculatorUseCaseProvider.get(), saltNaCalculatorUseCaseProvider.get(), mealRepositoryProvider.get(), getPremiumStatusUseCaseProvider.get(), inAppReviewUseCaseProvider.get(), firebaseEventProvider.get());
  }

  /**
   * Static twin of the constructor that returns a new factory holding the same nine providers; it
   * checks nothing, so a null provider fails only when get() runs.
   */
  public static EditableMealMenuDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider,
      Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider,
      Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider,
      Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider,
      Provider<MealRepository> mealRepositoryProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new EditableMealMenuDetailViewModel_Factory(applicationProvider, unregisterRecordedMealUseCaseProvider, sugarCalculatorUseCaseProvider, fiberCalculatorUseCaseProvider, saltNaCalculatorUseCaseProvider, mealRepositoryProvider, getPremiumStatusUseCaseProvider, inAppReviewUseCaseProvider, firebaseEventProvider);
  }

  /**
   * Builds the view model from ready objects in the exact order of the view model constructor;
   * get() goes through here, so a change to that constructor must be matched here, in create, in
   * the constructor above and in get().
   */
  public static EditableMealMenuDetailViewModel newInstance(Application application,
      UnregisterRecordedMealUseCase unregisterRecordedMealUseCase,
      SugarCalculatorUseCase sugarCalculatorUseCase,
      FiberCalculatorUseCase fiberCalculatorUseCase,
      SaltNaCalculatorUseCase saltNaCalculatorUseCase, MealRepository mealRepository,
      GetPremiumStatusUseCase getPremiumStatusUseCase,
      ShowInAppReviewUseCase inAppReviewUseCase, FirebaseEvent firebaseEvent) {
    return new EditableMealMenuDetailViewModel(application, unregisterRecordedMealUseCase, sugarCalculatorUseCase, fiberCalculatorUseCase, saltNaCalculatorUseCase, mealRepository, getPremiumStatusUseCase, inAppReviewUseCase, firebaseEvent);
  }
}
