/*
 * Builds a GoalRepository by resolving a DietApiService and then a DeviceInfoDao, and passing both
 * to RepositoryModule.INSTANCE.provideGoalRepository. The static method performs the same hand-off
 * without a factory instance and null-checks the result.
 */
package com.telletia.android.di;

import com.telletia.android.goal.data.api.DietApiService;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.GoalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GoalRepository from DietApiService and DeviceInfoDao. DeviceInfoDao is also a
 * dependency of the TelletiaRepository factory, but whether both share one instance depends on its
 * provider.
 */
public final class RepositoryModule_ProvideGoalRepositoryFactory implements Factory<GoalRepository> {
  private final Provider<DietApiService> dietApiServiceProvider;

  private final Provider<DeviceInfoDao> deviceInfoDaoProvider;

  public RepositoryModule_ProvideGoalRepositoryFactory(
      Provider<DietApiService> dietApiServiceProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider) {
    this.dietApiServiceProvider = dietApiServiceProvider;
    this.deviceInfoDaoProvider = deviceInfoDaoProvider;
  }

  @Override
  public GoalRepository get() {
    // Each get() calls both providers again, so two repositories may hold different DAO objects
    // unless the DeviceInfoDao binding returns one shared instance.
    return provideGoalRepository(dietApiServiceProvider.get(), deviceInfoDaoProvider.get());
  }

  public static RepositoryModule_ProvideGoalRepositoryFactory create(
      Provider<DietApiService> dietApiServiceProvider,
      Provider<DeviceInfoDao> deviceInfoDaoProvider) {
    // The arguments keep the constructor's order. DietApiService and DeviceInfoDao differ in type,
    // so mixing them up fails to compile.
    return new RepositoryModule_ProvideGoalRepositoryFactory(dietApiServiceProvider, deviceInfoDaoProvider);
  }

  public static GoalRepository provideGoalRepository(DietApiService dietApiService,
      DeviceInfoDao deviceInfoDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideGoalRepository(dietApiService, deviceInfoDao));
  }
}
