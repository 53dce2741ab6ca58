package com.telletia.android.presentation.feature.mymenu

/**
 * No-op callback with no arguments; invoking it does nothing.
 */
object EmptyCallbackA : () -> Unit {
  override fun invoke() {
  }
}
