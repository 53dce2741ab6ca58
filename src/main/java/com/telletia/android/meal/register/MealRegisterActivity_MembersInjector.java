/*
 * Writes dependencies into package-visible fields of a MealRegisterActivity, one static method per
 * field. Each method only assigns, without checks or reads of other fields, so ordering among the
 * calls does not matter. A field keeps its prior value until its own setter runs, and calling a
 * setter twice keeps only the last value.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.widget.CalorieWidgetStatic;

public final class MealRegisterActivity_MembersInjector {
  public static void injectViewModelFactory(MealRegisterActivity instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectBarcodeRouter(MealRegisterActivity instance, BarcodeScanRouter barcodeRouter) {
    instance.barcodeRouter = barcodeRouter;
  }

  /**
   * Fills the field holding the ManageMyMenuRouter; MealRegisterMainFragment receives the same
   * router type through its own setter, into its own separate field.
   */
  public static void injectManageMyManageRouter(MealRegisterActivity instance,
      ManageMyMenuRouter manageMyManageRouter) {
    instance.manageMyManageRouter = manageMyManageRouter;
  }

  public static void injectCalorieWidgetStatic(MealRegisterActivity instance,
      CalorieWidgetStatic calorieWidgetStatic) {
    instance.calorieWidgetStatic = calorieWidgetStatic;
  }

  public static void injectFirebaseEvent(MealRegisterActivity instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
