/*
 * Builds the Compose dialogs for the meal registration screen: the OCR limit notice, the
 * onboarding popups, the picker for the image source, the notice for the my-menu maximum and the
 * OCR failure prompt. None of these dialogs hides itself. Each one only reports the user's choice
 * through a callback or a view-model call, and the caller decides whether to stop composing it.
 * The three onboarding dialogs that take a MealRegisterMainFragmentViewModel pass the current
 * Context into its close method. The other dialogs receive plain lambdas, so the caller owns all
 * state except the checkbox in OnBoardingDialogBeforeOcr.
 */
package com.telletia.android.presentation.feature.meal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.telletia.android.const_.OcrType
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.meal.MealRegisterMainFragmentViewModel

/**
 * Shows a two-button alert when OCR by my-menu is refused. The positive text calls
 * onSelectShowDetail. The negative text, a back press and a tap outside all call onSelectDismiss,
 * so the caller cannot tell these dismissals apart. Clicking the positive text does not dismiss
 * anything by itself, so the caller must also remove the dialog if it should close.
 */
@Composable
fun CannotDoOcrByMyMenuMaxAndNotPremiumUserDialog(
    onSelectDismiss: () -> Unit,
    onSelectShowDetail: () -> Unit
) {
    // Compose AlertDialog stays on screen while it is composed, so onDismissRequest only asks the
    // caller to hide it.
    AlertDialog(
        onDismissRequest = onSelectDismiss,
        confirmButton = {
            Text(
                stringResource(
                    id = R.string.feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_positive_button
                ),
                modifier = Modifier
                    .clickable {
                        // The clickable modifier is placed before padding, so the whole padded
                        // area (8 dp sideways, 16 dp vertically) responds to taps, not only the
                        // glyphs.
                        onSelectShowDetail()
                    }
                    .padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                )
            )
        },
        dismissButton = {
            Text(
                stringResource(
                    id = R.string.feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_negative_button
                ),
                modifier = Modifier
                    .clickable {
                        onSelectDismiss()
                    }
                    .padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                )
            )
        },
        title = {
            Text(
                stringResource(
                    id = R.string.feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_title
                ),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_light_dark),
                    fontSize = 14.sp
                )
            )
        },
        text = {
            Text(
                stringResource(
                    id = R.string.feature_cannot_do_ocr_by_my_menu_max_and_not_premium_user_dialog_message
                ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 16.sp
                )
            )
        }
    )
}

/**
 * Shows two titled sections about my-menu with no buttons, so a back press or a tap outside is the
 * only way to close it. Both of these go through the view model's closeMyMenuOnBoardingDialog.
 * With a null model the dismissal does nothing, and both numbers in the second description fall
 * back to -1.
 */
@Composable
fun MyMenuOnBoardingDialog(
    model: MealRegisterMainFragmentViewModel?
) {
    // LocalContext can only be read during composition, so it is captured here for the
    // non-composable dismiss lambda below.
    val context = LocalContext.current
    // Read on every recomposition, so the numbers shown follow whatever the view model returns at
    // that moment. It is null when model is null.
    val premiumStatus = model?.getPremiumStatus()
    // Dialog draws no frame of its own, so the Column below supplies the white rounded card and
    // its 16 dp inner padding.
    Dialog(
        onDismissRequest = {
            model?.closeMyMenuOnBoardingDialog(context = context)
        },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(16.dp)
        ) {
            Text(
                stringResource(
                    id = R.string.feature_my_menu_tab_on_boarding_title_1
                ),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.feature_color29b183),
                )
            )
            Text(
                stringResource(
                    id = R.string.feature_my_menu_tab_on_boarding_description_1
                ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 16.sp,
                )
            )
            // Padding on an empty Spacer makes it 32 dp tall (16 dp above plus 16 dp below), which
            // separates the two sections.
            Spacer(modifier = Modifier.padding(16.dp))
            Text(
                stringResource(
                    id = R.string.feature_my_menu_tab_on_boarding_title_2
                ),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.feature_color29b183),

                    )
            )
            // The string gets two format arguments in order: the my-menu limit without premium,
            // then the limit with premium. For example, status values 5 and 20 fill the first and
            // second placeholders. If the status is missing, both are -1.
            Text(
                stringResource(
                    id = R.string.feature_my_menu_tab_on_boarding_description_2,
                    premiumStatus?.myMenuMenuNumWhenNotPremium ?: -1,
                    premiumStatus?.myMenuMenuNumWhenPremium ?: -1
                ),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 16.sp,
                )
            )
        }
    }
}

