/*
 * Lists the chat screen's menu entries, each pairing an icon drawable with its Japanese label.
 */
package com.telletia.android.chat.viewmodel

import androidx.annotation.DrawableRes
import com.telletia.android.R

/**
 * チャット画面のメニュー項目
 */
enum class ChatFunctionItem(@DrawableRes val iconResourceId: Int, val title: String) {
    DETAIL(R.drawable.ic_team_detail, "チーム詳細"),
    NOTIFICATION(R.drawable.ic_challenge_notification, "通知設定"),
    INVITE(R.drawable.ic_invite,"招待"),
    LEAVE(R.drawable.ic_exit,"退出"),
    /**
     * NONE carries 0 as its icon, which is not a drawable from R.
     */
    NONE( 0,"")
}
