/*
 * Lists the send modes to pick from, each holding a plain drawable and a focused one.
 */
package com.telletia.android.chat.viewmodel

import androidx.annotation.DrawableRes
import com.telletia.android.R

/**
 * テキスト送信、画像送信、スタンプ送信のいずれかを選ぶ
 */
enum class SendFunctionItem(@DrawableRes val iconResourceId: Int, @DrawableRes val iconFocusedResourceId: Int) {
    /**
     * NONE holds -1 for both icons, which is not a drawable from R, so it has no image to show.
     */
    NONE(-1, -1),
    TEXT(R.drawable.ic_text, R.drawable.ic_text_focused),
    IMAGE(R.drawable.ic_image, R.drawable.ic_image_focused),
    STAMP(R.drawable.ic_stamp, R.drawable.ic_stamp_focused);
}
