/*
 * On each invocation, asks the fragment to handle a focus change and scroll, passing null and
 * true.
 */
package com.telletia.android.presentation.feature.mymenu

internal class SecondFocusChangeScrollListener(private val fragment: ManualCreateMyMenuFragment) : () -> Unit {

    override fun invoke() {
        handleClick()
    }

    private fun handleClick() {
        fragment.onHandleFocusChangeAndScroll(null, true)
    }
}
