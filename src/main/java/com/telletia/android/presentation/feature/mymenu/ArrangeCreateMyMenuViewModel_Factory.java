/*
 * Makes ArrangeCreateMyMenuViewModel objects from six Providers. Four of them are use cases:
 * posting, deleting, premium status and fetching menu foodstuff. The other two are a
 * MyMenuRepository, passed in directly rather than through a use case, and a FirebaseEvent. The
 * get() call resolves each provider and passes the values to newInstance, which runs the
 * constructor.
 */
package com.telletia.android.presentation.feature.mymenu;

import com.telletia.android.domain.usecase.DeleteMyMenuUseCase;
import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.domain.usecase.PostMyMenuUseCase;
import com.telletia.android.infra.repository.MyMenuRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArrangeCreateMyMenuViewModel_Factory implements Factory<ArrangeCreateMyMenuViewModel> {
  private final Provider<PostMyMenuUseCase> postMyMenuUseCaseProvider;

  private final Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider;

  private final Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider;

  private final Provider<FetchMenuFoodstuffUseCase> fetchMenuFoodstuffUseCaseProvider;

  /**
   * The only dependency here taken from the infra layer instead of the usecase package.
   */
  private final Provider<MyMenuRepository> myMenuRepositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  /**
   * Stores the six providers without resolving them.
   */
  public ArrangeCreateMyMenuViewModel_Factory(
      Provider<PostMyMenuUseCase> postMyMenuUseCaseProvider,
      Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<FetchMenuFoodstuffUseCase> fetchMenuFoodstuffUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.postMyMenuUseCaseProvider = postMyMenuUseCaseProvider;
    this.deleteMyMenuUseCaseProvider = deleteMyMenuUseCaseProvider;
    this.getPremiumStatusUseCaseProvider = getPremiumStatusUseCaseProvider;
    this.fetchMenuFoodstuffUseCaseProvider = fetchMenuFoodstuffUseCaseProvider;
    this.myMenuRepositoryProvider = myMenuRepositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ArrangeCreateMyMenuViewModel get() {
    // Calls each provider once, in constructor order: post, delete, premium, foodstuff,
    // repository, event. It returns a new ViewModel on every call.
    return newInstance(postMyMenuUseCaseProvider.get(), deleteMyMenuUseCaseProvider.get(), getPremiumStatusUseCaseProvider.get(), fetchMenuFoodstuffUseCaseProvider.get(), myMenuRepositoryProvider.get(), firebaseEventProvider.get());
  }

  public static ArrangeCreateMyMenuViewModel_Factory create(
      Provider<PostMyMenuUseCase> postMyMenuUseCaseProvider,
      Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumStatusUseCaseProvider,
      Provider<FetchMenuFoodstuffUseCase> fetchMenuFoodstuffUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ArrangeCreateMyMenuViewModel_Factory(postMyMenuUseCaseProvider, deleteMyMenuUseCaseProvider, getPremiumStatusUseCaseProvider, fetchMenuFoodstuffUseCaseProvider, myMenuRepositoryProvider, firebaseEventProvider);
  }

  /**
   * The parameter types are all distinct, so passing arguments out of order is a compile error,
   * not a silent mix-up.
   */
  public static ArrangeCreateMyMenuViewModel newInstance(
      PostMyMenuUseCase postMyMenuUseCase, DeleteMyMenuUseCase deleteMyMenuUseCase,
      GetPremiumStatusUseCase getPremiumStatusUseCase,
      FetchMenuFoodstuffUseCase fetchMenuFoodstuffUseCase, MyMenuRepository myMenuRepository,
      FirebaseEvent firebaseEvent) {
    return new ArrangeCreateMyMenuViewModel(postMyMenuUseCase, deleteMyMenuUseCase, getPremiumStatusUseCase, fetchMenuFoodstuffUseCase, myMenuRepository, firebaseEvent);
  }
}
