/*
 * Declares the dagger-android injector type for ProfileTopActivity, separate from
 * ProfileActivity's; inject fills its @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.profile.ProfileTopActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one ProfileTopActivity; its Factory builds the injector from that
 * instance.
 */
public interface ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent extends AndroidInjector<ProfileTopActivity> {
  /**
   * create binds the ProfileTopActivity instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<ProfileTopActivity> {}
}
