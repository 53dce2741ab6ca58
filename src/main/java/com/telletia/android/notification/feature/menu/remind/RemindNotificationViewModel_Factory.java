/*
 * Builds a RemindNotificationViewModel for Dagger by taking a Context from the provider on each
 * get() call and passing it to the view model's constructor through newInstance.
 */
package com.telletia.android.notification.feature.menu.remind;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindNotificationViewModel_Factory implements Factory<RemindNotificationViewModel> {
  private final Provider<Context> contextProvider;

  public RemindNotificationViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RemindNotificationViewModel get() {
    // The provider is read on every call, and newInstance always constructs, so each get() yields
    // a separate view model.
    return newInstance(contextProvider.get());
  }

  public static RemindNotificationViewModel_Factory create(Provider<Context> contextProvider) {
    return new RemindNotificationViewModel_Factory(contextProvider);
  }

  public static RemindNotificationViewModel newInstance(Context ct) {
    return new RemindNotificationViewModel(ct);
  }
}
