/*
 * Dagger factory that builds MainViewModel from fifteen providers. The constructor, reached
 * through create, only stores the providers, and no dependency is obtained until get() is called.
 * Each get() asks every provider for an instance and passes them in the fixed order of
 * MainViewModel's constructor. Whether two view models share a repository therefore depends on how
 * each provider is scoped, not on this class. newInstance skips the providers entirely for callers
 * that already hold the values.
 */
package com.telletia.android.ui.activity.login;

import android.content.Context;

import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.domain.usecase.AdUseCase;
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.GoalRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.PrBannerImpressionRepository;
import com.telletia.android.infra.repository.ProfileRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.log.data.repository.LogRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory lets this object be used wherever a Provider<MainViewModel> is expected,
 * because Dagger's Factory extends Provider.
 */
public  final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Each provider field lines up with one MainViewModel constructor parameter, and the declaration
   * order matches the argument order in get().
   */
  private final Provider<FirebaseEvent> firebaseEventProvider;

  private final Provider<AdUseCase> adUseCaseProvider;

  private final Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider;

  private final Provider<TelletiaRepository> repositoryProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<GoalRepository> goalRepositoryProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<InitResumeRepository> initResumeRepositoryProvider;

  private final Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider;

  private final Provider<AppMenuInfoRepository> appMenuInfoRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * DatabaseHelper and Context come through providers too, so the view model receives them like
   * any other dependency instead of building them itself.
   */
  private final Provider<DatabaseHelper> dbProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RegisterUserSettingUseCase> registerUserSettingUseCaseProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider only fails later, when
   * get() dereferences it.
   */
  public MainViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider,
      Provider<AdUseCase> adUseCaseProvider,
      Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider,
      Provider<TelletiaRepository> repositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<GoalRepository> goalRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider,
      Provider<AppMenuInfoRepository> appMenuInfoRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<Context> contextProvider,
      Provider<RegisterUserSettingUseCase> registerUserSettingUseCaseProvider) {
    this.firebaseEventProvider = firebaseEventProvider;
    this.adUseCaseProvider = adUseCaseProvider;
    this.showPrBannerRepositoryProvider = showPrBannerRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.goalRepositoryProvider = goalRepositoryProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
    this.initResumeRepositoryProvider = initResumeRepositoryProvider;
    this.prBannerImpressionRepositoryProvider = prBannerImpressionRepositoryProvider;
    this.appMenuInfoRepositoryProvider = appMenuInfoRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.dbProvider = dbProvider;
    this.contextProvider = contextProvider;
    this.registerUserSettingUseCaseProvider = registerUserSettingUseCaseProvider;
  }

  /**
   * Builds a new MainViewModel on every call. Each of the fifteen Provider.get() calls runs once
   * per invocation, so calling get() twice asks each unscoped provider twice and yields two
   * independent view models that share nothing but scoped instances.
   */
  @Override
  public MainViewModel get() {
    return new MainViewModel(
        firebaseEventProvider.get(),
        adUseCaseProvider.get(),
        showPrBannerRepositoryProvider.get(),
        repositoryProvider.get(),
        challengeRepositoryProvider.get(),
        goalRepositoryProvider.get(),
        logRepositoryProvider.get(),
        deviceInfoDaoProvider.get(),
        initResumeRepositoryProvider.get(),
        prBannerImpressionRepositoryProvider.get(),
        appMenuInfoRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        dbProvider.get(),
        contextProvider.get(),
        registerUserSettingUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it calls no provider, so creating the
   * factory costs nothing beyond holding the references.
   */
  public static MainViewModel_Factory create(Provider<FirebaseEvent> firebaseEventProvider,
      Provider<AdUseCase> adUseCaseProvider,
      Provider<ShowPrBannerRepository> showPrBannerRepositoryProvider,
      Provider<TelletiaRepository> repositoryProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<GoalRepository> goalRepositoryProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<InitResumeRepository> initResumeRepositoryProvider,
      Provider<PrBannerImpressionRepository> prBannerImpressionRepositoryProvider,
      Provider<AppMenuInfoRepository> appMenuInfoRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<DatabaseHelper> dbProvider,
      Provider<Context> contextProvider,
      Provider<RegisterUserSettingUseCase> registerUserSettingUseCaseProvider) {
    return new MainViewModel_Factory(firebaseEventProvider, adUseCaseProvider, showPrBannerRepositoryProvider, repositoryProvider, challengeRepositoryProvider, goalRepositoryProvider, logRepositoryProvider, deviceInfoDaoProvider, initResumeRepositoryProvider, prBannerImpressionRepositoryProvider, appMenuInfoRepositoryProvider, profileRepositoryProvider, dbProvider, contextProvider, registerUserSettingUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready instances for code that holds values rather than
   * providers; the result matches what get() would build if the providers returned these same
   * values.
   */
  public static MainViewModel newInstance(FirebaseEvent firebaseEvent, AdUseCase adUseCase,
      ShowPrBannerRepository showPrBannerRepository, TelletiaRepository repository,
      ChallengeRepository challengeRepository, GoalRepository goalRepository,
      LogRepository logRepository, DeviceInfoDao deviceInfoDao,
      InitResumeRepository initResumeRepository,
      PrBannerImpressionRepository prBannerImpressionRepository,
      AppMenuInfoRepository appMenuInfoRepository, ProfileRepository profileRepository,
      DatabaseHelper db, Context context,
      RegisterUserSettingUseCase registerUserSettingUseCase) {
    return new MainViewModel(firebaseEvent, adUseCase, showPrBannerRepository, repository, challengeRepository, goalRepository, logRepository, deviceInfoDao, initResumeRepository, prBannerImpressionRepository, appMenuInfoRepository, profileRepository, db, context, registerUserSettingUseCase);
  }
}
