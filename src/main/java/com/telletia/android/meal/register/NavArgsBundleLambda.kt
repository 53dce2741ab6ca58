/*
 * Supplies the fragment's arguments bundle and fails with IllegalStateException when the fragment
 * was given no arguments.
 */
package com.telletia.android.meal.register

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleLambda(
    private val fragment: Fragment,
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
