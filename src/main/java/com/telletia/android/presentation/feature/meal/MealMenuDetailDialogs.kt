/*
 * Two Compose dialogs for the meal feature. The first asks how a menu should be created: it offers
 * two tappable rows, each with a tooltip, that report either the Manual or the Ingredient type
 * through onChoice and then close the dialog. The second is an alert with a fixed message and
 * text-style OK and cancel buttons, where cancelling and dismissing both run the same callback.
 * The dialogs share no state, so the caller decides when each one is shown and hides it from its
 * callbacks.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material3.PlainTooltipBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.telletia.android.presentation.feature.R

import androidx.compose.material.Text as MaterialText

@Composable
fun CreateMyMenuTypeChoiceDialog(
    closeDialog: () -> Unit,
    onChoice: (CreateMyMenuTypeChoiceDialogType) -> Unit,
) {
    // A back press or a tap outside calls only closeDialog, so onChoice never fires and the caller
    // sees no choice.
    Dialog(onDismissRequest = closeDialog) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp)
        ) {
            Text(
                text = stringResource(id = R.string.feature_create_my_menu),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = colorResource(id = R.color.feature_default_text_dark),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            Text(
                text = stringResource(id = R.string.feature_create_my_menu_choice_dialog_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp),
                color = colorResource(id = R.color.feature_default_text_dark),
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )
            // The tooltip shows a description for whichever element carries tooltipAnchor, which
            // here is the row Column below.
            PlainTooltipBox(
                tooltip = {
                    Text(text = stringResource(id = R.string.feature_create_manual_my_menu_description))
                },
            ) {
                // Padding comes after clickable, so the 8dp vertical space is part of the tap area
                // and the tap ripple.
                Column(
                    modifier = (Modifier)
                        .tooltipAnchor()
                        .fillMaxWidth()
                        .clickable {
                            // onChoice runs before closeDialog, so the caller receives the chosen
                            // type while the dialog is still in composition, and can act on it
                            // before dismissal.
                            onChoice(CreateMyMenuTypeChoiceDialogType.Manual)
                            closeDialog()
                        }
                        .padding(vertical = 8.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.feature_create_manual_my_menu),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.feature_color29b183),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                }
            }
            PlainTooltipBox(
                tooltip = {
                    Text(text = stringResource(id = R.string.feature_create_arrange_my_menu_description))
                },
            ) {
                Column(
                    modifier = (Modifier)
                        .fillMaxWidth()
                        .tooltipAnchor()
                        .clickable {
                            // The same choice-then-close order applies here. Only this row reports
                            // Ingredient, and it is the one marked with the badge icon.
                            onChoice(CreateMyMenuTypeChoiceDialogType.Ingredient)
                            closeDialog()
                        }
                        .padding(vertical = 8.dp),
                ) {
                    // ConstraintLayout places the label and a 16dp badge on one line, with a 4dp
                    // gap between them.
                    ConstraintLayout {
                        val (icon, text) = createRefs()
                        Text(
                            text = stringResource(id = R.string.feature_create_arrange_my_menu),
                            modifier = Modifier
                                .wrapContentWidth()
                                .constrainAs(text) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(icon.start, margin = 4.dp)
                                    // With preferredWrapContent, the label keeps its natural width
                                    // when there is room but may shrink to honour its constraints.
                                    // A long label therefore wraps instead of pushing the icon out
                                    // of the row.
                                    width = Dimension.preferredWrapContent
                                },
                            color = colorResource(id = R.color.feature_color29b183),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                        )
                        // contentDescription is null, so accessibility services treat the badge as
                        // decorative and announce only the label.
                        Image(
                            painter = painterResource(id = R.drawable.feature_premiumu_icon_with_circle),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 16.dp, height = 16.dp)
                                .constrainAs(icon) {
                                    // The icon is pinned only to the parent's top. If the label
                                    // wraps onto several lines, the icon stays level with the
                                    // first line instead of centring.
                                    top.linkTo(parent.top)
                                    start.linkTo(text.end)
                                    end.linkTo(parent.end)
                                },
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun IngredientNotReflectedAlertDialog(
    onCancelRequest: () -> Unit,
    onConfirmButtonClick: () -> Unit,
) {
    // This uses the older material AlertDialog. Neither button hides the dialog by itself, so the
    // caller must stop showing it from onCancelRequest or onConfirmButtonClick.
    AlertDialog(
        onDismissRequest = onCancelRequest,
        confirmButton = {
            MaterialText(
                text = stringResource(id = R.string.feature_ok),
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                    .clickable(onClick = onConfirmButtonClick)
                    .padding(8.dp),
                color = colorResource(id = R.color.feature_color29b183),
            )
        },
        dismissButton = {
            MaterialText(
                text = stringResource(id = R.string.feature_cancel),
                modifier = Modifier
                    .padding(start = 8.dp, top = 0.dp, end = 4.dp, bottom = 8.dp)
                    .clickable(onClick = onCancelRequest)
                    .padding(8.dp),
                color = colorResource(id = R.color.feature_color29b183),
            )
        },
        text = {
            Text("식재료의 변경 사항이 주 식재료에 반영되지 않았습니다. 그래도 저장하시겠습니까?")
        }
    )
}
