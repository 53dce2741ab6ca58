/*
 * Builds a menu group detail screen in Compose: an editable name field, a titled list of the
 * group's menus, an optional record date and timing picker, and a row of register and delete
 * buttons. MenuGroupDetails is the public entry point and the private composables are its pieces.
 * No state is held here: every shown value comes from parameters, and every edit or tap goes back
 * to the caller through callbacks. Nullable parameters switch sections on or off: the delete
 * button, the add row, long-press handling and the timing picker.
 */
package com.telletia.android.presentation.feature.menugroup.menugroupdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.infra.api.response.MenuGroupDetailResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor
import com.telletia.android.presentation.feature.util.RecordTimingComponent

import kotlinx.collections.immutable.ImmutableList

import unnamed.MenuForMenuGroupItemLayout

/**
 * Name field for the group. It is a controlled field: it always shows menuGroupName, so typed text
 * appears only after the caller stores the new value from onChangeMenuGroupName and recomposes
 * with it. When menuGroupEditEnable is false the field is disabled and cannot be edited.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DetailHeader(
    menuGroupName: String,
    menuGroupEditEnable: Boolean,
    onChangeMenuGroupName: (newName: String) -> Unit,
) {
    // This padding stacks on the padding of the outer column in MenuGroupDetails, so the field is
    // inset twice horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                vertical = dimensionResource(id = R.dimen.feature_size_4)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = menuGroupName,
            onValueChange = { onChangeMenuGroupName(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = menuGroupEditEnable,
            label = { Text(text = "メニューグループ名")},
            singleLine = true,
            colors = outlinedTextFieldTelletiaThemeColor()
        )
    }
}

/**
 * Lays out the whole screen from top to bottom: header, list title, menu list, optional timing
 * picker and buttons. Each section below gets the callbacks it needs, so the caller owns all
 * state, including the loading flag and the chosen hour.
 */
@Composable
fun MenuGroupDetails(
    menuGroupName: String,
    isLoadingData: Boolean,
    menuGroupDetails: ImmutableList<MenuGroupDetailResponse>,
    recordDateAndTiming: DateAndMealTiming?,
    recordHour: Int?,
    menuGroupEditEnable: Boolean,
    onGroupNameChange: (newName: String) -> Unit,
    onTapItem: (menuGroup: MenuGroupDetailResponse) -> Unit,
    onLongTap: ((menuGroup: MenuGroupDetailResponse) -> Unit)?,
    onChooseRecordDateAndTiming:  (DateAndMealTiming) -> Unit,
    onRecordHourNewSelect: (Int) -> Unit,
    registerButtonText: String,
    onRegisterTap: () -> Unit,
    onDeleteTap: (() -> Unit)?,
    onTapAddButton: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.feature_colorWhite))
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                vertical = dimensionResource(id = R.dimen.feature_size_4)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailHeader(menuGroupName, menuGroupEditEnable) { onGroupNameChange(it) }
        DetailListTitle()
        // weight(1f) gives the list all the height left over by the other children. The header and
        // buttons keep their natural size, and the list scrolls within the remaining space. This
        // relies on the parent giving this column a bounded height.
        DetailItems(Modifier.weight(1f), isLoadingData, menuGroupDetails, onTapItem, onLongTap, onTapAddButton)
        // The timing section, with a spacer above and below it, is left out completely when no
        // record date and timing is given. The caller chooses this by passing null.
        if (recordDateAndTiming != null) {
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.feature_size_8)))
            // A null recordHour is shown as hour 0, so the picker always gets an Int.
            RecordTimingComponent(
                recordDateAndTiming,
                recordHour ?: 0,
                { onChooseRecordDateAndTiming(it) },
                { onRecordHourNewSelect(it) }
            )
            Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.feature_size_8)))
        }
        RegisterAndDeleteButton(registerButtonText, onRegisterTap, onDeleteTap)
    }
}

/**
 * Fills the lazy list. While isLoadingData is true, the menus are replaced by a single loader
 * item, even if menuGroupDetails already has entries. The add row is appended after the menus or
 * the loader whenever onTapAddButton is non-null.
 */
