/*
 * Groupie list item for the empty state of the menu group list. It draws a Compose layout inside
 * the ComposeView of its view-binding layout. The item id passed to BindableItem is the layout
 * resource id, so every instance has the same id. Because this is a data class, equality depends
 * on whether the onTapCreate lambdas compare equal. The composable shows a centered description
 * and a blue text that runs the callback when tapped.
 */
package com.telletia.android.presentation.feature.menugroup

import android.view.View
import androidx.compose.material.MaterialTheme
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

data class MenuGroupEmptyItem(
    val onTapCreate: () -> Unit
) : BindableItem<ComposeGroupieItemBinding>(R.layout.compose_groupie_item.toLong()) {

    override fun getLayout(): Int = R.layout.compose_groupie_item

    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        // setContent runs on every bind and replaces the composition with one that holds this
        // item's onTapCreate.
        viewBinding.composeView.setContent {
            MaterialTheme {
                MenuGroupEmptyItemLayout(onTapCreate)
            }
        }
    }

    override fun initializeViewBinding(view: View): ComposeGroupieItemBinding {
        return ComposeGroupieItemBinding.bind(view)
    }
}

@Composable
fun MenuGroupEmptyItemLayout(
    onTapCreate: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.feature_size_10),
                vertical = dimensionResource(id = R.dimen.feature_size_8)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The font size takes the dimension's dp number as sp, so a dimension of N dp becomes N sp
        // and follows the user's font scale.
        Text(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.feature_size_8)),
            text = stringResource(id = R.string.feature_menu_group_description),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.feature_colorDefaultText),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )
        // clickable comes before padding in the chain, so the tap area includes the vertical
        // padding around the text.
        Text(
            modifier = Modifier
                .clickable { onTapCreate() }
                .padding(vertical = dimensionResource(id = R.dimen.feature_size_4)),
            text = stringResource(id = R.string.feature_menu_group_description_button),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(id = R.color.feature_text_color_blue),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )
    }
}
