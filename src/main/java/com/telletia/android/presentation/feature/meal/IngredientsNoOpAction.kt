/*
 * Singleton no-argument action that does nothing when invoked.
 */
package com.telletia.android.presentation.feature.meal

private object IngredientsNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
