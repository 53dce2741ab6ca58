/*
 * Field setters that members injection uses for MyChallengeFragment. Each of the six methods
 * writes one dependency into the matching fragment field: the remote-config, init-resume and
 * debug-menu repositories, the view-model factory, the Firebase event helper and the MainRouter.
 * They do nothing else, so no value is checked or copied. The fragment must not read any of these
 * fields before its setter has run, since each field is null until then.
 */
package com.telletia.android.challenge.view;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.router.MainRouter;

public final class MyChallengeFragment_MembersInjector {
  public static void injectRemoteConfigRepository(MyChallengeFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectInitResumeRepository(MyChallengeFragment instance,
      InitResumeRepository initResumeRepository) {
    instance.initResumeRepository = initResumeRepository;
  }

  public static void injectViewModelFactory(MyChallengeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFirebaseEvent(MyChallengeFragment instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  public static void injectDebugMenuValuesRepository(MyChallengeFragment instance,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    instance.debugMenuValuesRepository = debugMenuValuesRepository;
  }

  public static void injectRouter(MyChallengeFragment instance, MainRouter router) {
    instance.router = router;
  }
}