/**
 * Dismissal is passed to the view model's closeMealSearchOnBoardingDialog with the current
 * Context. When model is null the safe call skips it, and nothing happens on dismiss.
 */
@Composable
fun MealSearchOnBoardingDialog(
    model: MealRegisterMainFragmentViewModel?
) {
    // Captured in composition because the onDismissRequest lambda cannot read CompositionLocals.
    val context = LocalContext.current
    Dialog(
        onDismissRequest = {
            model?.closeMealSearchOnBoardingDialog(context = context)
        },
        content = {

        }
    )
}

/**
 * Back press and outside tap go to closeMealHistoryOnBoardingDialog with the current Context. A
 * null model turns dismissal into a no-op.
 */
@Composable
fun MealHistoryOnBoardingDialog(
    model: MealRegisterMainFragmentViewModel?
) {
    val context = LocalContext.current
    Dialog(
        onDismissRequest = {
            model?.closeMealHistoryOnBoardingDialog(context = context)
        },
    ) {

    }
}

/**
 * Explains OCR before it runs and offers a "never show again" checkbox. The OK text, a back press
 * and a tap outside all call onSelectDismiss with the checkbox's current value. The caller
 * therefore learns the choice however the dialog is closed.
 */
@Composable
fun OnBoardingDialogBeforeOcr(
    onSelectDismiss: (neverShowDialog: Boolean) -> Unit,
) {
    // remember keeps the tick across recompositions. It resets to false whenever the dialog leaves
    // composition and is shown again, so the preference must be saved by the caller from
    // onSelectDismiss.
    val alreadyChecked = remember {
        mutableStateOf(false)
    }
    // Passing the checkbox value here too means ticking the box and then tapping outside still
    // reports true.
    Dialog(
        onDismissRequest = {
            onSelectDismiss(alreadyChecked.value)
        },
    ) {
        // No bottom padding is set because the OK text's own 16 dp vertical padding already gives
        // the card its bottom margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp
                )
        ) {
            Text(
                stringResource(
                    id = R.string.feature_on_boarding_before_ocr_description,
                ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 18.sp,
                )
            )
            // The 8 dp padding on all sides of this empty Spacer yields a 16 dp vertical gap.
            Spacer(modifier = Modifier.padding(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only the checked colour is overridden; the unchecked colours keep the Material
                // defaults.
                Checkbox(
                    checked = alreadyChecked.value,
                    onCheckedChange = {
                       alreadyChecked.value = it
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = R.color.feature_color29b183)
                    )
                )
                Text(
                    stringResource(
                        id = R.string.feature_never_show_from_next_time
                    ),
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_default_text_dark),
                        fontSize = 16.sp,
                    )
                )
            }
            // CenterEnd pushes the OK text to the right edge of the full-width row.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    stringResource(
                        id = R.string.feature_button_ok
                    ),
                    modifier = Modifier
                        .clickable {
                            // Uses the same callback and value as dismissal, so OK and dismissal
                            // behave the same.
                            onSelectDismiss(alreadyChecked.value)
                        }
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp
                        ),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_color29b183),
                        fontSize = 16.sp,
                    )
                )
            }

        }
    }
}

/**
 * Lists five full-width rows split by 1 dp grey lines: take photo, camera OCR, pick from album,
 * album OCR and cancel. Each action row runs its callback first and then closeDialog. The two OCR
 * rows switch their label when the matching "new mark" flag is true.
 */
@Composable
fun SelectImageDialog(
    canShowCameraOcrNewMark: Boolean,
    canShowAlbumOcrNewMark: Boolean,
    closeDialog: () -> Unit,
    openCamera: () -> Unit,
    openAlbum: () -> Unit,
    selectCameraOcr: () -> Unit,
    selectAlbumOcr: () -> Unit,
) {
    Dialog(
        onDismissRequest = { closeDialog() },
    ) {
        // A plain white background without a shape, so this card has square corners, unlike the
        // rounded onboarding cards.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            // The action runs before closeDialog, so openCamera is invoked while the dialog is
            // still composed.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openCamera(); closeDialog() }
                    .background(color = Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = stringResource(R.string.feature_take_photo))
            }
            // A Spacer with a 1 dp height and a background works as the divider line between rows.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color.LightGray))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectCameraOcr(); closeDialog(); }
                    .background(color = Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The label is chosen on each recomposition: true shows the "first" variant of the
                // camera OCR text, false the regular one.
                Text(text = if (canShowCameraOcrNewMark) stringResource(R.string.feature_camera_ocr_button_first) else stringResource(R.string.feature_camera_ocr_button))
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color.LightGray))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openAlbum(); closeDialog(); }
                    .background(color = Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = stringResource(R.string.feature_select_from_album))
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color.LightGray))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { selectAlbumOcr(); closeDialog(); }
                    .background(color = Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Same choice as the camera row, driven by canShowAlbumOcrNewMark.
                Text(text = if (canShowAlbumOcrNewMark) stringResource(R.string.feature_album_oc_button_first) else stringResource(R.string.feature_album_oc_button))
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color.LightGray))
            // Cancel only calls closeDialog, the same as a back press or an outside tap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { closeDialog() }
                    .background(color = Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = stringResource(R.string.cancel))
            }
        }
    }
}

