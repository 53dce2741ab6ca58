/*
 * Builds DialogFoodAnalysisDetailsViewModel for Dagger from four providers: the sugar, fiber and
 * salt calculator use cases plus a FirebaseEvent. The providers are stored at construction and
 * read only in get. get pulls one value from each provider and passes them to newInstance, the one
 * place the ViewModel constructor is called.
 */
package com.telletia.android.image;

import com.telletia.android.domain.usecase.FiberCalculatorUseCase;
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase;
import com.telletia.android.domain.usecase.SugarCalculatorUseCase;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogFoodAnalysisDetailsViewModel_Factory implements Factory<DialogFoodAnalysisDetailsViewModel> {
  /**
   * Providers are held instead of their values, so each get asks them again. Whether that yields
   * fresh or shared objects depends on how they are bound.
   */
  private final Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider;

  private final Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider;

  private final Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public DialogFoodAnalysisDetailsViewModel_Factory(
      Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider,
      Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider,
      Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.sugarCalculatorUseCaseProvider = sugarCalculatorUseCaseProvider;
    this.fiberCalculatorUseCaseProvider = fiberCalculatorUseCaseProvider;
    this.saltNaCalculatorUseCaseProvider = saltNaCalculatorUseCaseProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public DialogFoodAnalysisDetailsViewModel get() {
    // Arguments are fetched in constructor order: sugar, fiber, salt, then event. A new ViewModel
    // is returned on every call.
    return newInstance(sugarCalculatorUseCaseProvider.get(), fiberCalculatorUseCaseProvider.get(), saltNaCalculatorUseCaseProvider.get(), firebaseEventProvider.get());
  }

  /**
   * Static creation path that matches the constructor and allocates a new factory each time.
   */
  public static DialogFoodAnalysisDetailsViewModel_Factory create(
      Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider,
      Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider,
      Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new DialogFoodAnalysisDetailsViewModel_Factory(sugarCalculatorUseCaseProvider, fiberCalculatorUseCaseProvider, saltNaCalculatorUseCaseProvider, firebaseEventProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the four dependencies.
   */
  public static DialogFoodAnalysisDetailsViewModel newInstance(
      SugarCalculatorUseCase sugarCalculatorUseCase, FiberCalculatorUseCase fiberCalculatorUseCase,
      SaltNaCalculatorUseCase saltNaCalculatorUseCase, FirebaseEvent firebaseEvent) {
    return new DialogFoodAnalysisDetailsViewModel(sugarCalculatorUseCase, fiberCalculatorUseCase, saltNaCalculatorUseCase, firebaseEvent);
  }
}
