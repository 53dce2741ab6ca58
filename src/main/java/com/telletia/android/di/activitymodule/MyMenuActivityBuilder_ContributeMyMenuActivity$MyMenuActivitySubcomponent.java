/*
 * Declares the dagger-android injector type for MyMenuActivity; inject fills the activity's
 * @Inject members from the graph.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.mymenu.MyMenuActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one MyMenuActivity; its Factory builds the injector from that
 * instance.
 */
public interface MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent extends AndroidInjector<MyMenuActivity> {
  /**
   * create binds the MyMenuActivity instance into this subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<MyMenuActivity> {}
}
