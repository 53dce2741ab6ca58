/*
 * Declares the dagger-android injector type for LaunchActivity; inject supplies the activity's
 * @Inject fields and methods.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.init.LaunchActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one LaunchActivity; its Factory builds the injector from that
 * instance.
 */
public interface LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
  /**
   * The activity passed to create is bound inside this subcomponent's graph before injection.
   */
  interface Factory extends AndroidInjector.Factory<LaunchActivity> {}
}
