/*
 * Makes MenuGroupListViewModel objects from three Providers: one that fetches my-menu lists with
 * their registered state, one that gets the premium status, and one that deletes menu groups. The
 * get() call resolves the three providers and passes them to newInstance. The constructor and
 * create only store the providers, so no use case is built before get() runs.
 */
package com.telletia.android.presentation.feature.menugroup.menugrouplist;

import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuListWithRegisteredUseCase;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuGroupListViewModel_Factory implements Factory<MenuGroupListViewModel> {
  /**
   * Kept as a Provider so that each new ViewModel asks for its own instance.
   */
  private final Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  private final Provider<DeleteMenuGroupUseCase> deleteMenuGroupUseCaseProvider;

  public MenuGroupListViewModel_Factory(
      Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<DeleteMenuGroupUseCase> deleteMenuGroupUseCaseProvider) {
    this.fetchMyMenuListWithRegisteredUseCaseProvider = fetchMyMenuListWithRegisteredUseCaseProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
    this.deleteMenuGroupUseCaseProvider = deleteMenuGroupUseCaseProvider;
  }

  @Override
  public MenuGroupListViewModel get() {
    // Resolves the providers in order: fetch, premium status, delete. One call yields one new
    // ViewModel.
    return newInstance(fetchMyMenuListWithRegisteredUseCaseProvider.get(), getPremiumStatusUseCaseProvider.get(), deleteMenuGroupUseCaseProvider.get());
  }

  public static MenuGroupListViewModel_Factory create(
      Provider<FetchMyMenuListWithRegisteredUseCase> fetchMyMenuListWithRegisteredUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<DeleteMenuGroupUseCase> deleteMenuGroupUseCaseProvider) {
    return new MenuGroupListViewModel_Factory(fetchMyMenuListWithRegisteredUseCaseProvider, getPremiumStatusUseCaseProvider, deleteMenuGroupUseCaseProvider);
  }

  /**
   * The arguments go straight to the constructor, in the same order as get() uses.
   */
  public static MenuGroupListViewModel newInstance(
      FetchMyMenuListWithRegisteredUseCase fetchMyMenuListWithRegisteredUseCase,
      GetPremiumStatusUseCase getPremiumStatusUseCase,
      DeleteMenuGroupUseCase deleteMenuGroupUseCase) {
    return new MenuGroupListViewModel(fetchMyMenuListWithRegisteredUseCase, getPremiumStatusUseCase, deleteMenuGroupUseCase);
  }
}
