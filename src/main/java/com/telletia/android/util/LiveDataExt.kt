/*
 * Wraps a LiveData in a MediatorLiveData that drops the first emission it receives.
 */
package com.telletia.android.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * 初回の値を無視する
 */
fun <T> LiveData<T>.ignoreFirst(): MutableLiveData<T> {
    // The flag is per call, so each mediator skips its own first value, and the current value
    // counts as that first value once the mediator becomes active.
    var isFirst = true
    val result = MediatorLiveData<T>()
    result.addSource(this) {
        if (isFirst) {
            isFirst = false
            return@addSource
        }
        result.value = it
    }
    return result
}
