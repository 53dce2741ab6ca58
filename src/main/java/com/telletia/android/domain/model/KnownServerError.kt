package com.telletia.android.domain.model

/**
 * Whether this error carries a message the server (or the app, for its own checks) wrote for the
 * user: a result "ng" reply. Other failures (connection, parsing, token) have no such message.
 */
fun Throwable.isKnownServerError(): Boolean =
    this is TelletiaResponseNgThrowable || this is TelletiaInternalAppNgThrowable
