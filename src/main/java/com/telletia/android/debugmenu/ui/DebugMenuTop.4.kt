package com.telletia.android.debugmenu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor

// Builds the pair of a title-of-button item and the composable content that shows
// its title, a text field and an OK button.
fun makePairTitleOfButtonPlacedBelowRectangl(
        titleOfButtonItem: DebugMenuBase.DebugMenuItem,
        labelValueChange: (String) -> Unit,
        dismissDialog: () -> Unit
): Pair<DebugMenuBase, @Composable () -> Unit> {
    // The explicit type arguments pin the pair to the declared return type. The item is typed as
    // DebugMenuBase and the content as a composable lambda.
    return Pair<DebugMenuBase, @Composable () -> Unit>(
            titleOfButtonItem,
            @Composable {
                val context = LocalContext.current
                // The field edits a local copy of titleOfButtonItem.value, seeded once by remember
                // and kept across recompositions. Typing never calls labelValueChange. Only the OK
                // text hands back the current text, even if it is unchanged or empty, and it does
                // so before dismissDialog, so the value is delivered before the dialog closes.
                // Closing the dialog any other way never reports the edit from here.
                Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                        content = {
                            Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    content = {
                                        Text(
                                                text = titleOfButtonItem.title,
                                                modifier = Modifier
                                                        .fillMaxWidth()
                                                        .padding(8.dp),
                                                style = TextStyle(fontSize = 18.sp)
                                        )
                                        val labelValue =
                                                remember { mutableStateOf(titleOfButtonItem.value) }
                                        OutlinedTextField(
                                                value = labelValue.value,
                                                onValueChange = { labelValue.value = it },
                                                modifier = Modifier.padding(horizontal = 8.dp),
                                                colors = outlinedTextFieldTelletiaThemeColor()
                                        )
                                        Box(
                                                modifier = Modifier.fillMaxWidth(),
                                                contentAlignment = Alignment.CenterEnd,
                                                content = {
                                                    Text(
                                                            text = "OK",
                                                            modifier = Modifier
                                                                    .padding(
                                                                            horizontal = 16.dp,
                                                                            vertical = 8.dp
                                                                    )
                                                                    .clickable(
                                                                            onClick = {
                                                                                labelValueChange(labelValue.value)
                                                                                dismissDialog()
                                                                            }
                                                                    )
                                                                    .background(Color.White, shape = RoundedCornerShape(2.dp))
                                                                    .border(width = 1.dp, color = Color.Black)
                                                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                                    )
                                                }
                                        )
                                    }
                            )
                        }
                )
            }
    )
}
