/*
 * Lets layouts set a TextView's text from a string resource id through the textId attribute, and a
 * null id leaves the text unchanged.
 */
package com.telletia.android.adapter

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

object TextViewBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["textId"])
    fun TextView.text(
        @StringRes
        resourceId: Int?,
    ) {
        resourceId?.let {
            text = resources.getText(resourceId)
        }
    }
}
