/*
 * Assembles a ChallengeRepository from four inputs: a ChallengeApiService plus TeamInfoDatabase,
 * UserJwtDatabase and ThemeDatabase objects. Each get() resolves all four providers and hands them
 * to the static provideChallengeRepository, which forwards them to the module in the same order
 * and null-checks the result. The four providers are the factory's only state.
 */
package com.telletia.android.di;

import com.telletia.android.challenge.data.api.ChallengeApiService;
import com.telletia.android.challenge.data.db.TeamInfoDatabase;
import com.telletia.android.challenge.data.db.ThemeDatabase;
import com.telletia.android.challenge.data.db.UserJwtDatabase;
import com.telletia.android.challenge.data.repository.ChallengeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChallengeRepository from the challenge API and three database objects through
 * RepositoryModule.INSTANCE. UserJwtDatabase is also requested by the TelletiaRepository factory,
 * but whether both receive the same instance depends on that provider.
 */
public final class RepositoryModule_ProvideChallengeRepositoryFactory implements Factory<ChallengeRepository> {
  private final Provider<ChallengeApiService> apiProvider;

  private final Provider<TeamInfoDatabase> teamInfoDatabaseProvider;

  private final Provider<UserJwtDatabase> userJwtDatabaseProvider;

  private final Provider<ThemeDatabase> themeDatabaseProvider;

  public RepositoryModule_ProvideChallengeRepositoryFactory(
      Provider<ChallengeApiService> apiProvider,
      Provider<TeamInfoDatabase> teamInfoDatabaseProvider,
      Provider<UserJwtDatabase> userJwtDatabaseProvider,
      Provider<ThemeDatabase> themeDatabaseProvider) {
    this.apiProvider = apiProvider;
    this.teamInfoDatabaseProvider = teamInfoDatabaseProvider;
    this.userJwtDatabaseProvider = userJwtDatabaseProvider;
    this.themeDatabaseProvider = themeDatabaseProvider;
  }

  @Override
  public ChallengeRepository get() {
    // Java evaluates these arguments left to right, so the API is requested first and the theme
    // database last. If teamInfoDatabaseProvider throws, for example, the user JWT and theme
    // providers are never called and no repository is built.
    return provideChallengeRepository(apiProvider.get(), teamInfoDatabaseProvider.get(), userJwtDatabaseProvider.get(), themeDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideChallengeRepositoryFactory create(
      Provider<ChallengeApiService> apiProvider,
      Provider<TeamInfoDatabase> teamInfoDatabaseProvider,
      Provider<UserJwtDatabase> userJwtDatabaseProvider,
      Provider<ThemeDatabase> themeDatabaseProvider) {
    // The parameter order here must match the constructor: api, team info, user JWT, theme.
    // Because the four types differ, a swap would not compile.
    return new RepositoryModule_ProvideChallengeRepositoryFactory(apiProvider, teamInfoDatabaseProvider, userJwtDatabaseProvider, themeDatabaseProvider);
  }

  public static ChallengeRepository provideChallengeRepository(ChallengeApiService api,
      TeamInfoDatabase teamInfoDatabase, UserJwtDatabase userJwtDatabase,
      ThemeDatabase themeDatabase) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChallengeRepository(api, teamInfoDatabase, userJwtDatabase, themeDatabase));
  }
}