@Composable
private fun DetailItems(
    modifier: Modifier,
    isLoadingData: Boolean,
    menuGroupDetails: ImmutableList<MenuGroupDetailResponse>,
    onTapItem: (menuGroup: MenuGroupDetailResponse) -> Unit,
    onLongTap: ((menuGroup: MenuGroupDetailResponse) -> Unit)?,
    onTapAddButton: (() -> Unit)?,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(id = R.dimen.feature_size_4)
            )
    ) {
        if (isLoadingData.not()) {
            // One row per response. A null menu name or store name is shown as an empty string, so
            // missing fields never stop a row from rendering.
            items(menuGroupDetails) {
                val imageUrl =  it.imageUrl
                val menuName = it.menuName ?: ""
                val shopName = it.storeName ?: ""
                // A row counts as shared only when isSharedMenu equals exactly 1; any other value,
                // or null, shows it as not shared. Long presses do nothing when the caller passed
                // a null onLongTap, because of the safe call.
                MenuForMenuGroupItemLayout(
                    imageUrl =  imageUrl,
                    menuName = menuName,
                    isSharedItem = (it.isSharedMenu == 1),
                    categoryName = shopName,
                    iconImage = Icons.Default.ArrowForward,
                    iconImageRes = null,
                    onTapItem = { onTapItem(it) },
                    onLongTap = { onLongTap?.invoke(it) },
                    null,
                )
            }
        } else {
            item {
                DefaultLoader()
            }
        }
        // The add row appears only when a handler is given, so screens that must not add menus
        // pass null.
        if (onTapAddButton != null) {
            item {
                // clickable comes before padding, so the padded area is part of the tap target and
                // the whole full-width row responds.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onTapAddButton()
                        }
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.feature_size_10),
                            vertical = dimensionResource(id = R.dimen.feature_size_4)
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This spacer and the one at the end both have weight 1, so they split the
                    // free width equally and the icon and label sit centred in the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        imageVector = Icons.Default.AddCircleOutline,
                        tint = colorResource(id = R.color.feature_color29b183),
                        contentDescription = null
                    )
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                                vertical = dimensionResource(id = R.dimen.feature_size_12),
                            ),
                        text = stringResource(id = R.string.feature_menu_group_add_menu),
                        style = TextStyle(
                            color = colorResource(id = R.color.feature_color29b183),
                            fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
                        )
                    )
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * Fixed section heading shown between the name field and the list. Its text comes from a string
 * resource and it takes no parameters.
 */
@Composable
private fun DetailListTitle() {
    Text(
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.feature_size_10),
                top = dimensionResource(id = R.dimen.feature_size_12),
                end = dimensionResource(id = R.dimen.feature_size_10),
                bottom = dimensionResource(id = R.dimen.feature_size_4)
            ),
        text = stringResource(id = R.string.feature_menu_group_menu_list_title),
        style = TextStyle(
            color = colorResource(id = R.color.feature_colorBlack),
            fontSize = dimensionResource(id = R.dimen.feature_text_size_large).value.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * Shows the primary action button and, optionally, a delete button before it. Both buttons use
 * weight(1f), so when both are shown they share the row width equally. With a null onDeleteTap
 * only the register button is drawn, and it takes the full width.
 */
@Composable
private fun RegisterAndDeleteButton(
    registerButtonText: String,
    onRegisterTap: () -> Unit,
    onDeleteTap: (() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Delete is offered only when the caller supplies a handler.
        if (onDeleteTap != null) {
            Button(
                onClick = { onDeleteTap() },
                modifier = Modifier
                    .defaultMinSize(minWidth = 220.dp)
                    .weight(1f)
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.feature_text_size_8)
                    ),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = colorResource(id = R.color.feature_colorBlack)),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp),
                contentPadding = PaddingValues(8.dp)
            ) {
                Text(
                    modifier = Modifier,
                    text = "文章が足されます",
                    fontSize = dimensionResource(id = R.dimen.feature_text_size_large).value.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The register label is passed in, so the same row can serve different actions on
        // different screens. Only the tap is reported back, through onRegisterTap.
        Button(
            onClick = { onRegisterTap() },
            modifier = Modifier
                .defaultMinSize(minWidth = 220.dp)
                .weight(1f)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.feature_text_size_8)
                ),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.feature_colorPrimary)),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp),
            contentPadding = PaddingValues(8.dp),
        ) {
            Text(
                modifier = Modifier,
                text = registerButtonText,
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.feature_text_size_large).value.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Spinner row shown in place of the menus while they load.
 */
@Composable
private fun DefaultLoader() {
    // fillMaxWidth combined with Center alignment keeps the indicator horizontally centred across
    // the list's width. The vertical padding gives the row some height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.feature_size_16)),
        contentAlignment = Alignment.Center
    ) {
        LoadingProgressIndicator()
    }
}
