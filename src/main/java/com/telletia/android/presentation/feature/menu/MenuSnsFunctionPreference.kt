/*
 * Shows a preference row with Facebook, Instagram and Twitter icons. Tapping an icon posts a
 * ThreadMenuEvent with that icon's view id to the RxBus instance. Whatever receives the event can
 * tell the icons apart by that id, so the ids must stay in step with the code that reads them.
 */
package com.telletia.android.presentation.feature.menu

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadMenuEvent

class MenuSnsFunctionPreference(context: Context, attributeSet: AttributeSet) :
    Preference(context, attributeSet, 0) {

    init {
        layoutResource = R.layout.feature_layout_setting_preference_sns
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Set after super.onBindViewHolder on every bind, so this value overrides the row view's
        // clickable state from there.
        holder.itemView.isClickable = false
        holder.findViewById(R.id.iv_facebook).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.iv_facebook))
        }
        holder.findViewById(R.id.iv_instagram).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.iv_instagram))
        }
        holder.findViewById(R.id.iv_twiter).setOnClickListener {
            RxBus.instanceOf().post(ThreadMenuEvent(R.id.iv_twiter))
        }
    }
}
