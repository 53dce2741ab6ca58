/*
 * WorkManager factory that finds a ChildWorkerFactory registered for the requested worker class
 * and lets it build the worker. Providers in the map are resolved only when a matching worker is
 * requested.
 */
package com.telletia.android.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Provider

class DaggerWorkerFactory constructor(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>,
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // Matches an entry whose key is the named class or a subclass of it, and takes the first
        // one in map order. Class.forName throws if the name cannot be loaded.
        val foundEntry = workerFactories.entries.find { Class.forName(workerClassName).isAssignableFrom(it.key) }
        // A null result lets WorkManager fall back to its default reflective creation.
        if (foundEntry == null) return null
        return foundEntry.value.get().create(appContext, workerParameters)
    }
}
