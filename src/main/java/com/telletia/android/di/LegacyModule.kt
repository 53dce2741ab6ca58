/*
 * Creates a new LegacyFeatureImpl on every provideLegacyFeature call and exposes it only through
 * the LegacyFeature interface.
 */
package com.telletia.android.di

import com.telletia.android.legacy.LegacyFeatureImpl
import com.telletia.android.presentation.feature.barcode.LegacyFeature

/**
 * The legacy feature has no state, so the module is a single object.
 */
object LegacyModule {
    fun provideLegacyFeature(): LegacyFeature = LegacyFeatureImpl()
}
