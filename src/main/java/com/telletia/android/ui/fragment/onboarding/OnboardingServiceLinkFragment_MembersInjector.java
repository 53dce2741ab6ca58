/*
 * Provides one static setter for each injected field of OnboardingServiceLinkFragment, and each
 * setter writes the given dependency straight into the instance. This works only because those
 * fields are package-visible rather than private.
 */
package com.telletia.android.ui.fragment.onboarding;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;

public final class OnboardingServiceLinkFragment_MembersInjector {
  public static void injectRemoteConfigRepository(OnboardingServiceLinkFragment instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectDebugMenuValuesRepository(OnboardingServiceLinkFragment instance,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    instance.debugMenuValuesRepository = debugMenuValuesRepository;
  }

  /**
   * No null check is made, so whatever is passed becomes the field's value.
   */
  public static void injectViewModelFactory(OnboardingServiceLinkFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
