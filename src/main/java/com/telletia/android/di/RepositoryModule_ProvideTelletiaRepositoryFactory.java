/*
 * Wires the TelletiaRepository, the widest repository here, from API services, DeviceInfoDao and
 * several database objects. The constructor and create() store one provider per dependency. get()
 * resolves them all in declaration order and passes the results to the static
 * provideTelletiaRepository, which forwards them unchanged to RepositoryModule.INSTANCE and
 * null-checks the repository. UserApiService, DeviceInfoDao and UserJwtDatabase also appear in
 * other factories of this package.
 */
package com.telletia.android.di;

import com.telletia.android.challenge.data.db.UserJwtDatabase;
import com.telletia.android.data.db.TelletiaFeatureDatabase;
import com.telletia.android.data.db.DynamicLinkDatabase;
import com.telletia.android.data.db.InstalledFromDatabase;
import com.telletia.android.infra.api.HelpApiService;
import com.telletia.android.infra.api.LogApiService;
import com.telletia.android.infra.api.OtherApiService;
import com.telletia.android.infra.api.UserApiService;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.TelletiaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TelletiaRepository from nine dependencies, five API services and DAO objects plus four
 * database objects, passed to RepositoryModule.INSTANCE. All nine types are distinct, so passing
 * them in the wrong order fails to compile rather than miswiring.
 */
public final class RepositoryModule_ProvideTelletiaRepositoryFactory implements Factory<TelletiaRepository> {
  /**
   * Providers are held rather than values, so nothing is fetched until get() runs, and each get()
   * fetches again.
   */
  private final Provider<OtherApiService> otherApiServiceProvider;

  private final Provider<HelpApiService> helpApiServiceProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  private final Provider<LogApiService> logApiServiceProvider;

  /**
   * The database providers follow the service and DAO providers, matching the argument order of
   * provideTelletiaRepository.
   */
  private final Provider<DynamicLinkDatabase> dynamicLinkDatabaseProvider;

  private final Provider<InstalledFromDatabase> installedFromDatabaseProvider;

  /**
   * This field is named featureProvider, but its value is passed as the telletiaFeatureDatabase
   * argument.
   */
  private final Provider<TelletiaFeatureDatabase> featureProvider;

  private final Provider<UserJwtDatabase> userJwtDatabaseProvider;

  public RepositoryModule_ProvideTelletiaRepositoryFactory(
      Provider<OtherApiService> otherApiServiceProvider,
      Provider<HelpApiService> helpApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<LogApiService> logApiServiceProvider,
      Provider<DynamicLinkDatabase> dynamicLinkDatabaseProvider,
      Provider<InstalledFromDatabase> installedFromDatabaseProvider,
      Provider<TelletiaFeatureDatabase> featureProvider,
      Provider<UserJwtDatabase> userJwtDatabaseProvider) {
    this.otherApiServiceProvider = otherApiServiceProvider;
    this.helpApiServiceProvider = helpApiServiceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
    this.logApiServiceProvider = logApiServiceProvider;
    this.dynamicLinkDatabaseProvider = dynamicLinkDatabaseProvider;
    this.installedFromDatabaseProvider = installedFromDatabaseProvider;
    // featureProvider is resolved eighth in get(), just before the user JWT database.
    this.featureProvider = featureProvider;
    this.userJwtDatabaseProvider = userJwtDatabaseProvider;
  }

  @Override
  public TelletiaRepository get() {
    // The arguments are evaluated left to right, otherApiService first and userJwtDatabase last.
    // If a provider in the middle throws, deviceInfoDaoProvider for example, the log, database and
    // JWT providers are not called and the module is never reached.
    return provideTelletiaRepository(otherApiServiceProvider.get(), helpApiServiceProvider.get(), userApiServiceProvider.get(), deviceInfoDaoProvider.get(), logApiServiceProvider.get(), dynamicLinkDatabaseProvider.get(), installedFromDatabaseProvider.get(), featureProvider.get(), userJwtDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideTelletiaRepositoryFactory create(
      Provider<OtherApiService> otherApiServiceProvider,
      Provider<HelpApiService> helpApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider,
      Provider<LogApiService> logApiServiceProvider,
      Provider<DynamicLinkDatabase> dynamicLinkDatabaseProvider,
      Provider<InstalledFromDatabase> installedFromDatabaseProvider,
      Provider<TelletiaFeatureDatabase> featureProvider,
      Provider<UserJwtDatabase> userJwtDatabaseProvider) {
    // Passes the same nine providers to the constructor in the same order; create() adds no checks
    // and no caching of its own.
    return new RepositoryModule_ProvideTelletiaRepositoryFactory(otherApiServiceProvider, helpApiServiceProvider, userApiServiceProvider, deviceInfoDaoProvider, logApiServiceProvider, dynamicLinkDatabaseProvider, installedFromDatabaseProvider, featureProvider, userJwtDatabaseProvider);
  }

  /**
   * Static, so the repository can be built from values that are already resolved, without a
   * factory. get() and the module call share this parameter order, so reordering the parameters
   * means changing both.
   */
  public static TelletiaRepository provideTelletiaRepository(OtherApiService otherApiService,
      HelpApiService helpApiService, UserApiService userApiService, DeviceInfoDao deviceInfoDao,
      LogApiService logApiService, DynamicLinkDatabase dynamicLinkDatabase,
      InstalledFromDatabase installedFromDatabase, TelletiaFeatureDatabase telletiaFeatureDatabase,
      UserJwtDatabase userJwtDatabase) {
    // A null from provideTelletiaRepository throws NullPointerException after all nine
    // dependencies have already been obtained.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTelletiaRepository(otherApiService, helpApiService, userApiService, deviceInfoDao, logApiService, dynamicLinkDatabase, installedFromDatabase, telletiaFeatureDatabase, userJwtDatabase));
  }
}
