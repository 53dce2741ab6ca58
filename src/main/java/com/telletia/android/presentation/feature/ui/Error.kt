/*
 * Turns a caught throwable into one of six Error subclasses through convert, and calling handle on
 * the result performs the user-facing reaction. Server or app NG results show a dialog, network
 * failures and unrecognised errors show a toast, and a re-login error forces logout. An invalid
 * token first goes through a token refresh that carries forced logout as its callback. Each
 * subclass keeps the context and collaborators it needs, captured when convert builds it, so
 * handle takes no arguments.
 */
package com.telletia.android.presentation.feature.ui

import android.content.Context
import android.view.View
import com.telletia.android.domain.model.TelletiaInternalAppNgThrowable
import com.telletia.android.domain.model.TelletiaInvalidTokenThrowable
import com.telletia.android.domain.model.TelletiaReLoginThrowable
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.domain.usecase.RefreshTokenUseCase
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.barcode.LegacyFeature
import com.telletia.android.presentation.feature.service.AlarmReceiver
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.ToastUtils
import retrofit2.HttpException
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * Errorの仕分けと処理の実行を担う。
 */
sealed class Error {

    /**
     * Dialog text joins the throwable's message and errorCode, e.g. message "m" and code "E1" give
     * "m : E1".
     */
    class TelletiaResponseNgException(
        private val context: Context,
        private val message: String,
        private val errorCode: String
    ) : Error() {

        override fun handle() {
            DialogUtils.showDialog(context, "$message : $errorCode")
        }
    }

    /**
     * Same dialog format as TelletiaResponseNgException, kept as a separate type for
     * TelletiaInternalAppNgThrowable.
     */
    class TelletiaAppNgException(
        private val context: Context,
        private val message: String,
        private val errorCode: String
    ) : Error() {

        override fun handle() {
            DialogUtils.showDialog(context, "$message : $errorCode")
        }
    }

    class NetworkError(
        private val context: Context,
        private val errorCode: String
    ) : Error() {

        override fun handle() {
            // Toast text is the offline string resource followed by " : " and errorCode.
            ToastUtils.showToast(
                context, "${context.getString(R.string.feature_error_offline)} : $errorCode", false
            )
        }
    }

    class ReLoginError(
        private val context: Context,
        private val legacyFeature: LegacyFeature,
        private val firebaseEvent: FirebaseEvent,
        private val alarmReceiver: AlarmReceiver,
    ) : Error() {

        /**
         * Logs the user out straight away without attempting any refresh.
         */
        override fun handle() {
            legacyFeature.forceLogout(context, firebaseEvent, alarmReceiver)
        }
    }

    class InvalidAccessToken(
        private val context: Context,
        private val legacyFeature: LegacyFeature,
        private val firebaseEvent: FirebaseEvent,
        private val alarmReceiver: AlarmReceiver,
        private val repository: TelletiaRepository
    ) : Error() {

        override fun handle() {
            // The lambda handed to the use case runs the forced logout; when the use case calls it
            // is decided inside RefreshTokenUseCase.
            RefreshTokenUseCase(repository).invoke(context) {
                legacyFeature.forceLogout(context, firebaseEvent, alarmReceiver)
            }
        }
    }

    class UnknownError(
        private val context: Context,
        private val throwable: Throwable,
        private val errorCode: String
    ) : Error() {

        override fun handle() {
            // Only UnknownError logs the throwable, since the other handlers only show messages.
            Timber.e(throwable)
            ToastUtils.showToast(
                context, "${context.getString(R.string.feature_error_happened)} : $errorCode", true
            )
        }
    }

    abstract fun handle()

    companion object {
        // The first matching branch wins. view is used only for its context in the network and
        // invalid-token cases, and the other cases use context.
        fun convert(
            context: Context,
            view: View,
            throwable: Throwable,
            legacyFeature: LegacyFeature,
            firebaseEvent: FirebaseEvent,
            repository: TelletiaRepository,
            alarmReceiver: AlarmReceiver,
            errorCode: String,
        ): Error {

            return when (throwable) {
                is TelletiaResponseNgThrowable -> {
                    // message!! throws NullPointerException when the NG throwable has no message,
                    // so these throwables must carry one.
                    TelletiaResponseNgException(
                        context = context, message = throwable.message!!, errorCode = errorCode
                    )
                }
                is TelletiaInternalAppNgThrowable -> {
                    TelletiaAppNgException(
                        context = context, message = throwable.message!!, errorCode = errorCode
                    )
                }
                is TelletiaReLoginThrowable -> {
                    ReLoginError(
                        context = context, legacyFeature = legacyFeature, firebaseEvent = firebaseEvent, alarmReceiver = alarmReceiver
                    )
                }
                is UnknownHostException, is ConnectException, is TimeoutException, is HttpException, is SocketTimeoutException -> {
                    // Retrofit's HttpException, raised for non-2xx responses, is grouped with
                    // connection failures and so gets the offline toast.
                    NetworkError(context = view.context, errorCode = errorCode)
                }
                is TelletiaInvalidTokenThrowable -> {
                    InvalidAccessToken(
                        context = view.context,
                        legacyFeature = legacyFeature,
                        firebaseEvent = firebaseEvent,
                        alarmReceiver = alarmReceiver,
                        repository = repository
                    )
                }
                else -> {
                    // Any throwable not listed above lands here and gets the generic error toast
                    // plus a log entry.
                    UnknownError(context = context, throwable = throwable, errorCode = errorCode)
                }
            }
        }
    }
}
