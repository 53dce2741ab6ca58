/*
 * Assigns dependencies into package-visible fields of a MealRegisterMainFragment, one static
 * method per field, with nothing beyond the assignment. Each field keeps its prior value until its
 * own method runs. No method reads another field, so the calls may run in any order, and calling
 * one twice keeps only the last value.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MainRouter;

public final class MealRegisterMainFragment_MembersInjector {
  public static void injectViewModelFactory(MealRegisterMainFragment instance,
      ViewModelProvider.Factory factory) {
    // MealMyMenuListFragment, MealOtherFragment, MealRegisterActivity and MealSearchedListFragment
    // each take the same factory type through their own injectViewModelFactory.
    instance.viewModelFactory = factory;
  }

  public static void injectMainRouter(MealRegisterMainFragment instance, MainRouter mainRouter) {
    instance.mainRouter = mainRouter;
  }

  public static void injectManageMyManageRouter(MealRegisterMainFragment instance,
      ManageMyMenuRouter manageMyManageRouter) {
    // Writes the same router type that MealRegisterActivity receives through its own
    // injectManageMyManageRouter; the two classes hold separate fields.
    instance.manageMyManageRouter = manageMyManageRouter;
  }

  public static void injectBarcodeRouter(MealRegisterMainFragment instance, BarcodeScanRouter barcodeRouter) {
    instance.barcodeRouter = barcodeRouter;
  }

  public static void injectFirebaseEvent(MealRegisterMainFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectPhotoHelper(MealRegisterMainFragment instance, PhotoHelper photoHelper) {
    instance.photoHelper = photoHelper;
  }

  public static void injectErrorHandler(MealRegisterMainFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectDebugMenuValuesRepository(MealRegisterMainFragment instance,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    instance.debugMenuValuesRepository = debugMenuValuesRepository;
  }

  public static void injectRemoteConfigRepository(MealRegisterMainFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectInitResumeRepository(MealRegisterMainFragment instance,
      InitResumeRepository initResumeRepository) {
    // MealOtherFragment receives the same InitResumeRepository type through its own setter, and
    // MealSearchedListFragment is also given a RemoteConfigRepository.
    instance.initResumeRepository = initResumeRepository;
  }
}
