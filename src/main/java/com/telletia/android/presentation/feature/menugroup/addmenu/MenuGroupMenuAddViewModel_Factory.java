/*
 * Creates MenuGroupMenuAddViewModel instances from three use cases, for meal search, meal history
 * and my-menu lists in menu group search. Each is obtained from a javax.inject Provider stored in
 * a final field. The static create method builds the factory from the providers. Every get call
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu;

import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuGroupMenuAddViewModel_Factory implements Factory<MenuGroupMenuAddViewModel> {
  private final Provider<FetchMealSearchListForMenuGroupSearchUseCase> fetchMealSearchListForMenuGroupSearchUseCaseProvider;

  /**
   * The field name is shorter than its type, FetchMealHistoryListForMenuGroupSearchUseCase, so
   * match fields to constructor arguments by position rather than by name.
   */
  private final Provider<FetchMealHistoryListForMenuGroupSearchUseCase> fetchMealHistoryListUseCaseProvider;

  /**
   * This holds the FetchMyMenuListForMenuGroupSearchUseCase provider despite its shorter name.
   */
  private final Provider<FetchMyMenuListForMenuGroupSearchUseCase> fetchMyMenuUseCaseProvider;

  /**
   * Parameter order (search, history, my menu) is the order get forwards to newInstance and on to
   * the constructor.
   */
  public MenuGroupMenuAddViewModel_Factory(
      Provider<FetchMealSearchListForMenuGroupSearchUseCase> fetchMealSearchListForMenuGroupSearchUseCaseProvider,
      Provider<FetchMealHistoryListForMenuGroupSearchUseCase> fetchMealHistoryListUseCaseProvider,
      Provider<FetchMyMenuListForMenuGroupSearchUseCase> fetchMyMenuUseCaseProvider) {
    this.fetchMealSearchListForMenuGroupSearchUseCaseProvider = fetchMealSearchListForMenuGroupSearchUseCaseProvider;
    this.fetchMealHistoryListUseCaseProvider = fetchMealHistoryListUseCaseProvider;
    this.fetchMyMenuUseCaseProvider = fetchMyMenuUseCaseProvider;
  }

  /**
   * Each call asks all three providers again, so a provider that returns new objects gives every
   * view model its own use cases.
   */
  @Override
  public MenuGroupMenuAddViewModel get() {
    return newInstance(fetchMealSearchListForMenuGroupSearchUseCaseProvider.get(), fetchMealHistoryListUseCaseProvider.get(), fetchMyMenuUseCaseProvider.get());
  }

  public static MenuGroupMenuAddViewModel_Factory create(
      Provider<FetchMealSearchListForMenuGroupSearchUseCase> fetchMealSearchListForMenuGroupSearchUseCaseProvider,
      Provider<FetchMealHistoryListForMenuGroupSearchUseCase> fetchMealHistoryListUseCaseProvider,
      Provider<FetchMyMenuListForMenuGroupSearchUseCase> fetchMyMenuUseCaseProvider) {
    return new MenuGroupMenuAddViewModel_Factory(fetchMealSearchListForMenuGroupSearchUseCaseProvider, fetchMealHistoryListUseCaseProvider, fetchMyMenuUseCaseProvider);
  }

  /**
   * Usable without providers when the three use cases are already constructed.
   */
  public static MenuGroupMenuAddViewModel newInstance(
      FetchMealSearchListForMenuGroupSearchUseCase fetchMealSearchListForMenuGroupSearchUseCase,
      FetchMealHistoryListForMenuGroupSearchUseCase fetchMealHistoryListUseCase,
      FetchMyMenuListForMenuGroupSearchUseCase fetchMyMenuUseCase) {
    return new MenuGroupMenuAddViewModel(fetchMealSearchListForMenuGroupSearchUseCase, fetchMealHistoryListUseCase, fetchMyMenuUseCase);
  }
}
