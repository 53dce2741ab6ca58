/*
 * Builds CalorieWidgetPeriodicUpdateWorker instances in two steps. The worker is constructed from
 * only the context and parameters. Its calorieWidgetStatic field is then filled through the
 * members injector. The stored Provider is asked for a CalorieWidgetStatic on each get call, not
 * once when the factory is built.
 */
package com.telletia.android.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class CalorieWidgetPeriodicUpdateWorker_Factory {
  private final Provider<CalorieWidgetStatic> calorieWidgetStaticProvider;

  public CalorieWidgetPeriodicUpdateWorker_Factory(
      Provider<CalorieWidgetStatic> calorieWidgetStaticProvider) {
    this.calorieWidgetStaticProvider = calorieWidgetStaticProvider;
  }

  public static CalorieWidgetPeriodicUpdateWorker_Factory create(
      Provider<CalorieWidgetStatic> calorieWidgetStaticProvider) {
    return new CalorieWidgetPeriodicUpdateWorker_Factory(calorieWidgetStaticProvider);
  }

  public static CalorieWidgetPeriodicUpdateWorker newInstance(Context appContext,
      WorkerParameters workerParams) {
    return new CalorieWidgetPeriodicUpdateWorker(appContext, workerParams);
  }

  public CalorieWidgetPeriodicUpdateWorker get(Context appContext, WorkerParameters workerParams) {
    CalorieWidgetPeriodicUpdateWorker instance = newInstance(appContext, workerParams);
    // The field is set after construction, so the worker's constructor cannot use
    // calorieWidgetStatic.
    CalorieWidgetPeriodicUpdateWorker_MembersInjector.injectCalorieWidgetStatic(instance, calorieWidgetStaticProvider.get());
    return instance;
  }
}
