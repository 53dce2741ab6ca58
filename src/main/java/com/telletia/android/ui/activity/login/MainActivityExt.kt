package com.telletia.android.ui.activity.login

import android.content.Context
import com.telletia.android.domain.usecase.RefreshTokenUseCase
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.NavigationCommandTower
import com.telletia.android.util.common.CaloUtils
import io.reactivex.disposables.Disposable

class MainActivityExt(
    private val navigationCommandTower: NavigationCommandTower,
    private val telletiaRepository: TelletiaRepository
) {

    fun existLink() = navigationCommandTower.existLink()

    /**
     * The tower's Disposable is returned, so the caller owns disposing of the navigation work.
     */
    fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository): Disposable =
        navigationCommandTower
            .go(appContext, remoteConfigRepository)

    // expire 直前の場合 token の更新をする
    fun refreshTokenIfExpired(context: Context) {
        // A null stored expiry skips the refresh entirely. An expiry within the next 20 hours, or
        // an unparsable one, starts a refresh whose result callback is ignored.
        CaloUtils.getExpiredDate(context)?.let {
            if (it.willExpiredToken()) {
                RefreshTokenUseCase(telletiaRepository).invoke(context) { }
            }
        }
    }
}
