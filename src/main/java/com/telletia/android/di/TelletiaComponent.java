/*
 * Declares the root graph's contract: a Builder gathers the Application and optional modules,
 * build() yields the component, which injects MainApplication and exposes the worker factory.
 */
package com.telletia.android.di;

import android.app.Application;

import com.telletia.android.MainApplication;

import dagger.android.AndroidInjector;

/**
 * The application graph: it injects MainApplication and hands WorkManager the app's worker
 * factory. DaggerTelletiaComponent implements it and its Builder.
 */
public interface TelletiaComponent extends AndroidInjector<MainApplication> {
  DaggerWorkerFactory factory();

  /**
   * Takes the Application (required) and, optionally, the network and database modules.
   */
  interface Builder {
    Builder application(Application application);

    Builder networkModule(NetworkModule networkModule);

    Builder databaseModule(DatabaseModule databaseModule);

    /**
     * Call build() only after application() has been set, since the Application is the one
     * required input.
     */
    TelletiaComponent build();
  }
}
