/*
 * Four states one save passes through; only Error carries data, the message to show, while the
 * other three are singletons.
 */
package com.telletia.android.presentation.feature.activelevel

/**
 * Where saving the activity level stands: nothing sent yet, waiting for the server, saved, or
 * failed with the error's message.
 */
sealed class LoadingState {
    object None : LoadingState()
    object Loading : LoadingState()
    object Success : LoadingState()
    data class Error(val message: String) : LoadingState()
}
