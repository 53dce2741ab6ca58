package com.telletia.android.presentation.feature.service;

import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.android.DispatchingAndroidInjector;

/**
 * Each method assigns one field directly with no null check, so the calls are independent of
 * order. Every target field must remain non-private in MyFirebaseMessagingService.
 */
public final class MyFirebaseMessagingService_MembersInjector {
  /**
   * Injects the given instance into the field {@link MyFirebaseMessagingService#androidInjector}.
  */
  public static void injectAndroidInjector(MyFirebaseMessagingService instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Injects the given instance into the field {@link MyFirebaseMessagingService#repository}.
  */
  public static void injectRepository(MyFirebaseMessagingService instance,
      TelletiaRepository repository) {
    instance.repository = repository;
  }

  /**
   * Injects the given instance into the field
   * {@link MyFirebaseMessagingService#debugMenuValuesRepository}.
  */
  public static void injectDebugMenuValuesRepository(MyFirebaseMessagingService instance,
      DebugMenuValuesRepository debugMenuValuesRepository) {
    instance.debugMenuValuesRepository = debugMenuValuesRepository;
  }

  /**
   * Injects the given instance into the field {@link MyFirebaseMessagingService#firebaseEvent}.
  */
  public static void injectFirebaseEvent(MyFirebaseMessagingService instance,
      FirebaseEvent firebaseEvent) {
    instance.firebaseEvent = firebaseEvent;
  }

  /**
   * Injects the given instance into the field
   * {@link MyFirebaseMessagingService#remoteConfigRepository}.
  */
  public static void injectRemoteConfigRepository(MyFirebaseMessagingService instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
