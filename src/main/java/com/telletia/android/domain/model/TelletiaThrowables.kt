package com.telletia.android.domain.model

import java.io.IOException

/**
 * The server answered result "ng"; message is its error_message. It is an IOException so that it
 * travels through OkHttp and Retrofit calls unchanged.
 */
class TelletiaResponseNgThrowable(message: String?) : IOException(message)

/**
 * The server answered result "ng" with invalid_token 1: the access token must be refreshed.
 */
class TelletiaInvalidTokenThrowable(message: String?) : IOException(message)

/**
 * The server answered result "ng" with relogin 1: the user has to log in again.
 */
class TelletiaReLoginThrowable(message: String?) : IOException(message)

/**
 * An error found by the app itself (e.g. a missing input), shown like a server "ng".
 */
class TelletiaInternalAppNgThrowable(message: String?) : Throwable(message)
