/*
 * Declares the injector type for DialogPopUpWebViewAdFragment, kept apart from the one for
 * DialogPopUpWebViewFragment; inject fills the fragment's @Inject members.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.presentation.feature.webviewdialog.square.DialogPopUpWebViewAdFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one DialogPopUpWebViewAdFragment; its Factory builds the injector from that
 * instance.
 */
public interface MainActivityModule_ContributeDialogPopUpWebViewAdFragment$DialogPopUpWebViewAdFragmentSubcomponent extends AndroidInjector<DialogPopUpWebViewAdFragment> {
  /**
   * create binds the given dialog fragment into this subcomponent's graph.
   */
  interface Factory extends AndroidInjector.Factory<DialogPopUpWebViewAdFragment> {}
}
