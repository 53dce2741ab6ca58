/*
 * Declares the event and user-property calls that feature code sends through, plus a Builder for
 * Bundles of string parameters.
 */
package com.telletia.android.presentation.feature.util

import android.os.Bundle

import com.telletia.android.infra.api.response.PurchaseStatus

interface FirebaseEvent {
    fun sendEvent(params: Bundle)
    fun sendScreenEvent(params: Bundle)
    fun sendWebViewEvent(url: String)
    fun sendEventButtonTap(itemName: String)
    fun sendEventButtonTap(itemName: String, methodName: String)
    fun sendCustomEvent(eventName: String, params: Bundle)
    fun sendAdvertisementTrack(eventName: String, itemId: String, pattern: String, screen: String, subInfo: String)
    fun sendAdvertisementLoadError(url: String, statusCode: String)
    fun sendPremiumStatus(purchaseList: List<PurchaseStatus>?, purchaseInfo: String?)
    fun setUserProperty(keyValue: Map<String, String?>)
    /**
     * Defaults declared in an interface apply to all implementations; to skip the first two,
     * callers must name the later arguments.
     */
    fun setUserPropertyVariousSettings(
        savePhotoInStorage: Boolean = false,
        assistancePointInput: Boolean = false,
        considerExerciseCalories: Boolean,
        showLeftGram: Boolean
    )

    val previousScreenName: String?

    class Builder(private val bundle: Bundle = Bundle()) {
        fun put(key: String, value: String): Builder {
            bundle.putString(key, value)
            return this
        }

        // Returns a copy, so later put calls don't alter bundles already built, while a Bundle
        // passed to the constructor is itself written by put.
        fun build(): Bundle {
            return Bundle(bundle)
        }
    }
}
