/*
 * Holds one composable row-content lambda in an object, so the lambda is created once when the
 * object is first used and the same instance is reused.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ComposableSingletonsUtilComponents {
    /**
     * Shows the register-request menu label as centered white text. The dimension's raw number is
     * reused as sp, so a dimension of N dp gives an N sp font.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = com.telletia.android.presentation.feature.R.string.feature_menu_request_register),
            color = Color.White,
            fontSize = dimensionResource(id = com.telletia.android.presentation.feature.R.dimen.feature_text_size_16).value.sp,
            textAlign = TextAlign.Center
        )
    }
}
