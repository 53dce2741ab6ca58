/*
 * Assigns ProfileActivity's dependency fields from outside the class, with one static method for
 * each field: two repositories, two profile use cases and an event logger. Each method only stores
 * its argument, so the fields need package visibility and must not be final. Nulls pass through,
 * and the five calls can run in any order.
 */
package com.telletia.android.profile;

import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.UpdateProfileUseCase;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

public final class ProfileActivity_MembersInjector {
  /**
   * The flags repository is the only dependency set here that ProfileTopActivity_MembersInjector
   * does not set.
   */
  public static void injectFlagsRepository(ProfileActivity instance,
      FlagsRepository flagsRepository) {
    instance.flagsRepository = flagsRepository;
  }

  public static void injectAppMenuInfoRepository(ProfileActivity instance,
      AppMenuInfoRepository appMenuInfoRepository) {
    instance.appMenuInfoRepository = appMenuInfoRepository;
  }

  public static void injectUpdateProfileUseCase(ProfileActivity instance,
      UpdateProfileUseCase updateProfileUseCase) {
    instance.updateProfileUseCase = updateProfileUseCase;
  }

  public static void injectGetProfileUsecase(ProfileActivity instance,
      GetProfileUsecase getProfileUsecase) {
    instance.getProfileUsecase = getProfileUsecase;
  }

  public static void injectFirebaseEvent(ProfileActivity instance, FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }
}
