/*
 * Declares the dagger-android injector type for MainActivity, filling its injected members when
 * inject is called.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MainActivity; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent extends AndroidInjector<MainActivity> {
  /**
   * Each create call yields an injector tied to the one MainActivity passed in.
   */
  interface Factory extends AndroidInjector.Factory<MainActivity> {}
}
