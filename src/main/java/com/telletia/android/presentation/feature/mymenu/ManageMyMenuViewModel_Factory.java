/*
 * Makes ManageMyMenuViewModel objects from six Providers: an Android Context, fetch, premium
 * status and delete use cases, a MyMenuRepository and a FirebaseEvent. The get() call resolves all
 * six and passes them to newInstance, which runs the constructor. Unlike the other ViewModel
 * factories here, this one takes a Context, which comes first in every signature.
 */
package com.telletia.android.presentation.feature.mymenu;

import android.content.Context;

import com.telletia.android.domain.usecase.DeleteMyMenuUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuUseCase;
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.infra.repository.MyMenuRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageMyMenuViewModel_Factory implements Factory<ManageMyMenuViewModel> {
  /**
   * The Context is taken from a provider, so the ViewModel holds whichever Context that provider
   * returns.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FetchMyMenuUseCase> fetchMyMenuUseCaseProvider;

  /**
   * The name differs from the GetPremiumStatusUseCase type. The type decides what gets injected,
   * not the name.
   */
  private final Provider<GetPremiumStatusUseCase> getPremiumUseCaseProvider;

  private final Provider<MyMenuRepository> myMenuRepositoryProvider;

  private final Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  public ManageMyMenuViewModel_Factory(Provider<Context> contextProvider,
      Provider<FetchMyMenuUseCase> fetchMyMenuUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    this.contextProvider = contextProvider;
    this.fetchMyMenuUseCaseProvider = fetchMyMenuUseCaseProvider;
    this.getPremiumUseCaseProvider = getPremiumUseCaseProvider;
    this.myMenuRepositoryProvider = myMenuRepositoryProvider;
    this.deleteMyMenuUseCaseProvider = deleteMyMenuUseCaseProvider;
    this.firebaseEventProvider = firebaseEventProvider;
  }

  @Override
  public ManageMyMenuViewModel get() {
    // Resolves the providers in constructor order: context, fetch, premium, repository, delete,
    // event.
    return newInstance(contextProvider.get(), fetchMyMenuUseCaseProvider.get(), getPremiumUseCaseProvider.get(), myMenuRepositoryProvider.get(), deleteMyMenuUseCaseProvider.get(), firebaseEventProvider.get());
  }

  public static ManageMyMenuViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FetchMyMenuUseCase> fetchMyMenuUseCaseProvider,
      Provider<GetPremiumStatusUseCase> getPremiumUseCaseProvider,
      Provider<MyMenuRepository> myMenuRepositoryProvider,
      Provider<DeleteMyMenuUseCase> deleteMyMenuUseCaseProvider,
      Provider<FirebaseEvent> firebaseEventProvider) {
    return new ManageMyMenuViewModel_Factory(contextProvider, fetchMyMenuUseCaseProvider, getPremiumUseCaseProvider, myMenuRepositoryProvider, deleteMyMenuUseCaseProvider, firebaseEventProvider);
  }

  /**
   * Calls the constructor with its arguments as given. Since no two parameters share a type,
   * swapping two of them would not compile.
   */
  public static ManageMyMenuViewModel newInstance(Context context,
      FetchMyMenuUseCase fetchMyMenuUseCase, GetPremiumStatusUseCase getPremiumUseCase,
      MyMenuRepository myMenuRepository, DeleteMyMenuUseCase deleteMyMenuUseCase,
      FirebaseEvent firebaseEvent) {
    return new ManageMyMenuViewModel(context, fetchMyMenuUseCase, getPremiumUseCase, myMenuRepository, deleteMyMenuUseCase, firebaseEvent);
  }
}
