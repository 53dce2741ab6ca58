package com.telletia.android.presentation.feature.mymenu

/**
 * No-op callback for a Boolean argument that ignores the value.
 */
object EmptyBooleanCallback : (Boolean) -> Unit {
  override fun invoke(b: Boolean) {
  }
}
