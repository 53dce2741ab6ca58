/*
 * Writes seven dependencies into package-visible fields of a MealSearchedListFragment, one static
 * method per field that only assigns. The factory, error handler, MealRegisterRouter and
 * FirebaseEvent setters match those on MealMyMenuListFragment. This screen additionally gets a
 * MenuHelpRouter, a DeviceInfoDao and a RemoteConfigRepository.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MealRegisterRouter;
import com.telletia.android.zendesk.MenuHelpRouter;

public final class MealSearchedListFragment_MembersInjector {
  public static void injectViewModelFactory(MealSearchedListFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectErrorHandler(MealSearchedListFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectMenuHelpRouter(MealSearchedListFragment instance, MenuHelpRouter menuHelpRouter) {
    // The MenuHelpRouter is the one router here that MealMyMenuListFragment does not receive.
    instance.menuHelpRouter = menuHelpRouter;
  }

  public static void injectRouter(MealSearchedListFragment instance, MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectFirebaseEvent(MealSearchedListFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectDeviceInfoDao(MealSearchedListFragment instance, DeviceInfoDao deviceInfoDao) {
    // Overwrites whatever the field held before; calling this twice keeps only the last
    // DeviceInfoDao.
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectRemoteConfigRepository(MealSearchedListFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
