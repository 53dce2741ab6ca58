/*
 * Declares the injector type for DialogPopUpWebViewFragment, separate from the ad variant's type;
 * inject fills that fragment's @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one DialogPopUpWebViewFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeDialogPopUpWebViewFragment$DialogPopUpWebViewFragmentSubcomponent extends AndroidInjector<DialogPopUpWebViewFragment> {
  /**
   * create binds the dialog fragment so this subcomponent's bindings can reach it.
   */
  interface Factory extends AndroidInjector.Factory<DialogPopUpWebViewFragment> {}
}
