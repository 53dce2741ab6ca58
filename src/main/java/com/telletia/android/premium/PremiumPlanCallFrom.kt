/*
 * Records which screen asked PremiumHelper for the dialog, changing the wording for the blood
 * categories.
 */
package com.telletia.android.premium

enum class PremiumPlanCallFrom {
    Default,
    AnalyzedImage,
    Output
}
