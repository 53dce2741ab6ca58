package com.telletia.android.ui.activity.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.telletia.android.R
import com.telletia.android.ui.theme.telletia_theme_light_primary

/**
 * Draws the app-bar badge area for the current badge mode. It recomposes whenever uiState emits,
 * because the state is collected here.
 */
@Composable
internal fun SetupBadgeContent(activity: MainActivity) {
    val viewModel = activity.viewModel
    val state by viewModel.uiState.collectAsState()
    // showMission decides both whether the mission button is drawn and how the notification badge
    // is counted and labelled.
    val showMission = activity.remoteConfigRepository.showMission
    var modeState = state.appMenuBadgeMode
    var unreadNotificationBadge = state.unreadNotificationBadge
    var missionBadge = state.missionBadge

    when (modeState) {
        MainViewModel.AppBarMenuBadgeMode.None -> {
            // This fills a square of the icon width in the theme colour, so neighbouring app-bar
            // content keeps its place when the mode changes.
            Spacer(
                modifier = Modifier
                    .background(telletia_theme_light_primary)
                    .size(
                        dimensionResource(id = R.dimen.feature_app_bar_icon_width),
                        dimensionResource(id = R.dimen.feature_app_bar_icon_width)
                    )
            )
        }
        MainViewModel.AppBarMenuBadgeMode.Unread -> {
            // Without missions, the badge is shown only for a single unread notification (as "N")
            val showNotificationDot = if (showMission) {
                !unreadNotificationBadge.isNullOrEmpty()
            } else {
                !unreadNotificationBadge.isNullOrEmpty() && unreadNotificationBadge == "1"
            }
            val notificationPainter = painterResource(id = R.drawable.ic_top_app_notification)
            // Any non-empty missionBadge switches to the unread artwork. The count text itself is
            // drawn separately below.
            val missionPainter = if (missionBadge.isNullOrEmpty()) {
                painterResource(id = R.drawable.feature_mission_no_unread)
            } else {
                painterResource(id = R.drawable.feature_mission_exist_unread)
            }
            val notificationSize = dimensionResource(id = R.dimen.feature_size_32)
            val imageSizeSmall = dimensionResource(id = R.dimen.feature_size_20)
            // Arrangement.End keeps the notification button at the right edge, and the mission
            // button, when shown, sits to its left.
            Row(
                modifier = Modifier
                    .background(telletia_theme_light_primary)
                    .width(dimensionResource(id = R.dimen.feature_app_bar_icon_width)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                if (showMission) {
                    // The box is feature_size_8 wider and taller than the icon. The icon's top
                    // padding of the same amount pushes it down, leaving the top-end corner free
                    // for the count.
                    Box(
                        modifier = Modifier
                            .clickable(onClick = MainActivityShowAppMissionAction(activity))
                            .size(dimensionResource(id = R.dimen.feature_size_8) + imageSizeSmall, dimensionResource(id = R.dimen.feature_size_8) + imageSizeSmall)
                            .background(telletia_theme_light_primary),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Icon(
                            painter = missionPainter,
                            contentDescription = "ミッション",
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(top = dimensionResource(id = R.dimen.feature_size_8))
                                .size(imageSizeSmall, imageSizeSmall),
                            tint = Color.White
                        )
                        if (!missionBadge.isNullOrEmpty()) {
                            Text(
                                text = missionBadge,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .clip(RoundedCornerShape(50))
                                    .background(Color.Red)
                                    .padding(horizontal = dimensionResource(id = R.dimen.feature_size_4), vertical = dimensionResource(id = R.dimen.feature_size_2)),
                                style = TextStyle(color = Color.White, fontSize = dimensionResource(id = R.dimen.feature_text_size_8).value.sp)
                            )
                        }
                    }
                    // The gap is added only when the mission button exists, so the notification
                    // button has no stray left margin otherwise.
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.feature_size_4)))
                }
                // This mirrors the mission box, with a feature_size_4 margin around the 32 icon
                // and a matching top padding that frees the corner for the badge.
                Box(
                    modifier = Modifier
                        .clickable(onClick = MainActivityShowAppNotificationAction(activity))
                        .size(notificationSize + dimensionResource(id = R.dimen.feature_size_4), notificationSize + dimensionResource(id = R.dimen.feature_size_4))
                        .background(telletia_theme_light_primary),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Icon(
                        painter = notificationPainter,
                        contentDescription = "お知らせ",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(top = dimensionResource(id = R.dimen.feature_size_4))
                            .size(notificationSize, notificationSize),
                        tint = Color.White
                    )
                    if (showNotificationDot) {
                        // Only the local copy is replaced. state.unreadNotificationBadge keeps its
                        // value, and with missions the string from state is shown unchanged.
                        if (!showMission) {
                            unreadNotificationBadge = "N"
                        }
                        Text(
                            text = unreadNotificationBadge ?: "",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clip(RoundedCornerShape(50))
                                .background(Color.Red)
                                .padding(horizontal = dimensionResource(id = R.dimen.feature_size_4), vertical = dimensionResource(id = R.dimen.feature_size_2)),
                            style = TextStyle(color = Color.White, fontSize = dimensionResource(id = R.dimen.feature_text_size_8).value.sp)
                        )
                    }
                }
            }
        }
        MainViewModel.AppBarMenuBadgeMode.Help -> {
            // Help mode shows one icon anchored bottom-end. Only the icon is clickable, not the
            // surrounding box.
            Box(
                modifier = Modifier
                    .background(telletia_theme_light_primary)
                    .width(dimensionResource(id = R.dimen.feature_app_bar_icon_width)),
                contentAlignment = Alignment.BottomEnd
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_help_outline),
                    contentDescription = "?",
                    modifier = Modifier
                        .clickable(onClick = MainActivityOpenTeamInformationAction(activity))
                        .size(dimensionResource(id = R.dimen.feature_size_24), dimensionResource(id = R.dimen.feature_size_24)),
                    tint = Color.White
                )
            }
        }
        else -> {}
    }
}
