/*
 * Declares the injector type for TelletiaWebViewActivity; the type argument, not the enclosing
 * name, decides which class it injects.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one TelletiaWebViewActivity; its Factory builds the injector from that
 * instance.
 */
public interface TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent extends AndroidInjector<TelletiaWebViewActivity> {
  /**
   * create binds the activity instance so bindings in this subcomponent can use it.
   */
  interface Factory extends AndroidInjector.Factory<TelletiaWebViewActivity> {}
}
