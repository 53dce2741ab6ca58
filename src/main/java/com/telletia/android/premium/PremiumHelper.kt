/*
 * Builds the purchase prompt for a premium feature and shows it as a dialog whose callback opens
 * the premium sign-up web view. showDialogPremium first picks the text. The two limit-up
 * categories format their free and premium limits into one message. Every other category is turned
 * into a description by getMessageResourceId and then wrapped by getMessage in a purchase or
 * change-plan template. The dialog is posted through runOnUiThread, so the method can be called
 * from any thread.
 */
package com.telletia.android.premium

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.presentation.feature.R
import com.telletia.android.util.common.DialogUtils
import kotlin.NoWhenBranchMatchedException

class PremiumHelper {

    /**
     * Chooses one of three templates and inserts the category text. A plan change that is
     * available gives the analysis variant when the caller is AnalyzedImage and the general
     * change-plan template otherwise. When no plan change is available, the plain purchase
     * template is used whatever the caller.
     */
    private fun getMessage(
        context: Context,
        category: String,
        isAvailableToChangePlan: Boolean,
        premiumPlanCallFrom: PremiumPlanCallFrom
    ): String {
        return context.getString(
            if (isAvailableToChangePlan) {
                if (premiumPlanCallFrom == PremiumPlanCallFrom.AnalyzedImage) {
                    R.string.feature_dialog_purchase_message_change_plan_analysis
                } else {
                    R.string.feature_dialog_purchase_message_change_plan
                }
            } else {
                R.string.feature_dialog_purchase_message
            },
            category
        )
    }

    /**
     * Only BloodPressure and BloodGlucose depend on the caller, and Output maps to the same string
     * for both. Every other category ignores the caller.
     */
    @StringRes
    private fun getMessageResourceId(
        premiumPlanCategory: PremiumPlanCategory,
        premiumPlanCallFrom: PremiumPlanCallFrom
    ): Int {
        return when {
            premiumPlanCategory == PremiumPlanCategory.BloodPressure -> {
                when (premiumPlanCallFrom) {
                    PremiumPlanCallFrom.Default -> {
                        R.string.feature_txt_premium_service_blood_pressure
                    }

                    PremiumPlanCallFrom.AnalyzedImage -> {
                        R.string.feature_txt_sphygmomanometer
                    }

                    PremiumPlanCallFrom.Output -> {
                        R.string.feature_output
                    }
                }
            }

            premiumPlanCategory == PremiumPlanCategory.BloodGlucose -> {
                when (premiumPlanCallFrom) {
                    PremiumPlanCallFrom.Default -> {
                        R.string.feature_txt_premium_service_blood_glucose
                    }

                    PremiumPlanCallFrom.AnalyzedImage -> {
                        R.string.feature_txt_glucometer
                    }

                    PremiumPlanCallFrom.Output -> {
                        R.string.feature_output
                    }
                }
            }

            // The two limit-up categories are classes with per-instance limits, so they are
            // matched by type with is. The remaining categories are singleton objects compared
            // with ==.
            premiumPlanCategory is PremiumPlanCategory.MyMenuLimitUp -> {
                R.string.feature_my_menu_limit_up
            }

            premiumPlanCategory is PremiumPlanCategory.MenuGroupLimitUp -> {
                R.string.feature_menu_group_limit_up
            }

            premiumPlanCategory == PremiumPlanCategory.ArrangeCreateMyMenu -> {
                R.string.feature_arrange_create_my_menu
            }

            premiumPlanCategory == PremiumPlanCategory.PfcBalanceImageShare -> {
                R.string.feature_pfc_balance_image_share
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * プレミアムプランダイアログを表示する
     * */
    fun showDialogPremium(
        activity: Activity,
        isAvailableToChangePlan: Boolean,
        category: PremiumPlanCategory,
        premiumPlanCallFrom: PremiumPlanCallFrom,
        screen: String,
        itemVariant: String?
    ) {
        // Limit-up categories skip getMessageResourceId and getMessage entirely, because their
        // message needs two numbers instead of a description.
        val message = if (category !is PremiumPlanCategory.MyMenuLimitUp &&
            category !is PremiumPlanCategory.MenuGroupLimitUp
        ) {
            val description = activity.getString(
                getMessageResourceId(
                    premiumPlanCategory = category,
                    premiumPlanCallFrom = premiumPlanCallFrom
                )
            )
            getMessage(
                activity,
                description,
                isAvailableToChangePlan,
                premiumPlanCallFrom
            )
        } else {
            // 上限数を含むメッセージ
            val (notPremiumMaxNum, premiumMaxNum) = when (category) {
                is PremiumPlanCategory.MyMenuLimitUp -> Pair(
                    category.notPremiumMyMenuMax,
                    category.premiumMyMenuMaxNum
                )

                is PremiumPlanCategory.MenuGroupLimitUp -> Pair(
                    category.notPremiumMenuGroupMax,
                    category.premiumMenuGroupMaxNum
                )

                else -> Pair(-1, -1)
            }
            // For example, MyMenuLimitUp(3, 50) fills this template with 3 and then 50. The same
            // template serves both limit-up categories.
            activity.getString(
                R.string.feature_dialog_purchase_message_my_menu_limit_up,
                notPremiumMaxNum,
                premiumMaxNum
            )
        }
        // All strings are resolved before posting, so the UI-thread block only builds and shows
        // the dialog.
        val dialogPositiveButtonText = activity.getString(R.string.feature_dialog_purchase_registration_screen)
        // UIスレッド上で、ダイアログを表示する
        activity.runOnUiThread {
            // The callback ignores its argument and passes category, screen and itemVariant
            // straight through to PremiumWebViewActivity.
            DialogUtils.showDialog(
                activity,
                dialogPositiveButtonText,
                activity.getString(R.string.cancel),
                message
            ) { _ ->
                // プレミアムプラン申し込み画面表示
                PremiumWebViewActivity.startPremiumWebViewActivity(
                    activity,
                    category,
                    screen,
                    itemVariant
                )
            }
        }
    }
}
