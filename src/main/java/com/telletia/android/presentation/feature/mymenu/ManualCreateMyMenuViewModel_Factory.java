/*
 * Builds ManualCreateMyMenuViewModel instances for Dagger. The constructor stores one Provider per
 * dependency. Each get() call asks every provider for a value and passes the ten results to
 * newInstance, which calls the view model constructor. create() wraps providers without resolving
 * any of them. newInstance() lets a caller that already holds the dependencies build a view model
 * directly. The only state shared between calls is the providers, so each get() returns a new view
 * model.
 */
package com.telletia.android.presentation.feature.mymenu;

import com.telletia.android.domain.usecase.DeleteMyMenuUseCase;
import com.telletia.android.domain.usecase.FiberCalculatorUseCase;
import com.telletia.android.domain.usecase.PostMyMenuUseCase;
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.SugarCalculatorUseCase;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.MealDataRepository;
import com.telletia.android.infra.repository.MyMenuRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualCreateMyMenuViewModel_Factory implements Factory<ManualCreateMyMenuViewModel> {
  /**
   * The ten provider fields are set once in the constructor and never reassigned. Whether two
   * get() calls receive the same dependency objects depends on how each provider is scoped, not on
   * this class.
   */
  private final Provider<PostMyMenuUseCase> postMyMenuUseCaseProvider;

  private final Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider;

  private final Provider<MyMenuRepository> myMenuRepositoryProvider;

  private final Provider<MealDataRepository> mealDataRepositoryProvider;

  private final Provider<FlagsRepository> flagsRepositoryProvider;

  private final Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider;

  private final Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider;

  private final Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider;

  private final Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ManualCreateMyMenuViewModel_Factory(
      Provider<PostMyMenuUseCase> postMyMenuUseCaseProvider,
      Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<MealDataRepository> mealDataRepositoryProvider,
      Provider<FlagsRepository> flagsRepositoryProvider,
      Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider,
      Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider,
      Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.postMyMenuUseCaseProvider = postMyMenuUseCaseProvider;
    this.deleteMyMenuUseCaseProvider = deleteMyMenuUseCaseProvider;
    this.myMenuRepositoryProvider = myMenuRepositoryProvider;
    this.mealDataRepositoryProvider = mealDataRepositoryProvider;
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.sugarCalculatorUseCaseProvider = sugarCalculatorUseCaseProvider;
    this.fiberCalculatorUseCaseProvider = fiberCalculatorUseCaseProvider;
    this.saltNaCalculatorUseCaseProvider = saltNaCalculatorUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ManualCreateMyMenuViewModel get() {
    // Providers are resolved in the same order as the view model's constructor parameters. All ten
    // types differ, so swapping two arguments fails to compile. Adding a dependency means updating
    // the fields, the constructor, create and newInstance together.
    return newInstance(postMyMenuUseCaseProvider.get(), deleteMyMenuUseCaseProvider.get(), myMenuRepositoryProvider.get(), mealDataRepositoryProvider.get(), flagsRepositoryProvider.get(), sugarCalculatorUseCaseProvider.get(), fiberCalculatorUseCaseProvider.get(), saltNaCalculatorUseCaseProvider.get(), inAppReviewUseCaseProvider.get(), firebaseEventProvider.get());
  }

  /**
   * Does the same as the constructor and only forwards the providers. No dependency is created
   * until get() runs.
   */
  public static ManualCreateMyMenuViewModel_Factory create(
      Provider<PostMyMenuUseCase> postMyMenuUseCaseProvider,
      Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<MealDataRepository> mealDataRepositoryProvider,
      Provider<FlagsRepository> flagsRepositoryProvider,
      Provider<SugarCalculatorUseCase> sugarCalculatorUseCaseProvider,
      Provider<FiberCalculatorUseCase> fiberCalculatorUseCaseProvider,
      Provider<SaltNaCalculatorUseCase> saltNaCalculatorUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ManualCreateMyMenuViewModel_Factory(postMyMenuUseCaseProvider, deleteMyMenuUseCaseProvider, myMenuRepositoryProvider, mealDataRepositoryProvider, flagsRepositoryProvider, sugarCalculatorUseCaseProvider, fiberCalculatorUseCaseProvider, saltNaCalculatorUseCaseProvider, inAppReviewUseCaseProvider, firebaseEventProvider);
  }

  public static ManualCreateMyMenuViewModel newInstance(PostMyMenuUseCase postMyMenuUseCase,
      DeleteMyMenuUseCase deleteMyMenuUseCase, MyMenuRepository myMenuRepository,
      MealDataRepository mealDataRepository, FlagsRepository flagsRepository,
      SugarCalculatorUseCase sugarCalculatorUseCase,
      FiberCalculatorUseCase fiberCalculatorUseCase,
      SaltNaCalculatorUseCase saltNaCalculatorUseCase, ShowInAppReviewUseCase inAppReviewUseCase,
      FirebaseEvent firebaseEvent) {
    // Takes dependencies that are already built, so it does not use the providers at all. get()
    // also goes through this method, so both paths build the view model the same way.
    return new ManualCreateMyMenuViewModel(postMyMenuUseCase, deleteMyMenuUseCase, myMenuRepository, mealDataRepository, flagsRepository, sugarCalculatorUseCase, fiberCalculatorUseCase, saltNaCalculatorUseCase, inAppReviewUseCase, firebaseEvent);
  }
}
