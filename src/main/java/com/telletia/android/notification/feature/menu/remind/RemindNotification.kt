/*
 * Settings switch row for the menu reminder with its own layout. Taps on its container and on its
 * switch are posted to RxBus as ThreadMenuEvent, each carrying the tapped view's id so a
 * subscriber can tell them apart.
 */
package com.telletia.android.notification.feature.menu.remind

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.telletia.android.R
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadMenuEvent

/**
 * 메뉴 리마인드 알림 스위치 전용 Preference
 */
class RemindNotification(context: Context, attrs: AttributeSet) :
    SwitchPreferenceCompat(context, attrs, 0) {
    init {
        layoutResource = R.layout.feature_layout_setting_preference_reminder
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Turning off row clicks stops a tap on the whole item from taking the default preference
        // click path.
        holder.itemView.isClickable = false

        val remindContainer = holder.findViewById(R.id.rl_remind_container)
        remindContainer.setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.rl_remind_container))
        }

        holder.findViewById(R.id.switchWidget).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.switchWidget))
        }
    }
}
