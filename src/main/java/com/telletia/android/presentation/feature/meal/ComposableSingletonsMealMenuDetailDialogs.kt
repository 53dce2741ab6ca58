/*
 * Keeps three shared composable lambdas that draw fixed text for meal menu dialogs, each created
 * once and passed where a no-argument composable slot is expected, reading its string resource
 * when composed.
 */
package com.telletia.android.presentation.feature.meal

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsMealMenuDetailDialogs {
  /**
   * The two paddings stack: the first adds 8dp on both sides, the second adds 8dp above and 4dp
   * below, giving 8dp sides, 8dp top and 4dp bottom.
   */
  val ingredientNotReflectedText: @Composable() () -> Unit = {
        Text(
            text = stringResource(id = com.telletia.android.presentation.feature.R.string.feature_alert_ingredient_not_reflected),
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 0.dp)
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 4.dp),
            color = colorResource(com.telletia.android.presentation.feature.R.color.feature_default_text_dark),
            fontSize = 16.sp
        )
    
  }
  /**
   * White with the default font size, unlike the dark resource color above, so this text is
   * readable only on a darker surface.
   */
  val manualMyMenuDescriptionText: @Composable() () -> Unit = {
        Text(
            text = stringResource(id = com.telletia.android.presentation.feature.R.string.feature_create_manual_my_menu_description),
            color = Color.White
        )
    
  }
  /**
   * Same styling as the manual description; only the string resource differs.
   */
  val arrangeMyMenuDescriptionText: @Composable() () -> Unit = {
        Text(
            text = stringResource(id = com.telletia.android.presentation.feature.R.string.feature_create_arrange_my_menu_description),
            color = Color.White
        )
    
  }
}
