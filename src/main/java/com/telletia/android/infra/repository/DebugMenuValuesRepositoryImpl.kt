/*
 * Stores debug-menu overrides in app preferences through PreferenceUtils. Each setting has one
 * fixed key, and its get, set and delete methods all use that same key. Most getters return the
 * stored value as is, nullable where the helper is an OrNull variant. getMealTopRectangleAdType
 * and the two tab rectangle-ad getters work differently: they return the stored value only when
 * contains reports the key, and otherwise fall back to a RemoteConfigRepository property, so
 * deleting the key brings the remote value back. isDebugMenuUser reads no preference and depends
 * only on remote config and the current user id.
 */
package com.telletia.android.infra.repository

import android.content.Context
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter

/**
 * Each getter, setter and deleter writes out its key string separately. If a key is changed in one
 * of them and not in the others, they will read and write different entries.
 */
class DebugMenuValuesRepositoryImpl(
    private val context: Context
) : DebugMenuValuesRepository {
    /**
     * The nullable result is passed straight through, so the caller chooses the default when
     * nothing is stored.
     */
    override fun getFirebaseAnalyticsEnabled(): Boolean? {
        return PreferenceUtils.getBooleanOrNull(
            context,
            "firebase_Analytics_force_enable_fa_for_debug_menu"
        )
    }

    override fun setFirebaseAnalyticsEnabled(enabled: Boolean) {
        PreferenceUtils.setBoolean(
            context,
            "firebase_Analytics_force_enable_fa_for_debug_menu",
            enabled
        )
    }

    /**
     * This removes the key rather than writing false, so the getter goes back to its no-value
     * result.
     */
    override fun deleteFirebaseAnalyticsEnabled() {
        PreferenceUtils.removeKey(
            context,
            "firebase_Analytics_force_enable_fa_for_debug_menu"
        )
    }

    override fun getInAppReviewDebugToast(): Boolean? {
        return PreferenceUtils.getBooleanOrNull(
            context,
            "show_toast_when_can_show_in_app_review_for_debug_menu"
        )
    }

    override fun setInAppReviewDebugToast(enabled: Boolean) {
        PreferenceUtils.setBoolean(
            context,
            "show_toast_when_can_show_in_app_review_for_debug_menu",
            enabled
        )
    }

    override fun deleteInAppReviewDebugToast() {
        PreferenceUtils.removeKey(
            context,
            "show_toast_when_can_show_in_app_review_for_debug_menu"
        )
    }

    override fun getOverrideInAppReviewDays(): Int? {
        return PreferenceUtils.getIntOrNull(
            context,
            "in_app_review_days_for_debug_menu"
        )
    }

    override fun setOverrideInAppReviewDays(days: Int) {
        PreferenceUtils.setInt(
            context,
            "in_app_review_days_for_debug_menu",
            days
        )
    }

    override fun deleteOverrideInAppReviewDays() {
        PreferenceUtils.removeKey(
            context,
            "in_app_review_days_for_debug_menu"
        )
    }

    override fun shouldForceDisplayNetworkAds(): Boolean? {
        return PreferenceUtils.getBooleanOrNull(
            context,
            "forced_display_network_ads_user_id_for_debug_menu"
        )
    }

    override fun setShouldForceDisplayNetworkAds(shouldForceDisplayNetworkAds: Boolean) {
        PreferenceUtils.setBoolean(
            context,
            "forced_display_network_ads_user_id_for_debug_menu",
            shouldForceDisplayNetworkAds
        )
    }

    override fun deleteShouldForceDisplayNetworkAds() {
        PreferenceUtils.removeKey(
            context,
            "forced_display_network_ads_user_id_for_debug_menu"
        )
    }

    /**
     * The stored value wins and remote config comes second. After setMealTopRectangleAdType("x")
     * this returns "x" whatever adControlMealTabRectangle holds. After
     * deleteMealTopRectangleAdType it returns adControlMealTabRectangle.
     */
    override fun getMealTopRectangleAdType(remoteConfigRepository: RemoteConfigRepository): String {
        return if (PreferenceUtils.contains(
                context,
                "meal_top_rectangle_ad_position_for_debug_menu"
            )
        ) {
            // The !! relies on contains having just reported the key.
            PreferenceUtils.getString(
                context,
                "meal_top_rectangle_ad_position_for_debug_menu"
            )!!
        } else {
            remoteConfigRepository.adControlMealTabRectangle
        }
    }

    override fun setMealTopRectangleAdType(value: String) {
        PreferenceUtils.setString(
            context,
            "meal_top_rectangle_ad_position_for_debug_menu",
            value
        )
    }

    override fun deleteMealTopRectangleAdType() {
        PreferenceUtils.removeKey(
            context,
            "meal_top_rectangle_ad_position_for_debug_menu"
        )
    }

    override fun setShowChatGptOnMealTopForDebugMenu(show: Boolean) {
        PreferenceUtils.setBoolean(
            context,
            "show_chat_gpt_on_meal_top_for_debug_menu",
            show
        )
    }

    /**
     * There is no remote-config fallback here: the stored value, or null, is returned as is.
     */
    override fun getShowChatGptOnMealTopForDebugMenu(remoteConfigRepository: RemoteConfigRepository): Boolean? {
        return PreferenceUtils.getBooleanOrNull(
            context,
            "show_chat_gpt_on_meal_top_for_debug_menu"
        )
    }

    override fun deleteShowChatGptOnMealTopForDebugMenu() {
        PreferenceUtils.removeKey(
            context,
            "show_chat_gpt_on_meal_top_for_debug_menu"
        )
    }

    /**
     * Only the stored string is read, and no default is applied.
     */
    override fun getTitleOfButtonPlacedBelowRectangleForDebugMenu(remoteConfigRepository: RemoteConfigRepository): String? {
        return PreferenceUtils.getString(context, "title_of_button_placed_below_rectangle_for_debug_menu")
    }

    /**
     * When the key is absent this falls back to adControlVitalTabRectangleShow. A stored false
     * therefore hides the ad even when remote config enables it.
     */
    override fun getShowRectangleAdOnWeightTab(remoteConfigRepository: RemoteConfigRepository): Boolean {
        return if (PreferenceUtils.contains(
                context,
                "show_rectangle_ad_on_weight_tab_for_debug_menu"
            )
        ) {
            PreferenceUtils.getBoolean(context, "show_rectangle_ad_on_weight_tab_for_debug_menu")
        } else {
            remoteConfigRepository.adControlVitalTabRectangleShow
        }
    }

    override fun setShowRectangleAdOnWeightTab(value: Boolean) {
        PreferenceUtils.setBoolean(context, "show_rectangle_ad_on_weight_tab_for_debug_menu", value)
    }

    override fun deleteShowRectangleAdOnWeightTab() {
        PreferenceUtils.removeKey(context, "show_rectangle_ad_on_weight_tab_for_debug_menu")
    }

    /**
     * Uses the same stored-first rule as the weight tab, with adControlExerciseTabRectangleShow as
     * the fallback.
     */
    override fun getShowRectangleAdOnExerciseTab(remoteConfigRepository: RemoteConfigRepository): Boolean {
        return if (PreferenceUtils.contains(
                context,
                "show_rectangle_ad_on_exercise_tab_for_debug_menu"
            )
        ) {
            PreferenceUtils.getBoolean(context, "show_rectangle_ad_on_exercise_tab_for_debug_menu")
        } else {
            remoteConfigRepository.adControlExerciseTabRectangleShow
        }
    }

    override fun setShowRectangleAdOnExerciseTab(value: Boolean) {
        PreferenceUtils.setBoolean(context, "show_rectangle_ad_on_exercise_tab_for_debug_menu", value)
    }

    override fun deleteShowRectangleAdOnExerciseTab() {
        PreferenceUtils.removeKey(context, "show_rectangle_ad_on_exercise_tab_for_debug_menu")
    }

    /**
     * Evaluated on every call. DataCenter.userId is turned into text (123 becomes "123") and
     * checked against remoteConfigRepository.forcedDisplayNetworkAdsUserId, so the answer follows
     * remote config and user changes without any stored state.
     */
    override fun isDebugMenuUser(remoteConfigRepository: RemoteConfigRepository): Boolean {
        return remoteConfigRepository
            .forcedDisplayNetworkAdsUserId
            .contains(DataCenter.userId.toString())
    }
}
