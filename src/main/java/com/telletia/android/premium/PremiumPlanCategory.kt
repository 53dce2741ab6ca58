/*
 * Forms the closed set of premium features for the purchase dialog, each holding a billingId
 * string, with several sharing the same id. The two limit-up variants also carry the free and
 * premium limits that PremiumHelper formats into its message.
 */
package com.telletia.android.premium

sealed class PremiumPlanCategory(val billingId: String) {
    class MyMenuLimitUp(
        val notPremiumMyMenuMax: Int,
        val premiumMyMenuMaxNum: Int
    ) : PremiumPlanCategory(
        "premium_plan"
    )

    class MenuGroupLimitUp(
        val notPremiumMenuGroupMax: Int,
        val premiumMenuGroupMaxNum: Int
    ) : PremiumPlanCategory(
        "premium_plan"
    )

    object ArrangeCreateMyMenu : PremiumPlanCategory("premium_plan")
    object BloodPressure : PremiumPlanCategory("blood_pressure")
    object BloodGlucose : PremiumPlanCategory("blood_glucose")
    object PfcBalanceImageShare : PremiumPlanCategory("premium_plan")
}
