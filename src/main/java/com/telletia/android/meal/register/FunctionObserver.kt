/*
 * Adapts a plain function into a LiveData Observer, forwarding each value unchanged.
 */
package com.telletia.android.meal.register

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
