/*
 * Assigns a ViewModelProvider.Factory, a ManageMyMenuRouter and an ErrorHandler to the fields of
 * ManageMyMenuFragment. Each setter only writes one field.
 */
package com.telletia.android.presentation.feature.mymenu;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.presentation.feature.util.ErrorHandler;

public final class ManageMyMenuFragment_MembersInjector {
  public static void injectViewModelFactory(ManageMyMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(ManageMyMenuFragment instance, ManageMyMenuRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(ManageMyMenuFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
