/*
 * Routes a stored dynamic link to a screen. go checks on a new thread whether a link exists and,
 * back on the main thread, calls getLink only when one does. getLink loads the link entity, parses
 * it, lets decideWhereToGo pick a NavigationCommand from the action query parameter, and calls its
 * navigate. After that it starts deleting the stored links on a new thread and finishes the
 * context if it is a LaunchActivity.
 */
package com.telletia.android.navigation

import android.content.Context
import android.net.Uri

import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.navigation.strategy.TelletiaAdviceNavigation
import com.telletia.android.navigation.strategy.TelletiaWebViewRedirectNavigation
import com.telletia.android.navigation.strategy.ChallengeNavigation
import com.telletia.android.navigation.strategy.DefaultNavigation
import com.telletia.android.navigation.strategy.HealthManagementJoinNavigation
import com.telletia.android.navigation.strategy.PremiumPackNavigation
import com.telletia.android.navigation.strategy.ScreenOpenNavigation
import com.telletia.android.navigation.strategy.SupportFaqNavigation
import com.telletia.android.navigation.strategy.SupportInquiryNavigation
import com.telletia.android.ui.activity.init.LaunchActivity
import com.telletia.android.zendesk.MenuHelpRouter

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/*
アプリ内画面遷移・呼び出し一元管理クラス
 */
class NavigationCommandTower(
    private val telletiaRepository: TelletiaRepository,
    private val deviceInfoDao: DeviceInfoDao,
    private val menuHelpRouter: MenuHelpRouter
) {
    /**
     * ディープリンクの action パラメータから遷移先を決める
     */
    private fun decideWhereToGo(uri: Uri): NavigationCommand {
        // A missing action becomes an empty string, which matches no case below and so falls
        // through to DefaultNavigation.
        val action = uri.getQueryParameter("action") ?: ""

        // The substring check runs before the exact matches, so any action containing challenge,
        // such as app/challenge/list, goes to ChallengeNavigation.
        return if (action.contains("challenge")) {
            ChallengeNavigation(telletiaRepository)
        } else {
            when (action) {
                "faq" -> SupportFaqNavigation(deviceInfoDao, menuHelpRouter)
                "inquiry_form" -> SupportInquiryNavigation(deviceInfoDao, menuHelpRouter)
                "app/open" -> ScreenOpenNavigation()
                "purchase/premium_pack" -> PremiumPackNavigation()
                "app/web/instruct/join" -> TelletiaAdviceNavigation()
                "app/web/user/join" -> HealthManagementJoinNavigation()
                "app/web/rd" -> TelletiaWebViewRedirectNavigation()
                else -> DefaultNavigation()
            }
        }
    }

    private fun deleteLink(): Disposable {
        // Wraps the repository delete so it runs off the calling thread; an exception thrown
        // inside reaches the error handler and is only logged.
        return Completable.create {
            telletiaRepository.deleteDynamicLink()
            it.onComplete()
        }.subscribeOn(Schedulers.newThread())
            .subscribe({
                Timber.d("Deleted all deep links.")
            }, {
                Timber.e(it)
            })
    }

    /**
     * Blocks the calling thread until the repository answers, unlike go, which checks
     * asynchronously.
     */
    fun existLink(): Boolean {
        return telletiaRepository.existDynamicLinks().blockingGet()
    }

    /**
     * DBからダイナミックリンクを取得する
     */
    private fun getLink(
        appContext: Context,
        remoteConfigRepository: RemoteConfigRepository
    ): Disposable {
        // The entity is handled on the main thread, where navigate and finish are called.
        return telletiaRepository.getDynamicLink()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                val deepLink = Uri.parse(entity.link)
                val uri = Uri.parse(entity.link)
                val navigation = decideWhereToGo(uri)
                navigation.navigate(appContext, remoteConfigRepository, deepLink)
                // Deletion starts only after navigate has been called, so the link is consumed
                // once it is dispatched.
                deleteLink()

                // Only a LaunchActivity is finished, closing the launch screen after dispatch;
                // other contexts stay open.
                if (appContext is LaunchActivity) {
                    appContext.finish()
                }
            }, {
                Timber.e(it)
            })


    }

    /**
     * When no link is stored nothing happens, and errors from the existence check are only logged.
     */
    fun go(appContext: Context, remoteConfigRepository: RemoteConfigRepository): Disposable {
        return telletiaRepository.existDynamicLinks()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it) {
                    getLink(appContext, remoteConfigRepository)
                }
            }, { Timber.e(it) })

    }
}
