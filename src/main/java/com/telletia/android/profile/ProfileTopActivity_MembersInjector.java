/*
 * Writes ProfileTopActivity's dependency fields from outside the class, with one static setter for
 * each field. Each setter stores its argument unchecked, so the fields must stay non-private and
 * non-final, and the calls can run in any order. It sets the same fields as
 * ProfileActivity_MembersInjector, except that it sets no flags repository.
 */
package com.telletia.android.profile;

import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class ProfileTopActivity_MembersInjector {
  public static void injectAppMenuInfoRepository(ProfileTopActivity instance,
      AppMenuInfoRepository appMenuInfoRepository) {
    instance.appMenuInfoRepository = appMenuInfoRepository;
  }

  public static void injectUpdateProfileUseCase(ProfileTopActivity instance,
      UpdateProfileUseCase updateProfileUseCase) {
    instance.updateProfileUseCase = updateProfileUseCase;
  }

  public static void injectGetProfileUsecase(ProfileTopActivity instance,
      GetProfileUsecase getProfileUsecase) {
    instance.getProfileUsecase = getProfileUsecase;
  }

  public static void injectFirebaseEvent(ProfileTopActivity instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
