/*
 * Assigns SettingSupportFragment's injected fields. Each static method writes one argument into
 * the field of the same name and replaces any earlier value. deviceInfoDao and menuHelpRouter must
 * be set before onCreatePreferences, where they are passed to the helper.
 */
package com.telletia.android.ui.fragment.menu;

import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.zendesk.MenuHelpRouter;

import dagger.android.DispatchingAndroidInjector;

/**
 * The order of calls does not matter, because each method touches only its own field.
 */
public final class SettingSupportFragment_MembersInjector {
  public static void injectAndroidInjector(SettingSupportFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectRemoteConfigRepository(SettingSupportFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectDeviceInfoDao(SettingSupportFragment instance,
      DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectMenuHelpRouter(SettingSupportFragment instance,
      MenuHelpRouter menuHelpRouter) {
    instance.menuHelpRouter = menuHelpRouter;
  }
}
