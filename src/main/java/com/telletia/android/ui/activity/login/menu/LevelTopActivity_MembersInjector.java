/*
 * Assigns the injected ViewModelProvider.Factory to LevelTopActivity's package-visible field,
 * which onCreate then uses to obtain the view model.
 */
package com.telletia.android.ui.activity.login.menu;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.InjectedFieldSignature;

public final class LevelTopActivity_MembersInjector {
  @InjectedFieldSignature("com.telletia.android.ui.activity.login.menu.LevelTopActivity.viewModelFactory")
  public static void injectViewModelFactory(LevelTopActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
