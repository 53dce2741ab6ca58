/*
 * Adapts a plain function into a LiveData Observer that hands each changed value to that function.
 * Equality and hash code rest only on the wrapped function, so any Observer that is also a
 * FunctionAdapter around the same function compares equal.
 */
package com.telletia.android.ui.activity.login

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData [Observer] used by [MainActivity].
 */
private class MainActivityObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
