/*
 * Wraps a single GetPremiumStatusUseCase provider and turns it into
 * MealRegisterMainFragmentViewModel objects: get resolves the provider, and newInstance passes the
 * result to the constructor.
 */
package com.telletia.android.presentation.feature.meal;

import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealRegisterMainFragmentViewModel_Factory implements Factory<MealRegisterMainFragmentViewModel> {
  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  public MealRegisterMainFragmentViewModel_Factory(
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider) {
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
  }

  @Override
  public MealRegisterMainFragmentViewModel get() {
    // The provider is asked on every call, and a new view model is constructed each time.
    return newInstance(getPremiumStatusUseCaseProvider.get());
  }

  public static MealRegisterMainFragmentViewModel_Factory create(
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider) {
    return new MealRegisterMainFragmentViewModel_Factory(getPremiumStatusUseCaseProvider);
  }

  /**
   * Builds the view model from a use case already in hand, without going through a provider.
   */
  public static MealRegisterMainFragmentViewModel newInstance(
      GetPremiumStatusUseCase getPremiumStatusUseCase) {
    return new MealRegisterMainFragmentViewModel(getPremiumStatusUseCase);
  }
}
