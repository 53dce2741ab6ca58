/*
 * Assigns SettingDataCoordinationFragment's injected fields. Each static method writes its
 * argument straight into one package-visible field, replacing any earlier value.
 */
package com.telletia.android.ui.fragment.menu;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

import dagger.android.DispatchingAndroidInjector;

/**
 * The target fields must stay non-private and non-final in this package, or these assignments
 * would not compile.
 */
public final class SettingDataCoordinationFragment_MembersInjector {
  public static void injectAndroidInjector(
      SettingDataCoordinationFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectRemoteConfigRepository(
      SettingDataCoordinationFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectDebugMenuValuesRepository(
      SettingDataCoordinationFragment instance,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    instance.debugMenuValuesRepository = debugMenuValuesRepository;
  }
}
