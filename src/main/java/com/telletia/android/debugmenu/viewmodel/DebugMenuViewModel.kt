/*
 * Gives the debug menu screen read and write access to the debug settings kept by
 * DebugMenuValuesRepository, and holds the list of menu entries it shows. Each getter goes to the
 * repository on every call, so this view model stores none of those values and every read sees the
 * latest write. Setters write straight through, and each delete method calls the repository's
 * delete for the same setting. Some getters take a RemoteConfigRepository on each call and pass it
 * on, because the view model does not hold one.
 */
package com.telletia.android.debugmenu.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DebugMenuViewModel(
    private val debugMenuValuesRepository: DebugMenuValuesRepository,
) : ViewModel() {

    /**
     * Starts as an empty list, so collectors see no entries until setDebugMenuList is first
     * called.
     */
    private val debugMenuList = MutableStateFlow(listOf<DebugMenuView>())
    /**
     * Read-only view for the UI, so setDebugMenuList is the only way the list changes.
     */
    val debugMenuListAsState: StateFlow<List<DebugMenuView>> = debugMenuList.asStateFlow()

    /**
     * A custom getter with no backing field, so each read calls the repository; the nullable
     * result is passed on unchanged.
     */
    val firebaseAnalyticsEnable: Boolean?
        get() = debugMenuValuesRepository.getFirebaseAnalyticsEnabled()

    val inAppReviewDebugToast: Boolean?
        get() = debugMenuValuesRepository.getInAppReviewDebugToast()

    val overrideInAppReviewDays: Int?
        get() = debugMenuValuesRepository.getOverrideInAppReviewDays()

    fun setDebugMenuList(list: List<DebugMenuView>) {
        // Replaces the whole list; StateFlow skips the emission if the new list equals the current
        // one.
        debugMenuList.value = list
    }

    fun shouldForceDisplayNetworkAds(): Boolean? {
        return debugMenuValuesRepository.shouldForceDisplayNetworkAds()
    }

    /**
     * Saves the choice, then applies it to the live FirebaseAnalytics instance so it takes effect
     * without waiting for AppModule.provideFirebaseEvent to read the saved value at the next
     * start.
     */
    fun setFirebaseAnalyticsEnable(context: Context, enable: Boolean) {
        debugMenuValuesRepository.setFirebaseAnalyticsEnabled(enable)
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(enable)
    }

    fun setInAppReviewDebugToast(show: Boolean) {
        debugMenuValuesRepository.setInAppReviewDebugToast(show)
    }

    fun setOverrideInAppReviewDays(days: Int) {
        debugMenuValuesRepository.setOverrideInAppReviewDays(days)
    }

    fun setShouldForceDisplayNetworkAds(shouldForceDisplayNetworkAds: Boolean) {
        debugMenuValuesRepository.setShouldForceDisplayNetworkAds(shouldForceDisplayNetworkAds)
    }

    /**
     * Nullable result, unlike the rectangle ad getters below, which return a non-null value built
     * with the passed remote config.
     */
    fun getShowChatGptOnMealTopForDebugMenu(remoteConfigRepository: RemoteConfigRepository): Boolean? {
        return debugMenuValuesRepository.getShowChatGptOnMealTopForDebugMenu(remoteConfigRepository)
    }

    fun setShowChatGptOnMealTopForDebugMenu(show: Boolean) {
        debugMenuValuesRepository.setShowChatGptOnMealTopForDebugMenu(show)
    }

    fun getShowRectangleAdOnWeightTab(remoteConfigRepository: RemoteConfigRepository): Boolean {
        return debugMenuValuesRepository.getShowRectangleAdOnWeightTab(remoteConfigRepository)
    }

    fun setShowRectangleAdOnWeightTab(value: Boolean) {
        debugMenuValuesRepository.setShowRectangleAdOnWeightTab(value)
    }

    fun deleteShowRectangleAdOnWeightTab() {
        debugMenuValuesRepository.deleteShowRectangleAdOnWeightTab()
    }

    fun getShowRectangleAdOnExerciseTab(remoteConfigRepository: RemoteConfigRepository): Boolean {
        return debugMenuValuesRepository.getShowRectangleAdOnExerciseTab(remoteConfigRepository)
    }

    fun setShowRectangleAdOnExerciseTab(value: Boolean) {
        debugMenuValuesRepository.setShowRectangleAdOnExerciseTab(value)
    }

    fun deleteShowRectangleAdOnExerciseTab() {
        debugMenuValuesRepository.deleteShowRectangleAdOnExerciseTab()
    }

    fun getMealTopRectangleAdType(remoteConfigRepository: RemoteConfigRepository): String {
        return debugMenuValuesRepository.getMealTopRectangleAdType(remoteConfigRepository)
    }

    fun setMealTopRectangleAdType(value: String) {
        debugMenuValuesRepository.setMealTopRectangleAdType(value)
    }

    fun deleteMealTopRectangleAdType() {
        debugMenuValuesRepository.deleteMealTopRectangleAdType()
    }

    fun deleteShouldForceDisplayNetworkAds() {
        debugMenuValuesRepository.deleteShouldForceDisplayNetworkAds()
    }

    fun deleteOverrideInAppReviewDays() {
        debugMenuValuesRepository.deleteOverrideInAppReviewDays()
    }

    fun deleteInAppReviewDebugToast() {
        debugMenuValuesRepository.deleteInAppReviewDebugToast()
    }

    fun deleteShowChatGptOnMealTopForDebugMenu() {
        debugMenuValuesRepository.deleteShowChatGptOnMealTopForDebugMenu()
    }

    fun deleteFirebaseAnalyticsEnable() {
        debugMenuValuesRepository.deleteFirebaseAnalyticsEnabled()
    }
}
