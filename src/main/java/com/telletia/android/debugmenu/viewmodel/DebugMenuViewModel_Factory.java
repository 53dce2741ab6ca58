/*
 * Builds DebugMenuViewModel for Dagger from a DebugMenuValuesRepository provider. get() asks the
 * provider for the repository on each call and passes it to newInstance, so every get() returns a
 * new view model. Whether that repository is shared between view models depends on how its
 * provider is scoped.
 */
package com.telletia.android.debugmenu.viewmodel;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuViewModel_Factory implements Factory<DebugMenuViewModel> {
  private final Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider;

  public DebugMenuViewModel_Factory(
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    this.debugMenuValuesRepositoryProvider = debugMenuValuesRepositoryProvider;
  }

  @Override
  public DebugMenuViewModel get() {
    return newInstance(debugMenuValuesRepositoryProvider.get());
  }

  public static DebugMenuViewModel_Factory create(
      Provider<DebugMenuValuesRepository> debugMenuValuesRepositoryProvider) {
    return new DebugMenuViewModel_Factory(debugMenuValuesRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository that is already at hand, with no provider
   * involved.
   */
  public static DebugMenuViewModel newInstance(
      DebugMenuValuesRepository debugMenuValuesRepository) {
    return new DebugMenuViewModel(debugMenuValuesRepository);
  }
}
