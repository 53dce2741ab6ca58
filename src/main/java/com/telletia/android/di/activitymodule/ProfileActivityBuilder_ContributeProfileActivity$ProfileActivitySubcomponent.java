/*
 * Declares the dagger-android injector type for ProfileActivity; inject fills that activity's
 * @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.profile.ProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ProfileActivity; its Factory builds the injector from that
 * instance.
 */
public interface ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
  /**
   * create binds the ProfileActivity instance before injection.
   */
  interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
}
