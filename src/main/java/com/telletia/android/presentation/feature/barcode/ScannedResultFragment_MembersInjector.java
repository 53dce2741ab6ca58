/*
 * Writes already-resolved dependencies straight into five fields of a ScannedResultFragment, one
 * static method per field: remote config repository, view model factory, router, error handler and
 * FirebaseEvent. Each method overwrites its field without a null check. The fragment's fields must
 * therefore be visible from this package, and the caller decides the order of injection.
 */
package com.telletia.android.presentation.feature.barcode;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class ScannedResultFragment_MembersInjector {
  public static void injectRemoteConfigRepository(ScannedResultFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectViewModelFactory(ScannedResultFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(ScannedResultFragment instance, BarcodeScanRouter router) {
    instance.router = router;
  }

  public static void injectErrorHandler(ScannedResultFragment instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectFirebaseEvent(ScannedResultFragment instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
