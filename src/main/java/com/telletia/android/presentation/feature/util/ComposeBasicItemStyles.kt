/*
 * Builds the Material 3 text field colors for this theme: white focused, unfocused and disabled
 * containers, the feature_color29b183 accent for the cursor, focused indicator, focused label and
 * selection, and feature_default_text for the unfocused label. It reads color resources, so it
 * must be called inside a composable.
 */
package com.telletia.android.presentation.feature.util

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.telletia.android.presentation.feature.R

/**
 * isTransparent only changes the unfocused indicator, and the selection background is the accent
 * at 40% alpha.
 */
@ExperimentalMaterial3Api
@Composable
fun outlinedTextFieldTelletiaThemeColor(
    isTransparent: Boolean = false
): TextFieldColors = TextFieldDefaults.colors(
    cursorColor = colorResource(id = R.color.feature_color29b183),
    focusedContainerColor = Color.White,
    unfocusedContainerColor = Color.White,
    disabledContainerColor = Color.White,
    focusedIndicatorColor = colorResource(id = R.color.feature_color29b183),
    unfocusedIndicatorColor = if (isTransparent) {
        Color.Transparent
    } else {
        colorResource(id = R.color.feature_default_text)
    },
    focusedLabelColor = colorResource(id = R.color.feature_color29b183),
    unfocusedLabelColor = colorResource(id = R.color.feature_default_text),
    selectionColors = TextSelectionColors(
        handleColor = colorResource(id = R.color.feature_color29b183),
        backgroundColor = colorResource(id = R.color.feature_color29b183).copy(alpha = 0.4f)
    )
)
