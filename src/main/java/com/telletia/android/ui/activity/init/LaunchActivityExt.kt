/*
 * Resolves the launch intent through Firebase Dynamic Links, records where a first-run install
 * came from, and then hands control back through the asBefore callback. setupFirebaseDynamicLinks
 * calls sendUserDataWhereFrom, which checks for a first run and calls sendInstalledFrom; that logs
 * an event, posts the referrer and saves it locally. Repository work runs on new threads and is
 * observed on the main thread.
 */
package com.telletia.android.ui.activity.init

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri

import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.db.entity.DynamicLinkEntity
import com.telletia.android.infra.db.entity.InstalledFromEntity
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.navigation.NavigationCommandTower
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class LaunchActivityExt(
  private val navigationCommandTower: NavigationCommandTower,
  private val telletiaRepository: TelletiaRepository,
  internal val firebaseEvent: FirebaseEvent,
  private val deviceInfoDao: DeviceInfoDao) {

  private val normalDisposable = CompositeDisposable()
  private val initializeDisposable = CompositeDisposable()

  /**
   * A user id of 0 counts as a first run; any other id skips install reporting.
   */
  private fun isInstalledYet(activity: LaunchActivity): Boolean {
    return CaloUtils.getUserId(activity) == 0
  }

  /**
   * There is no subscribeOn here, so subscription happens on the calling thread, which is the main
   * thread when reached through sendInstalledFrom.
   */
  internal fun postInstalledFrom(here: String) =
      initializeDisposable.add(
          telletiaRepository.postReferrer(here)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ Timber.i("success to post referrer.") }, { Timber.e(it) }))

  /**
   * asBefore runs only after the save completes; on error the failure is logged and asBefore is
   * never called.
   */
  private fun saveDynamicLink(url: Uri, asBefore: () -> Unit) {
    normalDisposable.add(
        Completable.create { emitter ->
          telletiaRepository.saveDynamicLink(DynamicLinkEntity(url.toString()))
          emitter.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ asBefore.invoke() }, { Timber.e(it) }))
  }

  internal fun saveInstalledFrom(here: String) =
      initializeDisposable.add(
          Completable.create { emitter ->
            telletiaRepository.saveInstalledFrom(InstalledFromEntity(here))
            emitter.onComplete()
          }
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ Timber.i("saved: installed from $here.") }, { Timber.e(it) }))

  /**
   * The result is whether the subscription was added, not whether anything was reported, and the
   * caller ignores it.
   */
  private fun sendInstalledFrom(here: String): Boolean {
    return initializeDisposable.add(
        telletiaRepository.existInstalledFrom()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                  // Reports only when the repository emits false; true just skips the event, the
                  // post and the local save.
                  if (!it) {
                    val bundle = FirebaseEvent.Builder().put("item_name", here).build()
                    firebaseEvent.sendCustomEvent("app_install_via", bundle)
                    postInstalledFrom(here)
                    saveInstalledFrom(here)
                  }
                },
                { Timber.e(it) })
    )
  }

  private fun sendUserDataWhereFrom(activity: LaunchActivity, why: Uri) {
    // A missing referrer parameter, as with Uri.EMPTY, becomes "google_play", so the isNotEmpty
    // check fails only for a link carrying "?referrer=" with no value.
    val referrer = why.getQueryParameter("referrer") ?: "google_play"
    // Set on every call, even when nothing is reported.
    DataCenter.referrer = referrer
    val isInstalledYet = isInstalledYet(activity)
    if (isInstalledYet && referrer.isNotEmpty()) {
      sendInstalledFrom(referrer)
    }
  }

  /**
   * Only normalDisposable is cleared; install-reporting subscriptions in initializeDisposable keep
   * running.
   */
  fun dispose() {
    normalDisposable.clear()
  }

  /**
   * On failure only a warning is logged and asBefore is never invoked, so launch does not continue
   * past this point.
   */
  @SuppressLint("CheckResult")
  fun setupFirebaseDynamicLinks(activity: LaunchActivity, intent: Intent, asBefore: () -> Unit) =
      FirebaseDynamicLinks.getInstance()
          .getDynamicLink(intent)
          .addOnSuccessListener(activity) { pendingDynamicLinkData ->
            if (pendingDynamicLinkData != null) {
              // A null link falls back to Uri.EMPTY, which is reported as a google_play referral
              // and then runs asBefore directly.
              val deepLink = pendingDynamicLinkData.link ?: Uri.EMPTY
              sendUserDataWhereFrom(activity, deepLink)
              // A non-empty action means the link is saved first, and asBefore waits for that
              // save.
              val action = deepLink.getQueryParameter("action")
              if (action.isNullOrEmpty()) {
                asBefore.invoke()
              } else {
                saveDynamicLink(deepLink, asBefore)
              }
            } else if (intent.data != null) {
              // Intent data without a dynamic link skips install reporting entirely.
              asBefore.invoke()
            } else {
              // With neither link nor data, the launch is still reported, with the referrer
              // defaulting to "google_play".
              sendUserDataWhereFrom(activity, Uri.EMPTY)
              asBefore.invoke()
            }
          }
          .addOnFailureListener(activity) { e -> Timber.w("YYY", "getDynamicLink:onFailure", e) }
}
