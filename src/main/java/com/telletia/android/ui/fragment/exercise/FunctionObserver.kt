/*
 * Wraps a plain function as an Observer whose equality follows the wrapped function, so two
 * wrappers of one function count as the same observer.
 */
package com.telletia.android.ui.fragment.exercise

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("FunctionName")
internal fun <T> FunctionObserver(function: (T) -> Unit): Observer<T> =
    FunctionObserverImpl(function)

private class FunctionObserverImpl<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    // Exposing the function lets equals compare delegates with other FunctionAdapter observers.
    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any adapted observer that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.functionDelegate

    // Hash follows the delegate so it stays consistent with equals.
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
