/*
 * Builds the meal ingredient editing screen in Compose, where a user changes the gram amount of
 * each foodstuff and then saves. `Ingredients` draws one `IngredientRow` per response, and tapping
 * a row stores that item in `selectedData`, which opens `IngredientGramUpdateDialog`. Pressing OK
 * in the dialog parses the typed text as a Float and sends it up through `onDataUpdate` together
 * with the tapped item, then clears `selectedData` to close the dialog. The list itself is never
 * changed here, so a new amount appears only when the caller passes in updated data; saving and
 * leaving are likewise handed to the caller's callbacks.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.component.NumberInputMax1000OutlinedTextField
import com.telletia.android.domain.model.roundOffIfNeedForGram
import com.telletia.android.infra.api.response.meal.HistoryFoodStuffApiResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.BackPressHandling

/**
 * Modal dialog for entering a new gram amount for one ingredient. It shows the item's name, a
 * one-line description and its nutrient values, prefills a numeric field with the current amount
 * and focuses that field on open. OK forwards the parsed number and dismisses; Cancel only
 * dismisses.
 */
@Composable
fun IngredientGramUpdateDialog(
    historyFoodStuffApiResponse: HistoryFoodStuffApiResponse,
    onChangeIngredientGram: (Float) -> Unit,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // The amount is rounded by `roundOffIfNeedForGram`, the same formatter `IngredientRow` uses,
    // so the prefilled text matches the amount shown in the list. The result is only read when the
    // remembered state below is first created.
    val text = roundOffIfNeedForGram(historyFoodStuffApiResponse.amount.toFloat())
    // Cursor is placed at the end of the initial text
    var value by remember { mutableStateOf(TextFieldValue(text, TextRange(text.length))) }
    // Remembered so that the same instance is attached to the text field and targeted by the
    // `LaunchedEffect` below across recompositions.
    val focusRequester = remember { FocusRequester() }

    // `onDismissRequest` is also used by the Cancel button and after a successful OK, so every way
    // of closing the dialog goes through the caller's single handler.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Resolved once and reused by every text in the dialog body.
            val defaultTextColor = colorResource(R.color.feature_default_text_dark)
            Text(
                text = stringResource(R.string.feature_input_gram_dialog_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(vertical = 8.dp),
                color = defaultTextColor,
                fontSize = dimensionResource(R.dimen.feature_text_size_large).value.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.feature_input_gram_dialog_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(vertical = dimensionResource(R.dimen.feature_size_8)),
                color = defaultTextColor,
                fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp
            )
            Text(
                text = historyFoodStuffApiResponse.menuName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.feature_size_8),
                        bottom = dimensionResource(R.dimen.feature_size_4)
                    ),
                color = defaultTextColor,
                fontSize = dimensionResource(R.dimen.feature_text_size_medium).value.sp,
                textAlign = TextAlign.Center
            )
            // Newlines become spaces so that `maxLines = 1` with an ellipsis cuts a multi-line
            // description into one readable line, rather than showing only its first line.
            Text(
                text = historyFoodStuffApiResponse.description.replace("\n", " "),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.feature_size_4)),
                color = defaultTextColor,
                fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The seven nutrient lines are built by joining each label resource to the raw
            // response value and a unit, for example a calorie of 250 gives the calorie label
            // followed by "250kcal". The `remember` is keyed on the response, so the string is
            // rebuilt only when a different response is passed in. These figures are the stored
            // values and are not rescaled as the user types a new gram amount.
            Text(
                text = remember(historyFoodStuffApiResponse) { context.getString(R.string.model_kcal) + "${historyFoodStuffApiResponse.calorie}kcal\n" +
                        "${context.getString(R.string.model_protein)}${historyFoodStuffApiResponse.protein}g\n" +
                        "${context.getString(R.string.model_fat)}${historyFoodStuffApiResponse.lipid}g\n" +
                        "${context.getString(R.string.model_carbohydrate)}${historyFoodStuffApiResponse.carbohydrate}g\n" +
                        "${context.getString(R.string.model_sugar)}${historyFoodStuffApiResponse.availableCarbohydrate}g\n" +
                        "${context.getString(R.string.model_fiber)}${historyFoodStuffApiResponse.fiber}g\n" +
                        context.getString(R.string.model_salt) + "${historyFoodStuffApiResponse.saltAmount}g" },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.feature_size_4),
                        bottom = dimensionResource(R.dimen.feature_size_8)
                    ),
                color = defaultTextColor,
                fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp,
                textAlign = TextAlign.Center
            )
            // Every edit replaces the whole `TextFieldValue`, so the cursor and selection reported
            // by the field are kept along with the text.
            NumberInputMax1000OutlinedTextField(
                input = value,
                focusRequester = focusRequester,
                onUpdateInput = { value = it }
            )
            // Keyed on `Unit`, so focus is requested once when the dialog enters composition.
            // Effects run after composition is applied, by which time the field above has attached
            // `focusRequester`.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
            // The number 10 is passed as the format argument of this string resource.
            Text(
                text = stringResource(R.string.feature_attention_input_text_dialog, 10),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.End)
                    .padding(vertical = dimensionResource(R.dimen.feature_size_8)),
                color = defaultTextColor,
                fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.feature_size_16)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weighted spacer takes all free width, pushing Cancel and OK to the end of
                // the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                // Cancel forwards nothing, so the amount shown in the list stays as it was.
                Text(
                    text = stringResource(R.string.feature_cancel),
                    modifier = Modifier
                        .clickable(onClick = onDismissRequest)
                        .padding(dimensionResource(R.dimen.feature_size_16)),
                    color = colorResource(R.color.feature_color29b183),
                    fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp
                )
                Text(
                    text = stringResource(R.string.feature_ok),
                    modifier = Modifier
                        .clickable {
                            // Input that is empty or not a number, for example "" or "1.2.3",
                            // makes `toFloatOrNull` return null, so the click is ignored and the
                            // dialog stays open. "12.5" gives 12.5f.
                            val gram = value.text.toFloatOrNull() ?: return@clickable
                            // This must happen before `onDismissRequest`. In `Ingredients` the
                            // callback reads `selectedData!!`, and dismissing sets `selectedData`
                            // to null, so the reverse order would throw.
                            onChangeIngredientGram(gram)
                            onDismissRequest()
                            // Clears the field after the value has been forwarded, so no stale
                            // text remains in this state.
                            value = TextFieldValue("")
                        }
                        .padding(dimensionResource(R.dimen.feature_size_16)),
                    color = colorResource(R.color.feature_color29b183),
                    fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp
                )
            }
        }
    }
}

