/*
 * Creates MealRegisterByImageViewModel objects from three providers, for an OcrRepository, a
 * FetchMyMenuUseCase and a GetPremiumStatusUseCase. create and the constructor only store the
 * providers; get resolves them and newInstance passes the three results to the view model
 * constructor in the same order.
 */
package com.telletia.android.presentation.feature.meal;

import com.telletia.android.domain.usecase.FetchMyMenuUseCase;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.infra.repository.OcrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealRegisterByImageViewModel_Factory implements Factory<MealRegisterByImageViewModel> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  private final Provider<FetchMyMenuUseCase> fetchMyMenuUseCaseProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  public MealRegisterByImageViewModel_Factory(Provider<OcrRepository> ocrRepositoryProvider,
      Provider<FetchMyMenuUseCase> fetchMyMenuUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
    this.fetchMyMenuUseCaseProvider = fetchMyMenuUseCaseProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
  }

  @Override
  public MealRegisterByImageViewModel get() {
    // Every call resolves all three providers and builds a new view model; the OcrRepository
    // provider is called first, then the menu use case, then the premium status use case.
    return newInstance(ocrRepositoryProvider.get(), fetchMyMenuUseCaseProvider.get(), getPremiumStatusUseCaseProvider.get());
  }

  public static MealRegisterByImageViewModel_Factory create(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<FetchMyMenuUseCase> fetchMyMenuUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider) {
    return new MealRegisterByImageViewModel_Factory(ocrRepositoryProvider, fetchMyMenuUseCaseProvider, getPremiumStatusUseCaseProvider);
  }

  /**
   * Usable directly when the three dependencies are already built, bypassing the providers.
   */
  public static MealRegisterByImageViewModel newInstance(OcrRepository ocrRepository,
      FetchMyMenuUseCase fetchMyMenuUseCase, GetPremiumStatusUseCase getPremiumStatusUseCase) {
    return new MealRegisterByImageViewModel(ocrRepository, fetchMyMenuUseCase, getPremiumStatusUseCase);
  }
}
