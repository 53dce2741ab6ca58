/*
 * Shows a paged list of meal items as rows, marks each row registered or not against a separately
 * supplied list of menu-group details, and shows a spinner, an error report or an empty message
 * depending on the paging refresh state. MealItemsList turns the group details into MealDetail
 * values once per list change. For each paged item it calls pickUpInMealDetailList to find the
 * registered counterpart and passes the outcome to MenuForMenuGroupItemLayout, which draws the
 * image, badges, name and an action icon. A tap on the icon either deletes the matched entry or
 * registers a new MealDetail built from the item. A second pickUpInMealDetailList overload matches
 * MyMenuDetailResponse items by one id.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.telletia.android.api.MenuGroupMenuType
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.infra.api.MyMenuDetailResponse
import com.telletia.android.infra.api.response.MenuGroupDetailResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.mapper.toMealDetail
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.getCircleImageResource
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Builds the list from two inputs: the paging flow supplies the rows, and the menu-group list
 * decides whether each row counts as registered. When flow is null nothing is drawn, because every
 * branch sits inside lazyPagingItems?.run. The three callbacks always receive a MealDetail, and
 * onError receives the throwable paired with an error code.
 */
@Composable
fun MealItemsList(
    flow: Flow<PagingData<RegisteredMealResponse>>?,
    list: List<MenuGroupDetailResponse>?,
    onItemTap: (MealDetail) -> Unit,
    onRegister: (MealDetail) -> Unit,
    onDelete: (MealDetail) -> Unit,
    onError: (Pair<Throwable, String>) -> Unit,
    openMenuRequest: (() -> Unit)?,
) {
    // Remembered here rather than inside LazyColumn, so the scroll position survives
    // recompositions and the flips between the loading, error and loaded branches.
    val state = rememberLazyListState()
    val lazyPagingItems = flow?.collectAsLazyPagingItems()
    // Keyed on list, so the mapping to MealDetail runs again only when a different (non-equal)
    // list arrives, not on every recomposition or page load. A null list yields null, and then no
    // row matches.
    val registeredMenuGroupDetailInfoList: List<MealDetail>? = remember(list) {
        list?.map { menuGroup ->
            menuGroup.toMealDetail()
        }
    }
    lazyPagingItems?.run {
        // Only the refresh state picks the branch. Append and prepend states are not inspected, so
        // loading further pages shows no extra indicator here.
        when (loadState.refresh) {
            is LoadState.Loading -> {
                Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                ) {
                    LoadingProgressIndicator()
                }
            }
            is LoadState.Error -> {
                // Reported once per failed refresh, with the error code E1901 and the localized
                // message.
                val message = stringResource(id = R.string.feature_error_message)
                // Keyed on the refresh state, so onError fires once per distinct error value and
                // not on each recomposition while the error stays.
                LaunchedEffect(loadState.refresh) {
                    onError(
                            Pair(
                                    RuntimeException(message),
                                    "E1901",
                            )
                    )
                }
            }
            is LoadState.NotLoading -> {
                // A refresh that finishes with zero items shows the not-found message instead of
                // an empty LazyColumn.
                if (itemCount > 0) {
                    LazyColumn(
                            state = state,
                    ) {
                        // Row keys come from menuId, with null turned into an empty string.
                        // LazyColumn needs each key to be unique among the loaded items.
                        items(
                                count = itemCount,
                                key = lazyPagingItems.itemKey { it.menuId.orEmpty() },
                        ) { i ->
                            val item = get(i)!!
                            // A non-null result is the registered MealDetail whose request id
                            // matches this item. Null means the item counts as not registered.
                            val mealDetail = pickUpInMealDetailList(
                                    item = item,
                                    registeredMenuGroupDetailInfoList = registeredMenuGroupDetailInfoList,
                            )
                            // This flag picks both the icon drawable and the action on an icon
                            // tap, so the two always agree.
                            val isRegistered = mealDetail != null
                            // The displayed name falls back from menuName to name to an empty
                            // string. The shared badge shows only when isSharedMenu equals 1
                            // exactly.
                            MenuForMenuGroupItemLayout(
                                    imageUrl = item.imageUrl,
                                    menuName = item.menuName ?: item.name ?: "",
                                    isSharedItem = item.isSharedMenu == 1,
                                    categoryName = item.storeName,
                                    iconImage = null,
                                    iconImageRes = getCircleImageResource(isRegistered),
                                    onTapItem = {
                                        onItemTap(item.toMealDetail(MenuGroupMenuType.NotRegisteredInDb(Date().time)))
                                    },
                                    onLongTap = null,
                                    onTapIcon = {
                                        if (isRegistered) {
                                            // isRegistered is true only when mealDetail is
                                            // non-null, so this assertion holds. onDelete gets the
                                            // matched registered entry, not one built from the
                                            // item.
                                            onDelete(mealDetail!!)
                                        } else {
                                            // The timestamp is taken at tap time, so two taps on
                                            // the same row give MealDetail values with different
                                            // times.
                                            onRegister(
                                                    item.toMealDetail(MenuGroupMenuType.NotRegisteredInDb(Date().time))
                                            )
                                        }
                                    },
                            )
                        }
                    }
                } else {
                    // Fills the space so the message and the optional button sit centred both
                    // ways.
                    Column(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                                text = stringResource(id = R.string.feature_search_result_not_found),
                                style = TextStyle(
                                        fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp,
                                        color = colorResource(id = R.color.feature_colorDefaultText),
                                )
                        )
                        // The button appears only when the caller supplies openMenuRequest.
                        // Otherwise the empty state is the message alone.
                        if (openMenuRequest != null) {
                            Button(
                                    modifier = Modifier
                                            .padding(dimensionResource(id = R.dimen.feature_text_size_8))
                                            .wrapContentSize()
                                            .padding(top = dimensionResource(id = R.dimen.feature_size_20)),
                                    onClick = {
                                        openMenuRequest()
                                    },
                                    shape = RoundedCornerShape(4.dp),
                                    colors = ButtonDefaults.buttonColors(
                                            containerColor = colorResource(id = R.color.feature_colorPrimary),
                                    ),
                                    elevation = ButtonDefaults.buttonElevation(2.dp),
                                    contentPadding = PaddingValues(8.dp),
                            ) {
                                ComposableSingletonsUtilComponents.lambda1(this)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one row: a 54 dp thumbnail, an optional shared badge and category line, a name of up to
 * two lines, a trailing icon, then a divider. Any callback may be null. A null callback turns off
 * that gesture, or the click on the icon, and the rest keep working. iconImageRes wins over
 * iconImage when both are given.
 */
@Composable
fun MenuForMenuGroupItemLayout(
    imageUrl: String?,
    menuName: String,
    isSharedItem: Boolean,
    categoryName: String?,
    iconImage: ImageVector?,
    @DrawableRes iconImageRes: Int?,
    onTapItem: (() -> Unit)?,
    onLongTap: (() -> Unit)?,
    onTapIcon: (() -> Unit)?,
) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(Unit) {
                            detectTapGestures(
                                    onLongPress = onLongTap?.let { { _ -> it.invoke() } },
                                    onTap = onTapItem?.let { { _ -> it.invoke() } },
                            )
                        }
                        .padding(
                                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                                vertical = dimensionResource(id = R.dimen.feature_size_8),
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty URL shows the local placeholder at a fixed 54.dp. The remote branch
            // sizes itself from the feature_size_54 dimension.
            if (imageUrl.isNullOrEmpty()) {
                Image(
                        painter = painterResource(R.drawable.ic_no_image_data),
                        contentDescription = null,
                        modifier = Modifier
                                .size(54.dp)
                                .clip(RoundedCornerShape(5.4.dp)),
                        contentScale = ContentScale.Crop,
                )
            } else {
                // Coil loads the URL with a crossfade. The same placeholder drawable shows while
                // loading, on failure and for a null model, so the row never appears blank.
                AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                                .data(imageUrl)
                                .crossfade(true)
                                .build(),
                        contentDescription = null,
                        modifier = Modifier
                                .size(dimensionResource(id = R.dimen.feature_size_54))
                                .clip(RoundedCornerShape(5.4.dp)),
                        placeholder = painterResource(R.drawable.ic_no_image_data),
                        error = painterResource(R.drawable.ic_no_image_data),
                        fallback = painterResource(R.drawable.ic_no_image_data),
                        contentScale = ContentScale.Crop,
                )
            }
            // weight(1f) gives this column all the width left between the thumbnail and the
            // trailing icon, so long names ellipsize instead of pushing the icon off screen.
            Column(
                    modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .padding(horizontal = dimensionResource(id = R.dimen.feature_size_10)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                // The badge row, and its bottom padding, exist only when there is a badge or a
                // category to show, so a plain row has no gap above the name.
                if (isSharedItem || !categoryName.isNullOrEmpty()) {
                    Row(
                            modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.feature_size_2)),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start,
                    ) {
                        if (isSharedItem) {
                            Text(
                                    text = stringResource(id = R.string.feature_user_share_item),
                                    modifier = Modifier
                                            .wrapContentSize()
                                            .background(color = colorResource(id = R.color.feature_colorYellowFA))
                                            .padding(
                                                    horizontal = dimensionResource(id = R.dimen.feature_size_4),
                                                    vertical = dimensionResource(id = R.dimen.feature_size_2),
                                            ),
                                    style = TextStyle(
                                            color = colorResource(id = R.color.feature_colorDefaultText),
                                            fontSize = dimensionResource(id = R.dimen.feature_text_size_too_small).value.sp,
                                    ),
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                            )
                            // This spacer separates the badge from the category. Because it is
                            // inside the shared branch, there is no leading gap when only the
                            // category shows.
                            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.feature_size_4)))
                        }
                        if (!categoryName.isNullOrEmpty()) {
                            Text(
                                    text = categoryName,
                                    modifier = Modifier
                                            .wrapContentSize()
                                            .padding(vertical = dimensionResource(id = R.dimen.feature_size_2)),
                                    style = TextStyle(
                                            color = colorResource(id = R.color.feature_colorDefaultText),
                                            fontSize = dimensionResource(id = R.dimen.feature_text_size_too_small).value.sp,
                                    ),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                            )
                        }
                    }
                }
                // The weighted spacer pushes the name to the bottom of the column, so the name
                // lines up toward the thumbnail's lower edge whether or not the badge row is
                // present.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                        text = menuName,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                                color = colorResource(id = R.color.feature_colorDefaultText),
                                fontSize = dimensionResource(id = R.dimen.feature_text_size_medium).value.sp,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                )
            }
            // One modifier serves both icon branches. clickable comes before padding and size, so
            // the touch target covers the whole padded 48 dp box. When onTapIcon is null the icon
            // is not clickable.
            val modifier = Modifier
                    .run {
                        if (onTapIcon != null) {
                            clickable(onClick = { onTapIcon() })
                        } else {
                            this
                        }
                    }
                    .padding(horizontal = dimensionResource(id = R.dimen.feature_size_10))
                    .size(dimensionResource(id = R.dimen.feature_size_48))

            // With neither iconImageRes nor iconImage the icon and its padding are left out, and
            // the text column takes up the freed width.
            if (iconImageRes != null) {
                Image(
                        painter = painterResource(id = iconImageRes),
                        contentDescription = null,
                        modifier = modifier,
                )
            } else if (iconImage != null) {
                Image(
                        imageVector = iconImage,
                        contentDescription = null,
                        modifier = modifier,
                )
            }
        }
        // Every row ends with a divider, the last one included.
        Divider()
    }
}

