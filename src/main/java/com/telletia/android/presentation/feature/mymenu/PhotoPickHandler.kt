package com.telletia.android.presentation.feature.mymenu

/**
 * Launches the fragment's _photoPickHelper image selection dialog each time it is invoked.
 */
class PhotoPickHandler(
  private val fragment: ArrangeCreateMyMenuFragment
) : () -> Unit {
  override fun invoke() {
    fragment._photoPickHelper.launchSelectImageDialog()
  }
}
