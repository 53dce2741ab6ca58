/*
 * Creates a RemindNotificationWorker from the Context and WorkerParameters passed in at run time.
 * It holds no state and injects nothing else, so get() only forwards to the constructor.
 */
package com.telletia.android.notification.feature.menu.remind;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class RemindNotificationWorker_Factory {
  public RemindNotificationWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params);
  }

  public static RemindNotificationWorker_Factory create() {
    return new RemindNotificationWorker_Factory();
  }

  public static RemindNotificationWorker newInstance(Context appContext,
      WorkerParameters params) {
    return new RemindNotificationWorker(appContext, params);
  }
}
