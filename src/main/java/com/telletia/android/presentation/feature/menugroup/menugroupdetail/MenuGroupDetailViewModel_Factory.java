/*
 * Builds MenuGroupDetailViewModel objects from seven Providers: six use cases and a FirebaseEvent.
 * The create method wraps the providers in a factory. Each get() call resolves every provider and
 * passes the values to newInstance, which calls the ViewModel constructor directly. Code that
 * already holds the objects can call newInstance and skip the providers. The parameter order of
 * the constructor, create and newInstance must match the ViewModel constructor, or values would go
 * to the wrong slots.
 */
package com.telletia.android.presentation.feature.menugroup.menugroupdetail;

import com.telletia.android.domain.usecase.CreateMenuGroupUseCase;
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase;
import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase;
import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.UpdateMenuGroupUseCase;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuGroupDetailViewModel_Factory implements Factory<MenuGroupDetailViewModel> {
  /**
   * The factory keeps Providers, not values, so every get() asks for the dependencies again.
   * Whether that returns a fresh or a shared object depends on how each provider is scoped.
   */
  private final Provider<GetMenuGroupDetailUseCase> getMenuGroupDetailUseCaseProvider;

  private final Provider<RegisterWithMenuGroupUseCase> registerWithMenuGroupUseCaseProvider;

  private final Provider<CreateMenuGroupUseCase> createMenuGroupUseCaseProvider;

  private final Provider<UpdateMenuGroupUseCase> updateMenuGroupUseCaseProvider;

  private final Provider<DeleteMenuGroupUseCase> deleteMenuGroupUseCaseProvider;

  private final Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  /**
   * Only stores the providers. Nothing is built until get() runs.
   */
  public MenuGroupDetailViewModel_Factory(
      Provider<GetMenuGroupDetailUseCase> getMenuGroupDetailUseCaseProvider,
      Provider<RegisterWithMenuGroupUseCase> registerWithMenuGroupUseCaseProvider,
      Provider<CreateMenuGroupUseCase> createMenuGroupUseCaseProvider,
      Provider<UpdateMenuGroupUseCase> updateMenuGroupUseCaseProvider,
      Provider<DeleteMenuGroupUseCase> deleteMenuGroupUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.getMenuGroupDetailUseCaseProvider = getMenuGroupDetailUseCaseProvider;
    this.registerWithMenuGroupUseCaseProvider = registerWithMenuGroupUseCaseProvider;
    this.createMenuGroupUseCaseProvider = createMenuGroupUseCaseProvider;
    this.updateMenuGroupUseCaseProvider = updateMenuGroupUseCaseProvider;
    this.deleteMenuGroupUseCaseProvider = deleteMenuGroupUseCaseProvider;
    this.inAppReviewUseCaseProvider = inAppReviewUseCaseProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public MenuGroupDetailViewModel get() {
    // Resolves the seven providers once each, left to right in constructor order, and returns a
    // new ViewModel on every call. If one provider throws, the call fails before any ViewModel is
    // made.
    return newInstance(getMenuGroupDetailUseCaseProvider.get(), registerWithMenuGroupUseCaseProvider.get(), createMenuGroupUseCaseProvider.get(), updateMenuGroupUseCaseProvider.get(), deleteMenuGroupUseCaseProvider.get(), inAppReviewUseCaseProvider.get(), firebaseEventProvider.get());
  }

  /**
   * Does the same as the constructor and does not check the providers for null.
   */
  public static MenuGroupDetailViewModel_Factory create(
      Provider<GetMenuGroupDetailUseCase> getMenuGroupDetailUseCaseProvider,
      Provider<RegisterWithMenuGroupUseCase> registerWithMenuGroupUseCaseProvider,
      Provider<CreateMenuGroupUseCase> createMenuGroupUseCaseProvider,
      Provider<UpdateMenuGroupUseCase> updateMenuGroupUseCaseProvider,
      Provider<DeleteMenuGroupUseCase> deleteMenuGroupUseCaseProvider,
      Provider<ShowInAppReviewUseCase> inAppReviewUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new MenuGroupDetailViewModel_Factory(getMenuGroupDetailUseCaseProvider, registerWithMenuGroupUseCaseProvider, createMenuGroupUseCaseProvider, updateMenuGroupUseCaseProvider, deleteMenuGroupUseCaseProvider, inAppReviewUseCaseProvider, firebaseEventProvider);
  }

  /**
   * The seven parameter types are all different, so swapping two arguments fails to compile rather
   * than wiring the wrong use case. inAppReviewUseCase has the type ShowInAppReviewUseCase.
   */
  public static MenuGroupDetailViewModel newInstance(
      GetMenuGroupDetailUseCase getMenuGroupDetailUseCase,
      RegisterWithMenuGroupUseCase registerWithMenuGroupUseCase,
      CreateMenuGroupUseCase createMenuGroupUseCase,
      UpdateMenuGroupUseCase updateMenuGroupUseCase,
      DeleteMenuGroupUseCase deleteMenuGroupUseCase, ShowInAppReviewUseCase inAppReviewUseCase,
      FirebaseEvent firebaseEvent) {
    return new MenuGroupDetailViewModel(getMenuGroupDetailUseCase, registerWithMenuGroupUseCase, createMenuGroupUseCase, updateMenuGroupUseCase, deleteMenuGroupUseCase, inAppReviewUseCase, firebaseEvent);
  }
}
