package com.telletia.android.photo

import android.net.Uri
import com.telletia.android.R
import com.telletia.android.databinding.ItemChallengePhotoPickerBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * The item class to display a photo in the photo picker list.
 *
 * @param uri   The photo URI.
 * @param onClick   The listener for item click.
 */
class PhotoItem(val uri: Uri, val onClick: () -> Unit) :
    BindableItem<ItemChallengePhotoPickerBinding>() {

    override fun bind(viewBinding: ItemChallengePhotoPickerBinding, position: Int) {
        viewBinding.setItem(this)
    }

    /**
     * The ID comes from the URI hash, so equal URIs give equal IDs.
     */
    override fun getId() = uri.hashCode().toLong()

    override fun getLayout() = R.layout.item_challenge_photo_picker

    /**
     * onClick is part of equality. Two lambdas are equal only when they are the same instance, so
     * items rebuilt with new listeners never match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoItem) return false

        if (uri != other.uri) return false
        if (onClick != other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoItem(uri=$uri, onClick=$onClick)"
    }
}
