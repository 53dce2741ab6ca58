/*
 * Forwards goal and nutrition requests to the diet API, adding the current user id from DataCenter
 * as a string to each call. Every method returns the API's Rx stream with subscribeOn(scheduler),
 * so the request runs on the injected scheduler only once a caller subscribes. The NutritionData
 * emitted by getNutrition has the type that createGoal takes for its nutrient values.
 */
package com.telletia.android.goal.data.repository

import com.telletia.android.domain.model.NutritionData
import com.telletia.android.goal.data.api.DietApiService
import com.telletia.android.infra.api.response.Goal
import com.telletia.android.infra.api.response.GoalSettingResponse
import com.telletia.android.infra.api.response.PfcBalance
import com.telletia.android.infra.api.response.Result
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.GoalRepository
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * 目標値とかに関するAPI通信するやつ
 */
class GoalDataRepository(
    private val api: DietApiService,
    private val deviceInfoDao: DeviceInfoDao,
    private val scheduler: Scheduler
) : GoalRepository {

    /**
     * Weight, term and calculationType come straight from goal, and the three PFC values come from
     * pfcBalance; the result is the API's suggested nutrition.
     */
    override fun getNutrition(goal: Goal, pfcBalance: PfcBalance): Single<NutritionData> {
        return api.getAutoNutritionGoal(
            DataCenter.getUserId().toString(),
            goal.weight,
            goal.term,
            goal.calculationType,
            pfcBalance?.protein,
            pfcBalance?.fat,
            pfcBalance?.carbohydrate
        ).subscribeOn(scheduler)
    }

    /**
     * Missing calorie and nutrient amounts are sent as the string "0" instead of null, while the
     * three percentages pass through unchanged. isForceCreate becomes the flag "1" or "0", so true
     * sends "1".
     */
    override fun createGoal(goal: Goal, nutritionData: NutritionData, isForceCreate: Boolean): Single<Result> {
        return api.createGoal(
            DataCenter.getUserId().toString(),
            goal.weight,
            goal.fatRate,
            goal.term,
            goal.calculationType,
            nutritionData.calorie ?: "0",
            nutritionData.protein ?: "0",
            nutritionData.fat ?: "0",
            nutritionData.carbohydrate ?: "0",
            nutritionData.sugar ?: "0",
            nutritionData.fiber ?: "0",
            nutritionData.salt ?: "0",
            nutritionData.proteinPercentage,
            nutritionData.fatPercentage,
            nutritionData.carbohydratePercentage,
            if (isForceCreate) "1" else "0"
        ).subscribeOn(scheduler)
    }

    /**
     * Returns a Completable, so callers only learn whether the term change for goalId succeeded or
     * failed.
     */
    override fun updateGoalTerm(goalId: String, term: String): Completable {
        return api.updateGoalTerm(
            DataCenter.getUserId().toString(),
            goalId,
            term
        ).subscribeOn(scheduler)
    }

    /**
     * recommendedGoalParam is passed to the API unchanged, together with the user id.
     */
    override fun getGoalSetting(recommendedGoalParam: String): Single<GoalSettingResponse> {
        return api.getGoalSetting(
            DataCenter.getUserId().toString(),
            recommendedGoalParam
        ).subscribeOn(scheduler)
    }
}
