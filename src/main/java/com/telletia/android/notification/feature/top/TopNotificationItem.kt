/*
 * Renders one top notification from a PrimaryNotificationResponse into a Groupie row: bind copies
 * the response's colours and texts into the bound views, hides each text view whose text is empty,
 * and sends taps on the close and more buttons to the two callbacks given at construction. The
 * row's id is the hash of the response id, so items built from responses with equal ids share an
 * id.
 */
package com.telletia.android.notification.feature.top

import android.graphics.Color
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import com.telletia.android.R
import com.telletia.android.databinding.TopNotificationItemBinding
import com.telletia.android.notification.data.remote.PrimaryNotificationResponse
import com.xwray.groupie.viewbinding.BindableItem

/**
 * As a data class, equality also compares both lambdas, and lambdas compare by identity, so items
 * built with new lambdas are unequal even for the same response.
 */
data class TopNotificationItem(
    private val data: PrimaryNotificationResponse,
    private val onClose: () -> Unit,
    private val onClick: (url: String, isNotice: Boolean) -> Unit
) : BindableItem<TopNotificationItemBinding>(data.id.hashCode().toLong()) {
    override fun getLayout(): Int = R.layout.top_notification_item

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so a
     * bad backgroundColor or textColor fails the whole bind.
     */
    override fun bind(viewBinding: TopNotificationItemBinding, position: Int) =
        with(viewBinding) {
            // 背景色
            topNotificationBackground.setBackgroundColor(
                Color.parseColor(data.backgroundColor.color)
            )
            // 閉じるボタンの処理
            topNotificationClose.run {
                // Only the exact string "1" shows the close button; any other value hides it.
                visibility = if (data.closeButton == "1") View.VISIBLE else View.GONE
                // The wrapped drawable is tinted with the text colour and assigned back as the
                // background, so the button draws the tinted copy.
                val wrappedDrawable = DrawableCompat.wrap(background)
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor(data.textColor.color)
                )
                background = wrappedDrawable
                setOnClickListener {
                    onClose()
                }
            }
            // テキスト表示部分

            // テキストカラー
            val textColor = Color.parseColor(data.textColor.color)
            // タイトル
            topNotificationTitle.run {
                visibility =
                    if (data.title.text.isEmpty()) View.GONE else View.VISIBLE
                text = data.title.text
                setTextColor(textColor)
            }
            // メッセージ
            topNotificationDescription.run {
                visibility =
                    if (data.message.text.isEmpty()) View.GONE else View.VISIBLE
                text = data.message.text
                setTextColor(textColor)
            }
            // さらに見るボタン
            topNotificationMore.run {
                visibility =
                    if (data.button.text.isEmpty()) View.GONE else View.VISIBLE
                text = data.button.text
                setTextColor(textColor)
                // Examples: url null and noticeId "42" gives onClick("42", true); url "" and
                // noticeId null passes the early return and gives onClick("", false); url null and
                // noticeId "" gives isNotice false, so the null url becomes "".
                setOnClickListener {
                    // 飛び先とnoticeIdが共にnullの場合は何もせず終了
                    if (data.url == null && data.noticeId == null) {
                        return@setOnClickListener
                    } else {
                        // 飛び先がnull or 空文字列で、noticeIdがnull or 空文字列以外の場合はnoticeId、それ以外は通常のURL
                        val isNotice =
                            data.url.isNullOrEmpty() && !data.noticeId.isNullOrEmpty()
                        // 所定のプロパティを飛び先にしてクリック
                        onClick(
                            (if (isNotice) data.noticeId else data.url) ?: "", isNotice
                        )
                    }
                }
            }
        }

    override fun initializeViewBinding(view: View) =
        TopNotificationItemBinding.bind(view)

}
