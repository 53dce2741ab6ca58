/*
 * Supplies a DeviceInfoDao to the Dagger graph by asking DatabaseModule for one, using a Context
 * and a RemoteConfigRepository taken from two providers. The graph can call create() and then
 * get(). It can also call the static provideDeviceInfoDao directly when it already holds both
 * values.
 */
package com.telletia.android.di;

import android.content.Context;

import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDeviceInfoDaoFactory implements Factory<DeviceInfoDao> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public DatabaseModule_ProvideDeviceInfoDaoFactory(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static DatabaseModule_ProvideDeviceInfoDaoFactory create(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new DatabaseModule_ProvideDeviceInfoDaoFactory(module, contextProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Both get() and direct callers use this method. If the module method returns null, it becomes a
   * NullPointerException here instead of reaching the consumer.
   */
  public static DeviceInfoDao provideDeviceInfoDao(DatabaseModule instance, Context context,
      RemoteConfigRepository remoteConfigRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoDao(context, remoteConfigRepository));
  }

  @Override
  public DeviceInfoDao get() {
    // Each call pulls the context first and then the repository from their providers. Whether
    // those values are reused depends on the providers passed in, not on this class.
    return provideDeviceInfoDao(module, contextProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
