/*
 * Renders one debug menu row and leaves what a tap does entirely to the ClickHandler passed in, so
 * the composable itself holds no state.
 */
package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A tappable row with the item's title and its description in the given colour.
 */
@Composable
fun BaseDebugMenuItem(
    clickHandler: ClickHandler,
    key: String,
    title: String,
    description: String,
    type: Int,
    color: Color,
) {
    // clickable comes before padding in the chain, so the 8 dp padding lies inside the tap area
    // and the whole width of the row responds.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable { clickHandler.onClick() }
            .padding(8.dp)
    ) {
        Text(text = title, fontWeight = FontWeight.ExtraBold, style = TextStyle(fontSize = 16.sp))
        Text(text = description, style = TextStyle(color = color, fontSize = 12.sp))
    }
}
