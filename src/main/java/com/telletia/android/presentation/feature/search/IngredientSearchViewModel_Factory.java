/*
 * Supplies IngredientSearchViewModel instances to Dagger. Four Providers are stored at
 * construction. Each get() call takes one value from each provider and passes them through
 * newInstance to the view model constructor. create() wraps providers without resolving them, and
 * newInstance() builds a view model from dependencies the caller already holds.
 */
package com.telletia.android.presentation.feature.search;

import com.telletia.android.domain.usecase.FetchIngredientMealUseCase;
import com.telletia.android.infra.repository.MenuDetailIngredientRepository;
import com.telletia.android.infra.repository.MyMenuRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IngredientSearchViewModel_Factory implements Factory<IngredientSearchViewModel> {
  private final Provider<FetchIngredientMealUseCase> fetchIngredientMealUseCaseProvider;

  private final Provider<MyMenuRepository> myMenuRepositoryProvider;

  /**
   * Holds the MenuDetailIngredientRepository provider. Its name differs from the newInstance
   * parameter, but only the type and position matter when the value is passed on.
   */
  private final Provider<MenuDetailIngredientRepository> mealMenuDetailIngredientRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public IngredientSearchViewModel_Factory(
      Provider<FetchIngredientMealUseCase> fetchIngredientMealUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<MenuDetailIngredientRepository> mealMenuDetailIngredientRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.fetchIngredientMealUseCaseProvider = fetchIngredientMealUseCaseProvider;
    this.myMenuRepositoryProvider = myMenuRepositoryProvider;
    this.mealMenuDetailIngredientRepositoryProvider = mealMenuDetailIngredientRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public IngredientSearchViewModel get() {
    // Each call resolves all four providers in constructor order and returns a new view model.
    // Nothing is cached here.
    return newInstance(fetchIngredientMealUseCaseProvider.get(), myMenuRepositoryProvider.get(), mealMenuDetailIngredientRepositoryProvider.get(), firebaseEventProvider.get());
  }

  public static IngredientSearchViewModel_Factory create(
      Provider<FetchIngredientMealUseCase> fetchIngredientMealUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<MenuDetailIngredientRepository> mealMenuDetailIngredientRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new IngredientSearchViewModel_Factory(fetchIngredientMealUseCaseProvider, myMenuRepositoryProvider, mealMenuDetailIngredientRepositoryProvider, firebaseEventProvider);
  }

  public static IngredientSearchViewModel newInstance(
      FetchIngredientMealUseCase fetchIngredientMealUseCase, MyMenuRepository myMenuRepository,
      MenuDetailIngredientRepository menuDetailIngredientRepository, FirebaseEvent firebaseEvent) {
    return new IngredientSearchViewModel(fetchIngredientMealUseCase, myMenuRepository, menuDetailIngredientRepository, firebaseEvent);
  }
}
