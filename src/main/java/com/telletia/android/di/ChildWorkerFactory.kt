/*
 * Contract for building one worker type from the WorkManager context and parameters;
 * DaggerWorkerFactory looks these up by class.
 */
package com.telletia.android.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
