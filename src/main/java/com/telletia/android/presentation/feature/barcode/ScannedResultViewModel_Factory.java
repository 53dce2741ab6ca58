/*
 * Supplies ScannedResultViewModel instances to Dagger from four providers: barcode meal fetching,
 * barcode registration, in-app review display and FirebaseEvent. create and the public constructor
 * only store the providers. get resolves each provider once per call and hands the results to
 * newInstance. Because newInstance is the single call site of the view model constructor, adding a
 * dependency means changing the fields, the constructor and create parameter lists, get and
 * newInstance together.
 */
package com.telletia.android.presentation.feature.barcode;

import com.telletia.android.domain.usecase.FetchBarcodeMealUseCase;
import com.telletia.android.domain.usecase.RegisterBarcodeUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannedResultViewModel_Factory implements Factory<ScannedResultViewModel> {
  private final Provider<FetchBarcodeMealUseCase> fetchBarcodeMealUseCaseProvider;

  private final Provider<RegisterBarcodeUseCase> registerBarcodeUseCaseProvider;

  private final Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ScannedResultViewModel_Factory(
      Provider<FetchBarcodeMealUseCase> fetchBarcodeMealUseCaseProvider,
      Provider<RegisterBarcodeUseCase> registerBarcodeUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.fetchBarcodeMealUseCaseProvider = fetchBarcodeMealUseCaseProvider;
    this.registerBarcodeUseCaseProvider = registerBarcodeUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ScannedResultViewModel get() {
    // The arguments are resolved in the order of newInstance's parameters. Every call resolves all
    // four providers again, so each new view model gets fresh or shared instances according to
    // each provider's scope.
    return newInstance(fetchBarcodeMealUseCaseProvider.get(), registerBarcodeUseCaseProvider.get(), inAppReviewUseCaseProvider.get(), firebaseEventProvider.get());
  }

  public static ScannedResultViewModel_Factory create(
      Provider<FetchBarcodeMealUseCase> fetchBarcodeMealUseCaseProvider,
      Provider<RegisterBarcodeUseCase> registerBarcodeUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ScannedResultViewModel_Factory(fetchBarcodeMealUseCaseProvider, registerBarcodeUseCaseProvider, inAppReviewUseCaseProvider, firebaseEventProvider);
  }

  /**
   * Takes ready-made dependencies and returns a new view model on every call, with no caching and
   * no providers involved.
   */
  public static ScannedResultViewModel newInstance(FetchBarcodeMealUseCase fetchBarcodeMealUseCase,
      RegisterBarcodeUseCase registerBarcodeUseCase, ShowInAppReviewUseCase inAppReviewUseCase,
      FirebaseEvent firebaseEvent) {
    return new ScannedResultViewModel(fetchBarcodeMealUseCase, registerBarcodeUseCase, inAppReviewUseCase, firebaseEvent);
  }
}
