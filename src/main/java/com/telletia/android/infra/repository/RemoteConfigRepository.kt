/*
 * Declares read-only settings properties, a setNewValue that refreshes them from a
 * FirebaseRemoteConfig, and three clear methods that each drop one stored value.
 */
package com.telletia.android.infra.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * RemoteConfigの値の取得と更新のRepository
 */
interface RemoteConfigRepository {

    val titleOfButtonPlacedBelowRectangle: String
    val destinationRouteAndParamOfButtonPlacedBelowRectangle: String
    val adControlVitalTabRectangleShow: Boolean
    val adControlExerciseTabRectangleShow: Boolean
    val adControlMealTabRectangle: String

    val barcodeRequestUrl: String
    val supportInquiryUrl: String
    val forcedDisplayNetworkAdsUserId: List<String>
    val mealTopNutrientSummaryShareHashTag: String
    val pfcShareHashTag: String
    val requiredAppVersion: String
    val needsUpdateVersions: List<String>
    val showChatGptOnMealTop: Boolean
    val canRequestReview: Boolean
    val serverConditionMessage: String
    val sendOmronBloodPressureLogUserId: List<String>
    val showMission: Boolean
    val featureFlagShowInputStepsByHand: Boolean

    val menuRequestUrl: String

    /**
     * This is nullable, unlike the other strings, so an absent value can be told apart from an
     * empty one.
     */
    val topNotificationAndroid: String?

    val featureTeamState: String

    /**
     * Each clear method drops its value only until the next setNewValue writes it again.
     */
    fun clearNeedsUpdateVersions()
    fun clearRequiredAppVersion()
    fun clearServerConditionMessage()

    fun setNewValue(remoteConfig: FirebaseRemoteConfig)
}
