/*
 * Subscribes to the repository refresh, handles its answer on the main thread and writes through
 * CaloUtils into the given context's storage. The caller owns the returned Disposable; disposing
 * it before the reply drops the result, and then onFailed is never called.
 */
package com.telletia.android.domain.usecase

import android.content.Context
import com.telletia.android.domain.model.TelletiaInvalidTokenThrowable
import com.telletia.android.domain.model.TelletiaReLoginThrowable
import com.telletia.android.domain.model.TelletiaResponseNgThrowable
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.util.common.CaloUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Renews the access token with the stored refresh token and stores the new token, refresh token and
 * expiry, as the Networks refresh does. onFailed runs when the server refuses the refresh (its
 * "ng" answers, or a reply without a token); a connection failure leaves everything as it was.
 */
class RefreshTokenUseCase(private val repository: TelletiaRepository) {
    /**
     * Only a refresh token of two or more characters replaces the stored one, so a null token, ""
     * or "x" keeps the old one. The expiry is stored only when it is sent. Errors other than the
     * three ng types, such as a timeout, are ignored.
     */
    operator fun invoke(context: Context, onFailed: () -> Unit): Disposable =
        repository.refreshToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { result ->
                    val accessToken = result.accessToken
                    if (accessToken == null) {
                        // Nothing has been written yet, so the old access token, refresh token and
                        // expiry all stay as they were.
                        onFailed()
                        return@subscribeBy
                    }
                    CaloUtils.setAccessToken(context, accessToken)
                    if ((result.refreshToken?.length ?: 0) > 1) CaloUtils.setRefreshToken(context, result.refreshToken)
                    result.expiredDate?.let { CaloUtils.setExpiredDate(context, it) }
                },
                onError = {
                    if (it is TelletiaResponseNgThrowable || it is TelletiaReLoginThrowable || it is TelletiaInvalidTokenThrowable) onFailed()
                }
            )
}
