/*
 * Static helpers that assign dependencies directly into fields of a given
 * MenuGroupMenuAddCompositionFragment: a MealRegisterRouter, a MenuHelpRouter, a
 * RemoteConfigRepository, an ErrorHandler, a DeviceInfoDao and a ViewModelProvider.Factory. Each
 * method writes one field, and none checks for null or depends on another having run first.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.router.MealRegisterRouter;
import com.telletia.android.zendesk.MenuHelpRouter;

public final class MenuGroupMenuAddCompositionFragment_MembersInjector {
  public static void injectRouter(MenuGroupMenuAddCompositionFragment instance,
      MealRegisterRouter router) {
    instance.router = router;
  }

  /**
   * Separate from injectRouter, so the fragment holds two distinct routers of different types.
   */
  public static void injectMenuHelpRouter(MenuGroupMenuAddCompositionFragment instance,
      MenuHelpRouter menuHelpRouter) {
    instance.menuHelpRouter = menuHelpRouter;
  }

  public static void injectRemoteConfigRepository(MenuGroupMenuAddCompositionFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectErrorHandler(MenuGroupMenuAddCompositionFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Hands the fragment a DeviceInfoDao directly, alongside the view model factory, rather than
   * through its view model.
   */
  public static void injectDeviceInfoDao(MenuGroupMenuAddCompositionFragment instance,
      DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectViewModelFactory(MenuGroupMenuAddCompositionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
