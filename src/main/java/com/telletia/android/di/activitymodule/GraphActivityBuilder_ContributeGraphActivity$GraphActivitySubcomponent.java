/*
 * Declares the injector for a single GraphActivity: AndroidInjector.Factory's create takes the
 * activity and returns this injector, whose inject fills its fields.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.ui.activity.login.menu.GraphActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one GraphActivity; its Factory builds the injector from that
 * instance.
 */
public interface GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent extends AndroidInjector<GraphActivity> {
  interface Factory extends AndroidInjector.Factory<GraphActivity> {}
}
