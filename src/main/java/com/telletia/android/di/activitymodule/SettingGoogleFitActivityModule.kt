package com.telletia.android.di.activitymodule

import dagger.Module

/**
 * Module of the Google Fit setting screen; its simple name tags the one-time Recording API worker.
 */
@Module
abstract class SettingGoogleFitActivityModule
