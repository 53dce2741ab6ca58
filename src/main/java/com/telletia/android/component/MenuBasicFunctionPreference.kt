package com.telletia.android.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.telletia.android.R
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadMenuEvent
import com.telletia.android.ui.theme.TelletiaTheme
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A null context throws here, before Preference is constructed.
 */
class MenuBasicFunctionPreference @JvmOverloads constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int = 0) : Preference(context!!, attrs, defStyleAttr) {
    private var holder: PreferenceViewHolder? = null

    init {
        // This layout must contain every id looked up in onBindViewHolder, including the
        // ComposeView cast in setUpNotificationItem.
        layoutResource = R.layout.layout_menu_basic_functions
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        this.holder = holder
        // The row itself is made non-clickable so taps reach only the child items. Each child
        // posts its own event.
        holder.itemView.isClickable = false

        // MENU BASIC FUNCTION
        holder.findViewById(R.id.ll_basic_graph).setOnClickListener {
            // The view id is the event payload, so receivers tell the menu items apart by these
            // R.id values.
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.ll_basic_graph))
        }
        holder.findViewById(R.id.ll_basic_analysis).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.ll_basic_analysis))
        }
        holder.findViewById(R.id.ll_basic_level).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.ll_basic_level))
        }
        holder.findViewById(R.id.ll_weight_prediction).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.ll_weight_prediction))
        }
        setUpNotificationItem(holder)
        holder.findViewById(R.id.ll_manage_my_menu).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.ll_manage_my_menu))
        }
    }

    private data class Notifications(val showMissinon: Boolean = false, val unreadNotice: String? = null)


    /**
     * The state lives on the preference, not on the bound view. A value passed to setUnreadNotice
     * before binding, or between rebinds, is still picked up by the next setContent.
     */
    private val state = MutableStateFlow(Notifications())
    private fun setUpNotificationItem(holder: PreferenceViewHolder) {
        (holder.findViewById(R.id.app_notifications_compose_view) as ComposeView).apply {

            // This disposes the composition only when the view tree lifecycle is destroyed, not on
            // detach. A recycled preference row can be detached and reattached and still keep its
            // composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TelletiaTheme {
                    Surface {
                        // collectAsState recomposes the badge on every state change without
                        // rebinding the view.
                        val stateData = state.collectAsState().value
                        // The badge rule depends on the mode. With showMission set, any non-empty
                        // unreadNotice shows a badge, for example "3" shows "3". Without it, only
                        // the exact string "1" shows a badge, and that badge reads "N". So ("3",
                        // false) and ("", true) show nothing.
                        val showBadge = (stateData.showMissinon && stateData.unreadNotice?.isNotEmpty() == true) || (!stateData.showMissinon && stateData.unreadNotice == "1")
                        Box(
                            modifier = Modifier
                                .clickable(onClick = {
                                    RxBus.instanceOf().post(ThreadMenuEvent(R.id.app_notifications_compose_view))
                                })
                                .background(color = Color.White),
                            contentAlignment = Alignment.Center,
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Box(
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_notification),
                                        contentDescription = stringResource(id = R.string.feature_txt_app_notifications_view),
                                        modifier = Modifier.size(dimensionResource(R.dimen.feature_size_40)),
                                    )

                                    if (showBadge) {
                                        Text(
                                            text = if (stateData.showMissinon) stateData.unreadNotice.orEmpty() else "N",
                                            modifier = Modifier
                                                .clip(RoundedCornerShape(percent = 50))
                                                .background(color = Color.Red)
                                                .align(alignment = Alignment.TopEnd)
                                                .padding(
                                                    horizontal = dimensionResource(R.dimen.feature_size_4),
                                                    vertical = dimensionResource(R.dimen.feature_size_2),
                                                ),
                                            style = TextStyle(
                                                color = Color.White,
                                                fontSize = dimensionResource(id = R.dimen.feature_text_size_8).value.sp,
                                            ),
                                        )
                                    }
                                }
                                Text(
                                    stringResource(id = R.string.feature_txt_app_notifications_view),
                                    fontSize = dimensionResource(id = R.dimen.text_size_too_small).value.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * This replaces both fields together, so a caller must pass the current value of each one.
     */
    fun setUnreadNotice(showMission: Boolean, unreadNotice: String?) {
        state.value = Notifications(showMissinon = showMission, unreadNotice = unreadNotice)
    }
}