/**
 * One tappable list row: a thumbnail, an optional shared badge and store name, the menu name, and
 * the amount in grams on the right. Tapping anywhere on the row passes its own response to
 * `onTap`.
 */
@Composable
private fun IngredientRow(
    response: HistoryFoodStuffApiResponse,
    onTap: (HistoryFoodStuffApiResponse) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onTap(response) })
            .padding(dimensionResource(R.dimen.feature_size_16)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A network load is started only for a non-empty image URL. A null or empty URL shows the
        // bundled no-image drawable directly.
        if (!response.img.isNullOrEmpty()) {
            // Placeholder, fallback and error all use the same drawable, so a row that is still
            // loading or failed to load looks the same as a row with no image.
            AsyncImage(
                model = response.img ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.feature_ingredient_image_size))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.feature_size_16))),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.drawable.ic_no_image_data),
                fallback = painterResource(R.drawable.ic_no_image_data),
                error = painterResource(R.drawable.ic_no_image_data)
            )
        } else {
            Image(painter = painterResource(R.drawable.ic_no_image_data),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.feature_ingredient_image_size))
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop,
            )
        }
        // The column is given the image's height, and its width comes from the weight. The top
        // `Box` and the bottom `Spacer` both have weight 1, so they share the leftover height
        // equally and the menu name sits centred against the thumbnail.
        Column(
            modifier = Modifier
                .size(dimensionResource(R.dimen.feature_ingredient_image_size))
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.feature_size_10)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the value 1 counts as shared; any other value hides the badge.
                val isShared = response.isSharedMenu == 1
                val storeName = response.storeName
                // The badge row is composed only when there is a badge or a store name to show, so
                // an empty row takes no space.
                if (isShared || !storeName.isNullOrEmpty()) {
                    Row(
                        modifier = Modifier.padding(bottom = dimensionResource(R.dimen.feature_size_2)),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        if (isShared) {
                            Text(
                                text = stringResource(R.string.feature_user_share_item),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .background(color = colorResource(R.color.feature_colorYellowFA))
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.feature_size_4),
                                        vertical = dimensionResource(R.dimen.feature_size_2)
                                    ),
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = colorResource(R.color.feature_colorDefaultText),
                                    fontSize = dimensionResource(R.dimen.feature_text_size_too_small).value.sp
                                )
                            )
                            // The gap is added only after the badge, so a store name shown on its
                            // own starts flush left.
                            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.feature_size_4)))
                        }
                        if (!storeName.isNullOrEmpty()) {
                            Text(
                                text = storeName,
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(vertical = dimensionResource(R.dimen.feature_size_2)),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(
                                    color = colorResource(R.color.feature_colorDefaultText),
                                    fontSize = dimensionResource(R.dimen.feature_text_size_too_small).value.sp
                                )
                            )
                        }
                    }
                }
            }
            Text(
                text = response.menuName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(R.color.feature_colorDefaultText),
                    fontSize = dimensionResource(R.dimen.feature_text_size_medium).value.sp
                )
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        // Shows the amount from the response, so an edit made in the dialog appears here only once
        // the caller supplies the updated item.
        Text(
            text = roundOffIfNeedForGram(response.amount.toFloat()) + "g",
            modifier = Modifier
                .wrapContentWidth(Alignment.End)
                .align(Alignment.CenterVertically),
            color = colorResource(R.color.feature_color29b183),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Full-screen ingredient editor. It lists the items in `editingData` with an "add foodstuff" row,
 * opens the gram dialog for a tapped item, and has a record button that calls `onUpdateDataSave`.
 * Each confirmed gram change is reported at once through `onDataUpdate(item, grams)`; keeping the
 * list and saving it are the caller's responsibility.
 */
@Composable
fun Ingredients(
    editingData: List<HistoryFoodStuffApiResponse>?,
    onDataUpdate: (HistoryFoodStuffApiResponse, Float) -> Unit,
    onUpdateDataSave: () -> Unit,
    onPopUp: () -> Unit,
    onAddFoodStuff: () -> Unit
) {
    // Holds the item whose dialog is open, and null means no dialog. It uses `remember`, so it
    // survives recomposition but not a configuration change.
    var selectedData by remember { mutableStateOf<HistoryFoodStuffApiResponse?>(null) }
    // The empty click handler makes the whole full-size surface consume taps, so they are not
    // passed on to content underneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = {})
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.feature_ingredient_edit_description),
                modifier = Modifier.padding(16.dp)
            )
            // The weight gives the list all height left over after the description and the button,
            // so the record button stays at the bottom while a long list scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null list and an empty list both show the loading indicator, and in that state
                // the add row is not shown.
                if (!editingData.isNullOrEmpty()) {
                    // Each row's tap stores that row's response as `selectedData`, which opens the
                    // dialog below.
                    for (response in editingData) {
                        IngredientRow(
                            response = response,
                            onTap = {
                                selectedData = it
                            }
                        )
                    }
                    Divider()
                    // Spacers with equal weight at both ends centre the icon and label, while the
                    // whole row width remains clickable for `onAddFoodStuff`.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onAddFoodStuff)
                            .padding(
                                horizontal = dimensionResource(R.dimen.feature_size_10),
                                vertical = dimensionResource(R.dimen.feature_size_4)
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            imageVector = Icons.Default.AddCircleOutline,
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterVertically),
                            tint = colorResource(R.color.feature_color29b183)
                        )
                        Text(
                            text = stringResource(R.string.feature_add_new_food_stuff),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(
                                    horizontal = dimensionResource(R.dimen.feature_size_10),
                                    vertical = dimensionResource(R.dimen.feature_size_12)
                                ),
                            style = TextStyle(
                                color = colorResource(R.color.feature_color29b183),
                                fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp
                            )
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                } else {
                    // Equal spacers above and below centre the progress indicator within the list
                    // area.
                    Spacer(modifier = Modifier.weight(1f))
                    LoadingProgressIndicator()
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The button only calls `onUpdateDataSave`; individual gram changes have already
                // been sent to the caller one by one through `onDataUpdate`.
                Button(
                    onClick = onUpdateDataSave,
                    modifier = Modifier
                        .defaultMinSize(minWidth = 220.dp)
                        .align(Alignment.Center),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.feature_colorPrimary)
                    ),
                    elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp),
                    contentPadding = PaddingValues(8.dp),
                ) {
                    Text(
                        text = stringResource(R.string.feature_record_meal),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = dimensionResource(R.dimen.feature_text_size_large).value.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
        // The dialog is composed inside the outer `Box` after the main content, and only while an
        // item is selected.
        if (selectedData != null) {
            // `selectedData` is a delegated local property, so it cannot be smart-cast and `!!` is
            // needed. The `onChangeIngredientGram` lambda reads it when OK is clicked, which is
            // before the dismiss callback sets it to null.
            IngredientGramUpdateDialog(
                historyFoodStuffApiResponse = selectedData!!,
                onChangeIngredientGram = { onDataUpdate(selectedData!!, it) },
                onDismissRequest = { selectedData = null },
            )
        }
    }
    // Registered with `enable = true` whether or not any amount was changed, and `onPopUp` is
    // passed as the `onOk` action alongside the discard-changes message.
    BackPressHandling(
        stringResource(R.string.feature_discard_changes),
        enable = true,
        onOk = onPopUp
    )
}
