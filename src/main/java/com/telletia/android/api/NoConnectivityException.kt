/*
 * An IOException for lost connectivity that carries a fixed user message and a matching string
 * resource ID for a dialog.
 */
package com.telletia.android.api

import com.telletia.android.R
import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "通信に失敗しました。ネットワーク接続をご確認ください。"

    val messageId: Int
        get() = R.string.dialog_network_error
}
