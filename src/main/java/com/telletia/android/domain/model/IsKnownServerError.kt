package com.telletia.android.domain.model

/**
 * True for an error whose message is meant for the user: the server's "ng" answer (its
 * error_message) or an app-side check shown the same way.
 */
fun Throwable.isKnownServerError(): Boolean =
    this is TelletiaResponseNgThrowable || this is TelletiaInternalAppNgThrowable
