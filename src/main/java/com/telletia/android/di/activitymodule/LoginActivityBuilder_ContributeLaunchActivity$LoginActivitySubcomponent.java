/*
 * Declares the injector type that serves LoginActivity; the type argument, not the enclosing name,
 * decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.init.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one LoginActivity; its Factory builds the injector from that
 * instance.
 */
public interface LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  /**
   * create binds the LoginActivity instance, and only then can its members be injected.
   */
  interface Factory extends AndroidInjector.Factory<LoginActivity> {}
}
