/*
 * Static setters that Dagger uses to place each dependency into an already constructed
 * MainActivity. Every method writes exactly one field of the given instance, with no null check
 * and no other side effect. A field therefore stays unset until its method runs, and calling a
 * method again simply replaces the earlier value. The fields must be visible from this package for
 * these assignments to compile.
 */
package com.telletia.android.ui.activity.login;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.helpers.MigrationHelper;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MainRouter;
import com.telletia.android.router.WebViewOpenHandlerRouter;
import com.telletia.android.widget.CalorieWidgetStatic;
import com.telletia.android.zendesk.MenuHelpRouter;

/**
 * Holds no state; the class only groups the static inject methods.
 */
public final class MainActivity_MembersInjector {
  public static void injectRouter(MainActivity instance, MainRouter router) {
    // Stores whatever instance is passed, shared or new, as given; a null argument is stored as
    // null.
    instance.router = router;
  }

  public static void injectInitResumeRepository(MainActivity instance,
      InitResumeRepository initResumeRepository) {
    instance.initResumeRepository = initResumeRepository;
  }

  public static void injectDeviceInfoDao(MainActivity instance, DeviceInfoDao deviceInfoDao) {
    instance.deviceInfoDao = deviceInfoDao;
  }

  public static void injectTelletiaRepository(MainActivity instance,
      TelletiaRepository telletiaRepository) {
    instance.telletiaRepository = telletiaRepository;
  }

  public static void injectMenuHelpRouter(MainActivity instance, MenuHelpRouter menuHelpRouter) {
    instance.menuHelpRouter = menuHelpRouter;
  }

  public static void injectAppMenuInfoRepository(MainActivity instance,
      AppMenuInfoRepository appMenuInfoRepository) {
    instance.appMenuInfoRepository = appMenuInfoRepository;
  }

  public static void injectRemoteConfigRepository(MainActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectFlagsRepository(MainActivity instance,
      FlagsRepository flagsRepository) {
    instance.flagsRepository = flagsRepository;
  }

  public static void injectFirebaseEvent(MainActivity instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectOpenWebViewOpenHandlerRouter(MainActivity instance,
      WebViewOpenHandlerRouter openWebViewOpenHandlerRouter) {
    instance.openWebViewOpenHandlerRouter = openWebViewOpenHandlerRouter;
  }

  public static void injectCalorieWidgetStatic(MainActivity instance,
      CalorieWidgetStatic calorieWidgetStatic) {
    instance.calorieWidgetStatic = calorieWidgetStatic;
  }

  public static void injectErrorHandler(MainActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectBillingRepository(MainActivity instance,
      TelletiaBillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectMigrationHelper(MainActivity instance, MigrationHelper migrationHelper) {
    instance.migrationHelper = migrationHelper;
  }

  /**
   * ViewModelProvider.Factory is the androidx hook for building view models that take constructor
   * arguments, so the factory passed here decides how MainActivity's view models receive their
   * dependencies.
   */
  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The method name and the field name are used as declared, so renaming the field in MainActivity
   * needs a matching change here.
   */
  public static void injectManageMyManageRouter(MainActivity instance,
      ManageMyMenuRouter manageMyManageRouter) {
    instance.manageMyManageRouter = manageMyManageRouter;
  }
}
