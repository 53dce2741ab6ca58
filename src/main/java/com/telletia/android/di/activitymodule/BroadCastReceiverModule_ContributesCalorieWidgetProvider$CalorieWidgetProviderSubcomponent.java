/*
 * Declares the injector for a single CalorieWidgetProvider: AndroidInjector.Factory's create takes
 * that provider and returns this injector, whose inject then fills its fields.
 */
package com.telletia.android.di.activitymodule;

import com.telletia.android.widget.CalorieWidgetProvider;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one CalorieWidgetProvider; its Factory builds the injector from that
 * instance.
 */
public interface BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent extends AndroidInjector<CalorieWidgetProvider> {
  interface Factory extends AndroidInjector.Factory<CalorieWidgetProvider> {}
}
