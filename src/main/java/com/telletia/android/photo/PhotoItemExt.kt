/*
 * Turns a list of URIs into PhotoItems, keeping the order, and each item passes its own URI to
 * onClick.
 */
package com.telletia.android.photo

import android.net.Uri

fun List<Uri>.toPhotoItems(onClick: (Uri) -> Unit) = this.map { PhotoItem(it) { onClick(it) } }
