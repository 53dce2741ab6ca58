/*
 * Exposes user flags stored in preferences under fixed string keys, and each getter gives a
 * default when its key is unset. Two settings, the left-gram display and the exercise-calorie
 * choice, push their combined values to an analytics user property through updateFaVariousSettings
 * whenever either is written. The other setters only store their value.
 */
package com.telletia.android.repositoryimpls

import android.content.Context
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.canShowNewMark

class FlagsRepositoryImpl(
    private val context: Context,
    private val firebaseEvent: FirebaseEvent
) : FlagsRepository {
    /**
     * Defaults to false when unset. The setter writes first and then calls updateFaVariousSettings
     * through also, so the analytics property reads the new value.
     */
    override var showLeftGramOnMealTopNutrientSummary
        get() = PreferenceUtils.getBooleanOrNull(context, "SHOW_LEFT_GRAM_ON_MEAL_TOP_NUTRIENT_SUMMARY") ?: false
        set(value) = PreferenceUtils.setBoolean(context, "SHOW_LEFT_GRAM_ON_MEAL_TOP_NUTRIENT_SUMMARY", value).also {
            updateFaVariousSettings()
        }

    override fun getConsiderExerciseCalories(): Boolean {
        // An unset value or 0 means exercise calories are taken into account
        val config = PreferenceUtils.getIntOrNull(
            context,
            "PREF_STATUS_MENU_SETTING_EXERCISE_CONSUME"
        )
        // Any other stored number, for example 1, makes this return false.
        return config == null || config == 0
    }

    /**
     * Takes an Int rather than a Boolean. Storing 0 makes getConsiderExerciseCalories return true,
     * and any other value makes it return false.
     */
    override fun setConsiderExerciseCalories(considerExerciseCalories: Int) {
        PreferenceUtils.setInt(
            context,
            "PREF_STATUS_MENU_SETTING_EXERCISE_CONSUME",
            considerExerciseCalories
        )
        updateFaVariousSettings()
    }

    /**
     * Reading goes through canShowNewMark with a default of true, while writing stores a plain
     * boolean under the same key.
     */
    override var nutrientSummaryShareNew: Boolean
        get() = canShowNewMark(context, "NUTRIENT_SUMMARY_SHARE_NEW", true)
        set(value) = PreferenceUtils.setBoolean(context, "NUTRIENT_SUMMARY_SHARE_NEW", value)
    override var showMyMenuShareToolTips: Boolean
        get() = PreferenceUtils.getBooleanOrNull(context, "SHOW_MY_MENU_SHARE_TOOL_TIPS")
            ?: true
        set(value) =
            PreferenceUtils.setBoolean(context, "SHOW_MY_MENU_SHARE_TOOL_TIPS", value)
    override var reloadMyPageIndexOnMainActivity
        get() = PreferenceUtils.getBooleanOrNull(
            context,
            "RELOAD_MY_PAGE_INDEX_ON_MAIN_ACTIVITY"
        ) ?: false
        set(value) = PreferenceUtils.setBoolean(
            context,
            "RELOAD_MY_PAGE_INDEX_ON_MAIN_ACTIVITY",
            value
        )
    /**
     * When the PFC balance can't be used, the mark is hidden without reading the stored flag at
     * all.
     */
    override fun getPfcShareNew(canUsePfcBalance: Boolean): Boolean {
        if (!canUsePfcBalance) return false
        return canShowNewMark(context, "PFC_SHARE_NEW", true)
    }

    override fun setPfcShareNew(pfcShareNew: Boolean) {
        PreferenceUtils.setBoolean(context, "PFC_SHARE_NEW", pfcShareNew)
    }

    override var connectedRecordingApi
        get() = PreferenceUtils.getBooleanOrNull(context, "CONNECTED_RECORDING_API") ?: false
        set(value) = PreferenceUtils.setBoolean(context, "CONNECTED_RECORDING_API", value)
    override var neverShowAttentionAboutShareMyMenu
        get() = PreferenceUtils.getBooleanOrNull(
            context,
            "NEVER_SHOW_ATTENTION_ABOUT_SHARE_MY_MENU"
        ) ?: false
        set(value) = PreferenceUtils.setBoolean(
            context,
            "NEVER_SHOW_ATTENTION_ABOUT_SHARE_MY_MENU",
            value
        )

    /**
     * Reads both values back from preferences instead of taking them as parameters, so the
     * property carries both stored settings after either one changes.
     */
    private fun updateFaVariousSettings() {
        firebaseEvent.setUserPropertyVariousSettings(
            considerExerciseCalories = getConsiderExerciseCalories(),
            showLeftGram = showLeftGramOnMealTopNutrientSummary
        )
    }
}
