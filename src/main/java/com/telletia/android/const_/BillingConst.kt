/*
 * Converts between the app's billing function names and Play Store product IDs, and lists the
 * known item IDs. Both converters share the same eight blood pressure and glucose special cases,
 * where the underscore before the variant suffix becomes a dot. Every other name only gains or
 * loses the package prefix. KnownBillingItem IDs are in the app-side form that
 * convertFunctionNameForTelletiaToPlayStore takes.
 */
package com.telletia.android.const_

object BillingConst {

    /**
     * カロミールの機能名をPlayStoreの商品IDに変換する
     *
     * 血圧・血糖値の一部は名前が違うのでマッピングする
     */
    @JvmStatic
    fun convertFunctionNameForTelletiaToPlayStore(functionName: String): String {
        // Only the blood pressure and glucose variants use a dot before the suffix. Every other
        // name just gets the prefix, so "memo" becomes "com.telletia.android.memo".
        return when (functionName) {
            "blood_pressure_a" -> "com.telletia.android.blood_pressure.a"
            "blood_pressure_ao" -> "com.telletia.android.blood_pressure.ao"
            "blood_pressure_b" -> "com.telletia.android.blood_pressure.b"
            "blood_pressure_bo" -> "com.telletia.android.blood_pressure.bo"

            "blood_glucose_a" -> "com.telletia.android.blood_glucose.a"
            "blood_glucose_ao" -> "com.telletia.android.blood_glucose.ao"
            "blood_glucose_b" -> "com.telletia.android.blood_glucose.b"
            "blood_glucose_bo" -> "com.telletia.android.blood_glucose.bo"

            else -> "com.telletia.android." + functionName
        }
    }


    /**
     * PlayStoreの商品IDをカロミールの機能名に変換する
     *
     * 血圧・血糖値の一部は名前が違うのでマッピングする
     */
    @JvmStatic
    fun convertFunctionNameForPlayStoreToTelletia(functionName: String): String {
        // This reverses the mapping above: "com.telletia.android.blood_glucose.b" gives
        // "blood_glucose_b". The fallback removes every occurrence of the prefix, not only a
        // leading one, and returns text that lacks the prefix unchanged.
        return when (functionName) {
            "com.telletia.android.blood_pressure.a" -> "blood_pressure_a"
            "com.telletia.android.blood_pressure.ao" -> "blood_pressure_ao"
            "com.telletia.android.blood_pressure.b" -> "blood_pressure_b"
            "com.telletia.android.blood_pressure.bo" -> "blood_pressure_bo"
            "com.telletia.android.blood_glucose.a" -> "blood_glucose_a"
            "com.telletia.android.blood_glucose.ao" -> "blood_glucose_ao"
            "com.telletia.android.blood_glucose.b" -> "blood_glucose_b"
            "com.telletia.android.blood_glucose.bo" -> "blood_glucose_bo"
            else -> functionName.replace("com.telletia.android.", "")
        }
    }

    /**
     * Each itemId is an app-side function name. For example, PremiumPack's "premium_pack" becomes
     * "com.telletia.android.premium_pack" on the Play Store side.
     */
    enum class KnownBillingItem(val itemId: String) {
        PremiumPackYear("premium_pack_year"),

        PremiumPack("premium_pack"),

        FoodMenuSuggestion("food_menu_suggestion"),

        Memo("memo"),

        /**
         * The plain blood_pressure and blood_glucose IDs are not special cases, so they go through
         * the generic prefix path and become "com.telletia.android.blood_pressure".
         */
        BloodPressure("blood_pressure"),

        BloodPressureA("blood_pressure_a"),

        BloodPressureAO("blood_pressure_ao"),

        BloodPressureB("blood_pressure_b"),
        BloodPressureBO("blood_pressure_bo"),

        BloodGlucose("blood_glucose"),
        BloodGlucoseA("blood_glucose_a"),
        BloodGlucoseAO("blood_glucose_ao"),
        BloodGlucoseB("blood_glucose_b"),
        BloodGlucoseBO("blood_glucose_bo"),

        PremiumPlan("premium_plan"),

        /**
         * The constant name and its itemId differ, so lookups by ID must use "lean_method".
         */
        BazookaLeanMethod("lean_method"),

        SupportPlan("support_plan"),

        PfcLookBack("pfc_look_back"),

        WeekCalorieFreely("week_calorie_freely"),
    }

}
