/*
 * Models a message whose result and message are required, while the recommended term, goal ID,
 * preset goal and energy percentage may be absent.
 */
package com.telletia.android.infra.api.response

import com.telletia.android.util.common.SimpleDateFormatUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DietMessage(
        val result: String,

        val message: String,

        @Json(name = "recommended_term")
        val recommendedTerm: String?,

        @Json(name = "goal_id")
        val goalId: String?,

        @Json(name = "preset_goal")
        val presetGoal: DietGoal?,

        @Json(name = "ac_energy_percentage")
        val acEnergyPercentage: String?

) {
    /**
     * This property is declared in the body, so it is recomputed from recommendedTerm on each read
     * and left out of equals, hashCode and copy.
     */
    val termDate: Date get() = SimpleDateFormatUtils.stringToDate(recommendedTerm)

    enum class Choices {
        ReviewByMySelf,
        ReviewWithRecommends,
        NeverReviewGoal
    }
}
