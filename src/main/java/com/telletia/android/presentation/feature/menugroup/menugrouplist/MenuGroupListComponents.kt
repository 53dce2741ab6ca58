/*
 * Draws the menu group list screen in Compose: a full-screen box holds a column with a bold
 * header, the group rows and a loading spinner, with a floating add button pinned to the bottom
 * end corner above it. All data and actions arrive as parameters, so state and navigation stay
 * with the caller. Row taps and long taps pass through each MenuGroupItemLayout to the caller's
 * callbacks, which get the group's id and name or the id alone.
 */
package com.telletia.android.presentation.feature.menugroup.menugrouplist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telletia.android.presentation.feature.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.infra.api.response.MenuGroupResponse
import com.telletia.android.presentation.feature.menugroup.MenuGroupItemLayout
import kotlinx.collections.immutable.ImmutableList

/**
 * Add icon whose accessibility text comes from a string resource, unlike the floating button
 * below, which draws its icon with no description.
 */
internal val addMenuGroupIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Add,
        contentDescription = stringResource(id = R.string.feature_add_menu_group)
    )
}

@Composable
internal fun MenuGroupListComponent(
    isLoadingData: Boolean,
    menuGroupList: ImmutableList<MenuGroupResponse>?,
    onTapItem: (Long, String) -> Unit,
    onLongTabItem: (Long) -> Unit,
    onTapCreateNewMenuGroup: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The white background and padding apply to this column only; the outer box and the
        // floating button get neither.
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.feature_colorWhite))
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(
                        id = R.dimen.feature_size_10,
                    ),
                    vertical = dimensionResource(id = R.dimen.feature_size_4),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MenuGroupSummaryHeader()
            // A null list and an empty list both leave only the header visible, because the safe
            // call plus == true treats null as false.
            if (menuGroupList?.isNotEmpty() == true) {
                MenuGroupSummaryListItems(
                    menuGroupList = menuGroupList,
                    onTapItem = onTapItem,
                    onLongTabItem = onLongTabItem,
                )
            }
            // The spinner sits below any rows already shown, so a reload with data on screen shows
            // both at once.
            if (isLoadingData) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            dimensionResource(
                                id = R.dimen.feature_size_100,
                            ),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    LoadingProgressIndicator()
                }
            }
        }
        // Declared after the column, so it is drawn on top of it, and aligned inside the outer box
        // rather than the column.
        FloatingActionButton(
            onClick = {
                onTapCreateNewMenuGroup()
            },
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.feature_size_24))
                .align(Alignment.BottomEnd),
            shape = CircleShape,
            containerColor = colorResource(id = R.color.feature_color29b183),
            contentColor = Color.White,
        ) {
            Icon(imageVector = Icons.Rounded.Add, contentDescription = null)
        }
    }
}

@Composable
private fun MenuGroupSummaryHeader() {
    Text(
        text = stringResource(id = R.string.feature_menu_group),
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.feature_size_10),
            top = dimensionResource(id = R.dimen.feature_size_12),
            end = dimensionResource(id = R.dimen.feature_size_10),
            bottom = dimensionResource(id = R.dimen.feature_size_4),
        ),
        style = TextStyle(
            color = colorResource(id = R.color.feature_colorBlack),
            fontSize = dimensionResource(id = R.dimen.feature_text_size_large).value.sp,
            fontWeight = FontWeight.Bold,
        ),
    )
}

@Composable
private fun MenuGroupSummaryListItems(
    menuGroupList: ImmutableList<MenuGroupResponse>,
    onTapItem: (Long, String) -> Unit,
    onLongTabItem: (Long) -> Unit,
) {
    // Rows are added without a key, so each row is tracked by its position in menuGroupList.
    LazyColumn {
        items(
            items = menuGroupList,
        ) {
            MenuGroupItemLayout(
                menuGroupSummary = it,
                onTapItem = { id, name -> onTapItem(id, name) },
                onLongTabItem = onLongTabItem,
            )
        }
    }
}
