/*
 * Renders a text-button row by setting the title, underlining it and forwarding clicks to the
 * callback.
 */
@file:JvmName("TextButtonItemKt")

package com.telletia.android.presentation.feature.ui

import android.graphics.Paint

import com.telletia.android.presentation.feature.databinding.FeatureTextButtonItemBinding

fun FeatureTextButtonItemBinding.bind(title: String, onTap: () -> Unit) {
    actionText.text = title
    // The OR keeps the existing paint flags while adding the underline.
    actionText.paintFlags = actionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    actionText.setOnClickListener { onTap() }
}