/**
 * A notice with a single OK text for a premium user at the my-menu maximum. myMenuMaxNum is turned
 * into a String before it is formatted into the title, so 30 is inserted as "30". OK, a back press
 * and an outside tap all call onSelectDismiss.
 */
@Composable
fun SuggestDeleteMyMenuForPremiumUserDialog(
    myMenuMaxNum: Int,
    onSelectDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onSelectDismiss,
        confirmButton = {
            Text(
                stringResource(
                    id = R.string.feature_button_ok
                ),
                modifier = Modifier
                    .clickable {
                        onSelectDismiss()
                    }
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                )
            )
        },
        title = {
            Text(
                stringResource(
                    id = R.string.feature_maximum_my_menu_count_over,
                    myMenuMaxNum.toString(),
                ),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_dark),
                    fontSize = 16.sp
                )
            )
        }
    )
}

/**
 * Reports a failed OCR attempt with retry and cancel texts. The retry label and the description
 * both depend on ocrType. The optional message is appended below the description only when it
 * holds text. Retry calls onSelectRetryOcr without dismissing, so the caller must hide the dialog
 * itself.
 */
@Composable
fun OcrFailureDialog(
    message: String?,
    ocrType: OcrType,
    onSelectDismiss: () -> Unit,
    onSelectRetryOcr: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onSelectDismiss,
        confirmButton = {
            val retryButtonString = when (ocrType) {
                // Used as an expression with no else branch, so this when must cover every
                // OcrType. A new type would stop this from compiling until a label is added.
                OcrType.Camera -> R.string.feature_button_camera_ocr_retry
                OcrType.Album -> R.string.feature_button_ocr_retry_album
            }
            Text(
                stringResource(
                    id = retryButtonString,
                ),
                modifier = Modifier
                    .clickable {
                        onSelectRetryOcr()
                    }
                    .padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                )
            )
        },
        dismissButton = {
            Text(
                stringResource(
                    id = R.string.feature_button_cancel,
                ),
                modifier = Modifier
                    .clickable {
                        onSelectDismiss()
                    }
                    .padding(
                        horizontal = 8.dp,
                        vertical = 16.dp
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.feature_color29b183),
                    fontSize = 16.sp,
                )
            )
        },
        title = {
            Text(
                stringResource(
                    id = R.string.feature_ocr_failure_dialog_title,
                ),
                modifier = Modifier
                    .padding(
                        bottom = 8.dp
                    ),
                style = TextStyle(
                    color = colorResource(id = R.color.feature_default_text_light_dark),
                    fontSize = 14.sp
                )
            )
        },
        text = {
            Column() {
                // This empty Spacer with 8 dp padding on all sides adds 16 dp between the title
                // and the description.
                Spacer(
                    modifier = Modifier.padding(
                        8.dp
                    )
                )
                // Unlike the when above, this if/else sends every type other than Camera to the
                // album description.
                Text(
                    stringResource(
                        id = if (ocrType == OcrType.Camera) R.string.feature_ocr_failure_dialog_description
                        else R.string.feature_ocr_failure_dialog_description_album
                    ),
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_default_text_dark),
                        fontSize = 16.sp
                    )
                )
                // A null or empty message skips both the extra 16 dp gap and the text, so no blank
                // space is left. Any other message, for example one returned by a failing request,
                // appears under the description.
                if (!message.isNullOrEmpty()) {
                    Spacer(
                        modifier = Modifier.padding(
                            8.dp
                        )
                    )
                    Text(
                        message,
                        style = TextStyle(
                            color = colorResource(id = R.color.feature_default_text_dark),
                            fontSize = 16.sp
                        )
                    )
                }

            }
        }
    )
}
