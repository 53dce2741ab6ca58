/*
 * Lists each purchasable item with its store product ID, its BillingProductType and whether tags
 * and offers can be set when it is bought. All entries here are Subscription. Only the last four
 * have needTagForPlanAndOffer set to true. findByProductId turns a product ID string back into its
 * entry, so this enum is the one table linking IDs to items.
 */
package com.telletia.android.billing

/**
 * 購入内容選択アイテム
 *
 * @param productId GooglePlay コンソール上に設定した製品ID
 * @param billingProductType 内部クラス区分
 * @param needTagForPlanAndOffer 購入時設定可能なタグとオファーがあるか
 */
enum class BillingItem(
    val productId: String,
    val billingProductType: BillingProductType,
    val needTagForPlanAndOffer: Boolean // 購入時設定可能なタグとオファーがあるか
) {
    /**
     * productId must equal the store console ID exactly, because findByProductId uses plain string
     * equality. If a string here is edited, lookups for the old ID no longer find this entry.
     */
    YearlyPremiumPack(
        productId = "com.telletia.android.premium_pack_year",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyPremiumPack(
        productId = "com.telletia.android.premium_pack",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyFoodMenuSuggestion(
        productId = "com.telletia.android.food_menu_suggestion",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyMemo(
        productId = "com.telletia.android.memo",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodPressureA(
        productId = "com.telletia.android.blood_pressure.a",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodPressureAO(
        productId = "com.telletia.android.blood_pressure.ao",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodPressureB(
        productId = "com.telletia.android.blood_pressure.b",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodPressureBO(
        productId = "com.telletia.android.blood_pressure.bo",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodGlucoseA(
        productId = "com.telletia.android.blood_glucose.a",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodGlucoseAO(
        productId = "com.telletia.android.blood_glucose.ao",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodGlucoseB(
        productId = "com.telletia.android.blood_glucose.b",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyBloodGlucoseBO(
        productId = "com.telletia.android.blood_glucose.bo",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    MonthlyPremiumPlan(
        productId = "com.telletia.android.premium_plan",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = false,
    ),
    /**
     * This entry and the three after it are the only ones whose purchase can carry a tag for plan
     * and offer.
     */
    MonthlyBazookaLeanMethod(
        productId = "com.telletia.android.lean_method",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = true,
    ),
    MonthlySupportPlan(
        productId = "com.telletia.android.support_plan",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = true,
    ),
    MonthlyPfcLookBack(
        productId = "com.telletia.android.pfc_look_back",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = true,
    ),
    WeekCalorieFreelyWithPrefix(
        productId = "com.telletia.android.week_calorie_freely",
        billingProductType = BillingProductType.Subscription,
        needTagForPlanAndOffer = true,
    ),
    /**
     * The semicolon ends the entry list so the companion object can follow. New items go above it,
     * each with a productId no other entry uses.
     */
    ;

    companion object {
        /**
         * Scans entries in declaration order and returns the first whose productId is equal, or
         * null when none matches. The comparison is exact and case-sensitive, so a prefix never
         * counts. For example, "com.telletia.android.blood_pressure.a" yields
         * MonthlyBloodPressureA and never MonthlyBloodPressureAO, while
         * "com.telletia.android.memo.x" yields null.
         */
        fun findByProductId(productId: String): BillingItem? {
            return entries.find { it.productId == productId }
        }
    }
}
