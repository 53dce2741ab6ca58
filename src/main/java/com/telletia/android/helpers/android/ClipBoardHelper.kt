/*
 * Replaces the primary clip with a plain-text clip; the label describes the clip to the system and
 * is not part of the pasted text.
 */
package com.telletia.android.helpers.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts text on the system clipboard.
 */
class ClipBoardHelper(private val context: Context) {

    fun copyToClipboard(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
