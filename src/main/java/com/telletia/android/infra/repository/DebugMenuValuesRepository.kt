/*
 * Declares the values a debug menu can override: eight settings come as set, get and delete
 * triples, plus a read-only button title and a check for whether the user may use the debug menu.
 */
package com.telletia.android.infra.repository

interface DebugMenuValuesRepository {
    fun setShowChatGptOnMealTopForDebugMenu(show: Boolean)
    /**
     * Nullable getters such as this one can report that no value is available, while
     * getMealTopRectangleAdType and the two rectangle-tab getters always return a value; the
     * RemoteConfigRepository is supplied by the caller.
     */
    fun getShowChatGptOnMealTopForDebugMenu(
        remoteConfigRepository: RemoteConfigRepository
    ): Boolean?

    fun deleteShowChatGptOnMealTopForDebugMenu()

    fun setInAppReviewDebugToast(enabled: Boolean)
    fun getInAppReviewDebugToast(): Boolean?
    fun deleteInAppReviewDebugToast()

    fun setOverrideInAppReviewDays(days: Int)
    fun getOverrideInAppReviewDays(): Int?
    fun deleteOverrideInAppReviewDays()

    fun setMealTopRectangleAdType(value: String)
    fun getMealTopRectangleAdType(remoteConfigRepository: RemoteConfigRepository): String
    fun deleteMealTopRectangleAdType()

    fun setFirebaseAnalyticsEnabled(enabled: Boolean)
    fun getFirebaseAnalyticsEnabled(): Boolean?
    fun deleteFirebaseAnalyticsEnabled()

    fun setShouldForceDisplayNetworkAds(shouldForceDisplayNetworkAds: Boolean)
    fun shouldForceDisplayNetworkAds(): Boolean?
    fun deleteShouldForceDisplayNetworkAds()

    fun setShowRectangleAdOnExerciseTab(value: Boolean)
    fun getShowRectangleAdOnExerciseTab(remoteConfigRepository: RemoteConfigRepository): Boolean
    fun deleteShowRectangleAdOnExerciseTab()

    fun setShowRectangleAdOnWeightTab(value: Boolean)
    fun getShowRectangleAdOnWeightTab(remoteConfigRepository: RemoteConfigRepository): Boolean
    fun deleteShowRectangleAdOnWeightTab()

    fun getTitleOfButtonPlacedBelowRectangleForDebugMenu(remoteConfigRepository: RemoteConfigRepository): String?
    fun isDebugMenuUser(remoteConfigRepository: RemoteConfigRepository): Boolean
}
