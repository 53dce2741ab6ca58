/*
 * A Dagger factory that holds one Provider for each of GoalViewModel's seven constructor
 * dependencies and builds a new GoalViewModel from them on each get. create wraps the providers.
 * newInstance does the construction and can also be called directly with objects already built.
 */
package com.telletia.android.goal;

import com.telletia.android.domain.usecase.AdUseCase;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.GoalRepository;
import com.telletia.android.infra.repository.PrBannerImpressionRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.log.data.repository.LogRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalViewModel_Factory implements Factory<GoalViewModel> {
  /**
   * Providers are stored here, not resolved. Each dependency is fetched only when get runs, and
   * every call to get fetches all of them again.
   */
  private final Provider<GoalRepository> repositoryProvider;

  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider;

  private final Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<AdUseCase> adUseCaseProvider;

  public GoalViewModel_Factory(Provider<GoalRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider,
      Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider, Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<AdUseCase> adUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firebaseEventProvider = firebaseEventProvider;
    this.showPrBannerRepositoryProvider = showPrBannerRepositoryProvider;
    this.prBannerImpressionRepositoryProvider = prBannerImpressionRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
    this.adUseCaseProvider = adUseCaseProvider;
  }

  @Override
  public GoalViewModel get() {
    // Provider results are passed in constructor order. Whether repeated calls share a dependency
    // instance depends on how each Provider is bound, but the GoalViewModel itself is new every
    // time.
    return newInstance(repositoryProvider.get(), firebaseEventProvider.get(), showPrBannerRepositoryProvider.get(), prBannerImpressionRepositoryProvider.get(), logRepositoryProvider.get(), deviceInfoDaoProvider.get(), adUseCaseProvider.get());
  }

  public static GoalViewModel_Factory create(Provider<GoalRepository> repositoryProvider,
      Provider<FirebaseEvent> firebaseEventProvider,
      Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider,
      Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider, Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<AdUseCase> adUseCaseProvider) {
    return new GoalViewModel_Factory(repositoryProvider, firebaseEventProvider, showPrBannerRepositoryProvider, prBannerImpressionRepositoryProvider, logRepositoryProvider, deviceInfoDaoProvider, adUseCaseProvider);
  }

  /**
   * Parameter order must match GoalViewModel's constructor. The seven types all differ, so a
   * mismatch fails to compile.
   */
  public static GoalViewModel newInstance(GoalRepository repository, FirebaseEvent firebaseEvent,
      ShowPrBannerRepository showPrBannerRepository,
      PrBannerImpressionRepository prBannerImpressionRepository, LogRepository logRepository,
      DeviceInfoDao deviceInfoDao, AdUseCase adUseCase) {
    return new GoalViewModel(repository, firebaseEvent, showPrBannerRepository, prBannerImpressionRepository, logRepository, deviceInfoDao, adUseCase);
  }
}
