/*
 * Assigns SettingOtherFragment's injected fields. Each static method stores its argument directly
 * in the field of the same name on the given instance, with no null check, and overwrites any
 * earlier value.
 */
package com.telletia.android.ui.fragment.menu;

import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.InitResumeRepository;

import dagger.android.DispatchingAndroidInjector;

/**
 * Calls are independent and their order does not matter. All of them must have run before the
 * fragment reads the fields.
 */
public final class SettingOtherFragment_MembersInjector {
  public static void injectAndroidInjector(SettingOtherFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The fragment's injector comes from this field, so it has to be set before the fragment
    // injects anything of its own.
    instance.androidInjector = androidInjector;
  }

  public static void injectRegisterUserSettingUseCase(SettingOtherFragment instance,
      RegisterUserSettingUseCase registerUserSettingUseCase) {
    instance.registerUserSettingUseCase = registerUserSettingUseCase;
  }

  public static void injectFlagsRepository(SettingOtherFragment instance,
      FlagsRepository flagsRepository) {
    instance.flagsRepository = flagsRepository;
  }

  public static void injectAppMenuInfoRepository(SettingOtherFragment instance,
      AppMenuInfoRepository appMenuInfoRepository) {
    instance.appMenuInfoRepository = appMenuInfoRepository;
  }

  public static void injectInitResumeRepository(SettingOtherFragment instance,
      InitResumeRepository initResumeRepository) {
    instance.initResumeRepository = initResumeRepository;
  }

  public static void injectTelletiaRepository(SettingOtherFragment instance,
      TelletiaRepository telletiaRepository) {
    instance.telletiaRepository = telletiaRepository;
  }
}
