package com.telletia.android.domain.usecase

import android.content.Context
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.util.common.CaloUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Asks the server for a new access token with the stored refresh token and stores what it returns.
 * When the server refuses (no "ok" or no token) or the call fails, [invoke]'s callback runs on the
 * main thread, so the caller can log the user out.
 */
class RefreshTokenUseCase(private val repository: TelletiaRepository) {
    fun invoke(context: Context, onFailed: () -> Unit) {
        repository.refreshToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ account ->
                if (account.result.equals("ok", true) && !account.accessToken.isNullOrEmpty()) {
                    CaloUtils.setAccessToken(context, account.accessToken)
                    account.refreshToken?.takeIf { it.isNotEmpty() }?.let { CaloUtils.setRefreshToken(context, it) }
                    account.expiredDate?.let { CaloUtils.setExpiredDate(context, it) }
                } else {
                    onFailed()
                }
            }, {
                Timber.e(it)
                onFailed()
            })
    }
}
