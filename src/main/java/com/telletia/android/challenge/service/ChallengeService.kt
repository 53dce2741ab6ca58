/*
 * Builds Alert dialog models for the challenge screens by turning a thrown error into a string
 * resource or its raw message, falling back to a default challenge error. The constructor's tag is
 * used as the dialog title whenever no title is supplied.
 */
package com.telletia.android.challenge.service

import com.telletia.android.R
import com.telletia.android.api.NoConnectivityException
import com.telletia.android.domain.model.Alert
import java.net.UnknownHostException

class ChallengeService(private val tag: String) {

    fun alertDialog(message: String, title: String = "") = Alert(
        type = Alert.Type.AlertDialog,
        messageStr = message,
        title = title
    )

    /**
     * NoConnectivityException supplies its own messageId. Null or any unrecognized error gets the
     * default challenge message. The title is always the tag.
     */
    fun alertDialogDefault(error: Throwable? = null) = Alert(
        type = Alert.Type.AlertDialog,
        message = when (error) {
            null -> R.string.challenge_error_default
            is NoConnectivityException -> error.messageId
            is UnknownHostException -> R.string.dialog_network_error
            else -> R.string.challenge_error_default
        },
        title = tag
    )

    /**
     * Checks in this order: a mapped resource id, then a non-empty exception message, then the
     * default resource. For example, IllegalStateException("Timeout") yields messageStr "Timeout",
     * while an exception with an empty message yields the default.
     */
    fun alertDialogUseExceptionMessage(error: Throwable?, title: String?): Alert {
        val errorId = when (error) {
            null -> null
            is NoConnectivityException -> error.messageId
            is UnknownHostException -> R.string.dialog_network_error
            else -> null
        }
        // The raw text is read only when no resource matched, so connectivity and unknown-host
        // errors never show their exception text.
        val errorMessage = if (errorId == null) {
            error?.message
        } else {
            null
        }
        return when {
            errorId != null -> {
                Alert(
                    type = Alert.Type.AlertDialog,
                    message = errorId,
                    title = title ?: tag
                )
            }
            errorMessage.isNullOrEmpty().not() -> {
                Alert(
                    type = Alert.Type.AlertDialog,
                    messageStr = errorMessage!!,
                    title = title ?: tag
                )
            }
            else -> {
                Alert(
                    type = Alert.Type.AlertDialog,
                    message = R.string.challenge_error_default,
                    title = title ?: tag
                )
            }
        }
    }

}
