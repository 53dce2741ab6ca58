/*
 * Shows a tab listing the user's own menus, grouped by tag, and lets each menu be added to or
 * removed from the registered set. MyMenuTabList chooses among three states: a centred progress
 * indicator while loading, a not-found message when there are no groups, or a scrolling list. In
 * the list, each group gets a header from MyMenuCategoryHeader followed by its menus. A menu
 * counts as registered when pickUpInMealDetailList returns a non-null match for it among the
 * registered details. Taps go out through the caller's callbacks, and the only state kept here is
 * the scroll position and the remembered converted list.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu.lists

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.usecase.MyMenuGroupedList
import com.telletia.android.infra.api.mapper.toMealDetail
import com.telletia.android.infra.api.response.MenuGroupDetailResponse
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.getCircleImageResource

import java.util.Date

import unnamed.MenuForMenuGroupItemLayout
import unnamed.pickUpInMealDetailList

/**
 * Draws a group name as a green tab with rounded top corners, sitting on a full-width green line,
 * so the label reads as a tab attached to a divider.
 */
@Composable
private fun MyMenuCategoryHeader(categoryName: String) {
    Column(
        modifier = Modifier.padding(
            top = dimensionResource(id = R.dimen.feature_size_8),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.feature_size_16)
                )
                .widthIn(min = dimensionResource(id = R.dimen.feature_size_76))
                .heightIn(min = dimensionResource(id = R.dimen.feature_size_20))
                .background(
                    color = colorResource(id = R.color.feature_colorGreen),
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.feature_size_8),
                        topEnd = dimensionResource(id = R.dimen.feature_size_8)
                    ),
                ),
            contentAlignment = Alignment.Center
        ) {
            // The font size reuses a dimension resource's numeric value as sp, so the text follows
            // that resource rather than a fixed size.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.feature_size_16)
                    ),
                text = categoryName,
                style = TextStyle(
                    color = Color.White,
                    fontSize = dimensionResource(id = R.dimen.feature_size_16).value.sp,
                    fontWeight = FontWeight.Bold,
                )
            )
        }
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.feature_size_1))
                .background(color = colorResource(id = R.color.feature_colorGreen))
        )
    }
}

/**
 * The loading flag wins over any data, so items are hidden while isMyMenuLoading is true even if
 * myMenuList is already filled.
 */
@Composable
internal fun MyMenuTabList(
    myMenuList: List<MyMenuGroupedList>?,
    registeredMenuList: List<MenuGroupDetailResponse>?,
    isMyMenuLoading: Boolean,
    onItemTap: (MealDetail) -> Unit,
    onRegister: (MealDetail) -> Unit,
    onDelete: (MealDetail) -> Unit,
) {
    val state = rememberLazyListState()
    // Converting the registered responses is remembered against registeredMenuList, so it reruns
    // only when that list changes, not on every recomposition; a null input stays null.
    val registeredMenuGroupDetailInfoList = remember(registeredMenuList) {
        registeredMenuList?.map { it.toMealDetail() }
    }

    if (isMyMenuLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingProgressIndicator()
        }
    } else {
        // A null list and an empty list both show the same not-found message.
        if (myMenuList.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.feature_search_result_not_found),
                    style = TextStyle(
                        color = colorResource(id = R.color.feature_colorDefaultText),
                        fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
                    )
                )
            }
        } else {
            LazyColumn(
                state = state,
            ) {
                // Each group is one lazy item, and its menus are emitted with forEach inside it,
                // so a whole group composes together rather than one menu at a time.
                items(myMenuList) { category ->
                    MyMenuCategoryHeader(categoryName = category.tag)
                    category.myMenuList.forEach { item ->
                        val maybeHasMeal = pickUpInMealDetailList(item, registeredMenuGroupDetailInfoList)
                        val isRegistered = maybeHasMeal != null

                        MenuForMenuGroupItemLayout(
                            imageUrl = item.img,
                            menuName = item.menuName,
                            false,
                            categoryName = item.storeName,
                            null,
                            iconImageRes = getCircleImageResource(isRegistered),
                            onTapItem = { onItemTap(item.toMealDetail(MenuGroupMenuType.NotRegisteredInDb(uniqueId = Date().time))) },
                            null,
                            onTapIcon = {
                                // Registered menus are removed on tap, others are registered
                                if (isRegistered) {
                                    // The non-null assertion holds because isRegistered is true
                                    // only when maybeHasMeal is non-null. The delete callback
                                    // receives the matched registered detail, not the detail built
                                    // from the list item.
                                    onDelete(maybeHasMeal!!)
                                } else {
                                    // Each registration tap builds a fresh detail marked as not
                                    // yet in the database, with an id taken from the current clock
                                    // time in milliseconds.
                                    onRegister(item.toMealDetail(MenuGroupMenuType.NotRegisteredInDb(uniqueId = Date().time)))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
