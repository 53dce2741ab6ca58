/*
 * Assigns seven dependencies to a MealMenuDetailFragment: its view model factory, router, error
 * handler, FirebaseEvent, GetPremiumStatusUseCase, RemoteConfigRepository and
 * DebugMenuValuesRepository. Each static method writes one field directly, which works because
 * this class shares the fragment's package and those fields are not private. No method checks its
 * argument or depends on another having run first.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MealRegisterRouter;

public final class MealMenuDetailFragment_MembersInjector {
  public static void injectViewModelFactory(MealMenuDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(MealMenuDetailFragment instance, MealRegisterRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(MealMenuDetailFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFirebaseEvent(MealMenuDetailFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  /**
   * The GetPremiumStatusUseCase goes into a field named isEnabledPremiumUseCase; the names differ
   * but the type is the same.
   */
  public static void injectIsEnabledPremiumUseCase(MealMenuDetailFragment instance,
      GetPremiumStatusUseCase isEnabledPremiumUseCase) {
    instance.isEnabledPremiumUseCase = isEnabledPremiumUseCase;
  }

  public static void injectRemoteConfigRepository(MealMenuDetailFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectDebugMenuValuesRepository(MealMenuDetailFragment instance,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    instance.debugMenuValuesRepository = debugMenuValuesRepository;
  }
}
