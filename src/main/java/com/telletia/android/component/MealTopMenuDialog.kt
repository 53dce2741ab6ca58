/*
 * Shows the meal screen's top menu as a modal dialog with four tappable rows: share the nutrient
 * summary, share the PFC balance or suggest premium, toggle the left-gram display, and open the
 * nutrient summary explanation. The composable holds no state of its own; every flag arrives as a
 * parameter and every action goes to the view model or a caller callback. Each row runs its action
 * first and then calls closeMenuDialog, which is also the dismiss callback, so the view model
 * alone decides whether the dialog is shown.
 */
package com.telletia.android.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.meal.MealViewModel

@Composable
fun MealTopMenuDialog(
    viewModel: MealViewModel,
    nowSettingShowLeftGram: Boolean,
    dateYyyyMmDd: String?,
    canUsePfcBalance: Boolean,
    isNutritionShareNew: Boolean,
    isPfcShareNew: Boolean,
    setShowLeftGramSetting: (Boolean) -> Unit,
    openSuggestPremiumDialog: () -> Unit
) {
    // Read during composition because the click lambdas are not composable and cannot read
    // LocalContext themselves; the share calls need it.
    val context = LocalContext.current
    // A back press or an outside tap goes through the same closeMenuDialog call as the rows.
    Dialog({ viewModel.closeMenuDialog() }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Passes the current left-gram setting and the date, which may be null, so
                        // the share call gets the same values the screen is using.
                        viewModel.shareNutrientSummary(context, dateYyyyMmDd, nowSettingShowLeftGram)
                        viewModel.setNutrientSummaryShareNew(false) // 一度押されたら New 表示終了
                        viewModel.closeMenuDialog()
                    }
                    .background(Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Picks the label variant while the flag is true; the tap handler clears the flag
                // through the view model.
                Text(
                    if (isNutritionShareNew) {
                        stringResource(R.string.feature_nutrient_summary_share_sns_new)
                    } else {
                        stringResource(R.string.feature_nutrient_summary_share_sns)
                    }
                )
            }
            Divider()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Without PFC access the tap only opens the premium suggestion, and the
                        // PFC new flag stays set, so the label keeps its new variant.
                        if (canUsePfcBalance) {
                            viewModel.sharePfc(context, dateYyyyMmDd)
                            viewModel.setPfcShareNew(false) // 一度押されたら New 表示終了
                        } else {
                            openSuggestPremiumDialog()
                        }
                        // Runs in both branches, so the menu closes even when the premium dialog
                        // opens.
                        viewModel.closeMenuDialog()
                    }
                    .background(Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    if (isPfcShareNew) {
                        stringResource(R.string.feature_nutrient_summary_share_pfc_new)
                    } else {
                        stringResource(R.string.feature_nutrient_summary_share_pfc)
                    }
                )
            }
            Divider()
            // Only one of the two rows is shown, and each writes the opposite of the current
            // value; for example, when true the hide row shows and a tap calls
            // setShowLeftGramSetting(false). The caller owns this setting through the callback.
            if (nowSettingShowLeftGram) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            setShowLeftGramSetting(false)
                            viewModel.closeMenuDialog()
                        }
                        .background(Color.White)
                        .padding(16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(stringResource(R.string.feature_hide_left_gram))
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            setShowLeftGramSetting(true)
                            viewModel.closeMenuDialog()
                        }
                        .background(Color.White)
                        .padding(16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(stringResource(R.string.feature_show_left_gram))
                }
            }
            Divider()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Opens the explanation before closing, in the same order as the other
                        // rows.
                        viewModel.openAboutNutrientSummary()
                        viewModel.closeMenuDialog()
                    }
                    .background(Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(stringResource(R.string.feature_about_nutrient_summary))
            }
        }
    }
}
