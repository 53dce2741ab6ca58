/*
 * Draws a category heading as one italic 20sp line on a yellow band that spans the available
 * width.
 */
package com.telletia.android.debugmenu.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telletia.android.debugmenu.ui.DebugMenuBase

@Composable
fun DebugMenuTitleUi(item: DebugMenuBase.DebugMenuCategoryItem) {
    // The first padding leaves an 8dp margin outside the yellow background, and the padding after
    // the background keeps the text 8dp inside the band.
    Text(
        text = item.title,
        modifier = Modifier.padding(8.dp).fillMaxWidth()
            .background(Color.Yellow)
            .padding(8.dp),
        style = TextStyle(fontSize = 20.sp, fontStyle = FontStyle.Italic)
    )
}
