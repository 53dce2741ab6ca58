/*
 * Renders one debug menu entry as a full-width vertical stack of title, value and details text,
 * and passes taps and long presses to the caller's callbacks. The file-wide opt-in is needed
 * because this Compose foundation version marks combinedClickable as experimental.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telletia.android.debugmenu.ui.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telletia.android.debugmenu.ui.DebugMenuBase

@Composable
fun DebugMenuItemUi(
    item: DebugMenuBase.DebugMenuItem,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Modifier order matters here. The horizontal 8dp padding comes before the clickable, so that
    // margin does not respond to touches. The later 8dp padding sits inside the clickable, so
    // touches on it still fire onClick or onLongClick.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 8.dp)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(8.dp)
    ) {
        Text(
            text = item.title,
            fontWeight = FontWeight.ExtraBold,
            style = TextStyle(fontSize = 16.sp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = item.value,
            fontWeight = FontWeight.Bold,
            style = TextStyle(fontSize = 16.sp),
        )
        // Its 8dp height separates the value from the smaller gray details line.
        Spacer(Modifier.width(8.dp).height(8.dp))
        Text(
            text = item.details,
            style = TextStyle(color = Color.DarkGray, fontSize = 12.sp),
        )
    }
}