// Finds the registered meal whose request menu id matches the item's menu id of the same kind.
fun pickUpInMealDetailList(
    item: RegisteredMealResponse,
    registeredMenuGroupDetailInfoList: List<MealDetail>?,
): MealDetail? {
    // A null list means nothing is registered, so every item is treated as unregistered.
    if (registeredMenuGroupDetailInfoList == null) return null
    // Entries are checked in list order, and the first match is returned. The return inside
    // forEach leaves the whole function, because forEach is inline.
    registeredMenuGroupDetailInfoList.forEach { menuGroup ->
        val selected = when {
            // Only the first non-null id kind, in the order general, restaurant, analyzed, self,
            // is compared. For example, an entry with general 5 and self 9 matches an item with
            // generalMenuId 5, whatever its selfMenuId is. An entry with no ids never matches.
            menuGroup.requestMenuId?.general != null -> {
                menuGroup.requestMenuId?.general == item.generalMenuId
            }
            menuGroup.requestMenuId?.restaurant != null -> {
                menuGroup.requestMenuId?.restaurant == item.restaurantMenuId
            }
            menuGroup.requestMenuId?.analyzed != null -> {
                menuGroup.requestMenuId?.analyzed == item.analyzedMenuId
            }
            menuGroup.requestMenuId?.self != null -> {
                menuGroup.requestMenuId?.self == item.selfMenuId
            }
            else -> false
        }
        if (selected) {
            return menuGroup
        }
    }
    return null
}

fun pickUpInMealDetailList(
    item: MyMenuDetailResponse,
    registeredMenuGroupDetailInfoList: List<MealDetail>?,
): MealDetail? {
    // As in the other overload, a null list yields null and the first matching entry wins.
    if (registeredMenuGroupDetailInfoList == null) return null
    registeredMenuGroupDetailInfoList.forEach { menuGroup ->
        val selected = when {
            // The comparison uses the single value from menuId() against selfMenuId. If
            // requestMenuId is null, the left side is null, so such an entry matches an item whose
            // selfMenuId is also null.
            menuGroup.requestMenuId?.menuId() == item.selfMenuId -> true
            else -> false
        }
        if (selected) {
            return menuGroup
        }
    }
    return null
}
