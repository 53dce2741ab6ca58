/*
 * Declares the goal API: reading the goal setting for a recommendedGoalParam, creating a goal with
 * nutrition targets and an isForceCreate switch, deriving targets from a goal and a PFC balance,
 * and changing a goal's term. Calls that return data use Single, while the term change only
 * signals completion.
 */
package com.telletia.android.infra.repository

import com.telletia.android.domain.model.NutritionData
import com.telletia.android.infra.api.response.Goal
import com.telletia.android.infra.api.response.GoalSettingResponse
import com.telletia.android.infra.api.response.PfcBalance
import com.telletia.android.infra.api.response.Result
import io.reactivex.Completable
import io.reactivex.Single

interface GoalRepository {
    /**
     * お客様の目標設定情報が返されます
     */
    fun getGoalSetting(recommendedGoalParam: String): Single<GoalSettingResponse>


    /**
     * 目標設定がリクエストされます
     */
    fun createGoal(
        goal: Goal,
        nutritionData: NutritionData,
        isForceCreate: Boolean
    ): Single<Result>

    /**
     * 栄養素目標値を取得します
     */
    fun getNutrition(
        goal: Goal,
        pfcBalance: PfcBalance
    ): Single<NutritionData>

    /**
     * 目標期限の変更がリクエストされます
     */
    fun updateGoalTerm(goalId: String, term: String): Completable
}
