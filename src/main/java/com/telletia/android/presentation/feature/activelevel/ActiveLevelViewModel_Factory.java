/*
 * Builds ActiveLevelViewModel instances for Dagger from three providers: an UpdateProfileUseCase,
 * a DatabaseHelper and a Context. create and the public constructor only store the providers, and
 * nothing is resolved until get is called. get asks each provider once per call and passes the
 * three values to newInstance. newInstance is the only place that calls the view model
 * constructor, so it also serves callers that already hold the dependencies.
 */
package com.telletia.android.presentation.feature.activelevel;

import android.content.Context;

import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.repository.DatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveLevelViewModel_Factory implements Factory<ActiveLevelViewModel> {
  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<Context> contextProvider;

  public ActiveLevelViewModel_Factory(
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<DatabaseHelper> dbProvider, Provider<Context> contextProvider) {
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.dbProvider = dbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActiveLevelViewModel get() {
    // Providers are queried again on every call rather than cached, so whether two view models
    // share a dependency depends on each provider's own scope.
    return newInstance(updateProfileUseCaseProvider.get(), dbProvider.get(), contextProvider.get());
  }

  public static ActiveLevelViewModel_Factory create(
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<DatabaseHelper> dbProvider, Provider<Context> contextProvider) {
    return new ActiveLevelViewModel_Factory(updateProfileUseCaseProvider, dbProvider, contextProvider);
  }

  public static ActiveLevelViewModel newInstance(UpdateProfileUseCase updateProfileUseCase,
      DatabaseHelper db, Context context) {
    return new ActiveLevelViewModel(updateProfileUseCase, db, context);
  }
}
