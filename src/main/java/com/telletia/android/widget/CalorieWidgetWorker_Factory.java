/*
 * Builds CalorieWidgetWorker instances with the WidgetRepository passed through the constructor,
 * unlike the periodic worker, which gets its dependency set on a field later. The static
 * newInstance takes all three values directly.
 */
package com.telletia.android.widget;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.telletia.android.infra.repository.WidgetRepository;

import javax.inject.Provider;

public final class CalorieWidgetWorker_Factory {
  private final Provider<WidgetRepository> widgetRepositoryProvider;

  public CalorieWidgetWorker_Factory(Provider<WidgetRepository> widgetRepositoryProvider) {
    this.widgetRepositoryProvider = widgetRepositoryProvider;
  }

  public static CalorieWidgetWorker_Factory create(
      Provider<WidgetRepository> widgetRepositoryProvider) {
    return new CalorieWidgetWorker_Factory(widgetRepositoryProvider);
  }

  public static CalorieWidgetWorker newInstance(Context context, WorkerParameters params,
      WidgetRepository widgetRepository) {
    return new CalorieWidgetWorker(context, params, widgetRepository);
  }

  public CalorieWidgetWorker get(Context context, WorkerParameters params) {
    // A repository is requested from the Provider for every worker built.
    return newInstance(context, params, widgetRepositoryProvider.get());
  }
}
