/*
 * Assigns four dependencies to the fields of ManualCreateMyMenuFragment: a
 * ViewModelProvider.Factory, a ManageMyMenuRouter, an ErrorHandler and a BarcodeScanRouter. The
 * fragment therefore has two separate routers.
 */
package com.telletia.android.presentation.feature.mymenu;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.util.ErrorHandler;

public final class ManualCreateMyMenuFragment_MembersInjector {
  public static void injectViewModelFactory(ManualCreateMyMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(ManualCreateMyMenuFragment instance, ManageMyMenuRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(ManualCreateMyMenuFragment instance,
      ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Sets barcodeRouter, which is separate from the router field filled by injectRouter.
   */
  public static void injectBarcodeRouter(ManualCreateMyMenuFragment instance,
      BarcodeScanRouter barcodeRouter) {
    instance.barcodeRouter = barcodeRouter;
  }
}
