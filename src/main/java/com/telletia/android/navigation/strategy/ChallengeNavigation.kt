/*
 * Handles a deep link that carries a jwt: the token is stored through the repository off the main
 * thread, and only after that write completes is the challenge screen opened on the main thread.
 * The outer Completable relays the inner save's completion or error, and a failure is only logged,
 * so no screen opens.
 */
package com.telletia.android.navigation.strategy

import android.content.Context
import android.net.Uri

import com.telletia.android.challenge.view.ChallengeActivity
import com.telletia.android.infra.db.entity.UserJwtEntity
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.NavigationCommand

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ChallengeNavigation(private val repository: TelletiaRepository) : NavigationCommand {

    override fun navigate(appContext: Context, remoteConfigRepository: RemoteConfigRepository, deepLink: Uri) {
        // A link without a jwt parameter neither saves nor navigates.
        val jwt = deepLink.getQueryParameter("jwt") ?: return

        Completable
                .create { emitter ->
                    saveJwt(jwt).subscribe({
                        emitter.onComplete()
                    }, {
                        emitter.onError(it)
                    })
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Reached only after the save completes, and on the main thread because of
                    // observeOn; opens the challenge screen at its join fragment.
                    ChallengeActivity.start(appContext , ChallengeActivity.FirstFragment.ToJoin)
                }, {
                    Timber.e(it)
                })
    }

    private fun saveJwt(jwt: String): Completable {
        return Completable.create {
            repository.saveJwt(UserJwtEntity(jwt))
            it.onComplete()
        }.subscribeOn(Schedulers.newThread())
    }
}
