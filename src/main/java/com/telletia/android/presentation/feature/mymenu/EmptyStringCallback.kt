package com.telletia.android.presentation.feature.mymenu

/**
 * No-op callback for a String argument that ignores the text.
 */
object EmptyStringCallback : (String) -> Unit {
  override fun invoke(text: String) {
  }
}
