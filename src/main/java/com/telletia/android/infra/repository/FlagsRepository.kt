/*
 * Declares app-wide flags as plain Boolean properties, plus accessor pairs for PFC sharing, whose
 * getter depends on canUsePfcBalance, and for exercise calories, which are set as an Int but read
 * as a Boolean.
 */
package com.telletia.android.infra.repository

interface FlagsRepository {
    var reloadMyPageIndexOnMainActivity: Boolean
    var showLeftGramOnMealTopNutrientSummary: Boolean
    var neverShowAttentionAboutShareMyMenu: Boolean
    var showMyMenuShareToolTips: Boolean
    var nutrientSummaryShareNew: Boolean
    var connectedRecordingApi: Boolean
    fun getPfcShareNew(canUsePfcBalance: Boolean): Boolean
    fun setPfcShareNew(pfcShareNew: Boolean)
    fun getConsiderExerciseCalories(): Boolean
    fun setConsiderExerciseCalories(considerExerciseCalories: Int)
}
