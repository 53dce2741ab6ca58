/*
 * Shows a tappable, full-width green banner with an info icon and a label as a Groupie list item
 * whose layout hosts a Compose view. The companion check decides whether the banner should still
 * be shown, using a timestamp it saves on its first call. On each bind, the item builds the
 * Compose content, and a tap runs the callback passed in by the caller.
 */
package com.telletia.android.presentation.feature.meal

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ComposeGroupieItemBinding
import com.telletia.android.ui.theme.TelletiaTheme
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Date

/**
 * The layout resource id is passed as the item id, so every instance shares one id and Groupie
 * treats any two of them as the same item when diffing.
 */
class BrandingLinkItem(
    private val onClick: () -> Unit
) :
    BindableItem<ComposeGroupieItemBinding>(com.telletia.android.presentation.feature.R.layout.compose_groupie_item.toLong()) {

    /**
     * Must name the same layout that initializeViewBinding binds; otherwise the binding lookup
     * would fail.
     */
    override fun getLayout() = com.telletia.android.presentation.feature.R.layout.compose_groupie_item

    companion object {
        private const val PREF_BRANDING_LINK_FIRST_SHOW = "PREF_BRANDING_LINK_FIRST_SHOW"

        // Ten days in milliseconds, counted from the first time the link was shown
        private const val BRANDING_SHOW_DURATION = 864_000_000L

        /**
         * Returns true on the first call and stores the current time. After that it returns true
         * until the ten-day window closes. For example, with a stored time of 1_000_000_000, the
         * window ends at 1_864_000_000: a time of 1_863_999_999 gives true, and 1_864_000_000
         * gives false because the comparison is strict.
         */
        fun showBrandingLinkIfNeed(context: Context): Boolean {
            val sharedPref = PreferenceUtils.getLong(context, PREF_BRANDING_LINK_FIRST_SHOW)
            val now = Date()
            val result = if (sharedPref <= 0) {
                true
            } else {
                sharedPref + BRANDING_SHOW_DURATION > now.time
            }
            // Only a stored value that is zero or negative is overwritten, so later calls keep the
            // first time.
            if (sharedPref <= 0) {
                PreferenceUtils.setLong(context, PREF_BRANDING_LINK_FIRST_SHOW, now.time)
            }
            return result
        }
    }

    /**
     * Content is set again on every bind. The position is not used because the banner looks the
     * same at every index.
     */
    override fun bind(viewBinding: ComposeGroupieItemBinding, position: Int) {
        viewBinding.composeView.setContent {
            TelletiaTheme {
                // Modifier order matters here. The first two paddings come before clickable and
                // background, so that margin is neither tappable nor coloured. The last vertical
                // padding sits inside the green shape.
                Row(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.feature_meal_top_horizontal_margin))
                        .padding(vertical = dimensionResource(R.dimen.feature_meal_top_vertical_margin_small))
                        .clickable { onClick() }
                        .background(
                            color = colorResource(R.color.feature_color29b183),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.feature_size_8))
                        )
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.feature_size_4)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has a null content description, so it is treated as decorative and
                    // the text carries the meaning.
                    Image(
                        painter = painterResource(id = R.drawable.ic_baseline_info_white_24),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(R.dimen.feature_size_8),
                                end = dimensionResource(R.dimen.feature_size_4)
                            )
                            .size(dimensionResource(R.dimen.feature_size_18))
                    )
                    // The font size reuses the dimension's number as sp, so it follows the user's
                    // font scale.
                    Text(
                        text = stringResource(id = R.string.feature_meal_top_open_web_button),
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.feature_size_8),
                            vertical = dimensionResource(R.dimen.feature_size_4)
                        ),
                        color = colorResource(R.color.feature_colorWhite),
                        fontSize = dimensionResource(R.dimen.feature_text_size_small).value.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    override fun initializeViewBinding(view: View) = ComposeGroupieItemBinding.bind(view)
}
