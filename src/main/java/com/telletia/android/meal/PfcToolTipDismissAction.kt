/*
 * Dismisses a tooltip by storing false under one of two preference keys.
 */
package com.telletia.android.meal

import com.telletia.android.pref.PreferenceUtils

class PfcToolTipDismissAction(
    private val needShowPfcShareToolTip : Boolean ,
    private val fragment : MealFragment
) : () -> Unit {
    override operator fun invoke() {
        // The constructor flag picks the key: true clears the PFC tooltip flag, and false clears
        // the general meal-top tooltip flag.
        if (needShowPfcShareToolTip) {
            PreferenceUtils.setBoolean(
                fragment.requireContext(),
                "NeedShowMealTopPfcToolTipKey", false)
        } else {
            PreferenceUtils.setBoolean(
                fragment.requireContext(),
                "NeedShowMealTopToolTipKey", false)
        }
    }
}
