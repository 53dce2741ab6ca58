/*
 * Shows an empty-state row in a Groupie list, made of a centered description text and a tappable
 * text that runs the supplied create callback. The item inflates a layout that holds a ComposeView
 * and wraps it with view binding. Each bind sets that view's Compose content to
 * MenuGroupEmptyItemLayout inside MaterialTheme, passing the callback down so that only the second
 * text reacts to taps.
 */
package com.telletia.android.meal.register

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telletia.android.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * As a data class, equality compares only the onTapCreate function object, and the fixed literal
 * id passed to BindableItem gives every instance the same id.
 */
data class MyMenuEmptyItem(val onTapCreate: () -> Unit) : BindableItem<ComposeGroupieItemBinding>(2131558530L) {

    override fun getLayout(): Int = R.layout.compose_groupie_item

    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        // setContent replaces any earlier composition on a recycled view, so rebinding with
        // another callback changes what the tap runs.
        viewBinding.composeView.setContent {
            MaterialTheme { MenuGroupEmptyItemLayout(onTapCreate) }
        }
    }

    /**
     * The view comes from the layout named in getLayout, which must contain the composeView that
     * bind uses.
     */
    override fun initializeViewBinding(view: View): ComposeGroupieItemBinding {
        return ComposeGroupieItemBinding.bind(view)
    }
}

@Composable
internal fun MenuGroupEmptyItemLayout(onTapCreate: () -> Unit) {
    // The column fills the row's width with its own horizontal and vertical padding, and it
    // centers both texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                vertical = dimensionResource(id = R.dimen.feature_size_8),
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.feature_my_menu_description),
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.feature_size_8)),
            style = TextStyle(
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp,
                color = colorResource(id = R.color.feature_colorDefaultText),
            ),
            textAlign = TextAlign.Center,
        )
        // clickable is applied before padding, so the padded area around the button text also
        // takes the tap.
        Text(
            text = stringResource(id = R.string.feature_my_menu_description_button),
            modifier = Modifier
                .clickable { onTapCreate() }
                .padding(vertical = dimensionResource(R.dimen.feature_size_4)),
            style = TextStyle(
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp,
                color = colorResource(id = R.color.feature_text_color_blue),
            ),
            textAlign = TextAlign.Center,
        )
    }
}
