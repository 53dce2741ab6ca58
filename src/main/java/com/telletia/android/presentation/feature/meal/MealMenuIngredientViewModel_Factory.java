/*
 * Builds MealMenuIngredientViewModel objects from two providers, one for a
 * FetchMenuFoodstuffUseCase and one for a MenuDetailIngredientRepository. create and the
 * constructor only store the providers; get resolves both and passes the results to newInstance,
 * which calls the view model constructor.
 */
package com.telletia.android.presentation.feature.meal;

import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase;
import com.telletia.android.infra.repository.MenuDetailIngredientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealMenuIngredientViewModel_Factory implements Factory<MealMenuIngredientViewModel> {
  private final Provider<FetchMenuFoodstuffUseCase> fetchMenuFoodstuffUseCaseProvider;

  private final Provider<MenuDetailIngredientRepository> repositoryProvider;

  public MealMenuIngredientViewModel_Factory(
      Provider<FetchMenuFoodstuffUseCase> fetchMenuFoodstuffUseCaseProvider,
      Provider<MenuDetailIngredientRepository> repositoryProvider) {
    this.fetchMenuFoodstuffUseCaseProvider = fetchMenuFoodstuffUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MealMenuIngredientViewModel get() {
    // Each call asks both providers again, so the view model receives whatever objects they hand
    // back at that moment; Java evaluates the arguments left to right, so the use case is resolved
    // before the repository.
    return newInstance(fetchMenuFoodstuffUseCaseProvider.get(), repositoryProvider.get());
  }

  public static MealMenuIngredientViewModel_Factory create(
      Provider<FetchMenuFoodstuffUseCase> fetchMenuFoodstuffUseCaseProvider,
      Provider<MenuDetailIngredientRepository> repositoryProvider) {
    return new MealMenuIngredientViewModel_Factory(fetchMenuFoodstuffUseCaseProvider, repositoryProvider);
  }

  /**
   * Static, so code that already holds both objects can build the view model without going through
   * providers.
   */
  public static MealMenuIngredientViewModel newInstance(
      FetchMenuFoodstuffUseCase fetchMenuFoodstuffUseCase,
      MenuDetailIngredientRepository repository) {
    return new MealMenuIngredientViewModel(fetchMenuFoodstuffUseCase, repository);
  }
}
