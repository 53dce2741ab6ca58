/*
 * Declares the app's general data operations: help info, features, my-page data, install and
 * dynamic-link records, token refresh, JWT storage, push and referrer logging, start-up calls and
 * ad-id registration. The methods mix three styles: suspend functions, RxJava Single or
 * Completable, and plain calls, so callers must consume each one in the way its style requires.
 */
package com.telletia.android.infra.repository

import androidx.annotation.WorkerThread
import com.telletia.android.domain.model.ResultsAccount
import com.telletia.android.infra.api.response.HelpInfoResponse
import com.telletia.android.infra.api.response.InitResume
import com.telletia.android.infra.api.response.InitStartUpResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.db.entity.TelletiaFeatureEntity
import com.telletia.android.infra.db.entity.DynamicLinkEntity
import com.telletia.android.infra.db.entity.InstalledFromEntity
import com.telletia.android.infra.db.entity.UserJwtEntity

import io.reactivex.Completable
import io.reactivex.Single

interface TelletiaRepository {

  @WorkerThread
  suspend fun helpInfo(): HelpInfoResponse

  @WorkerThread
  suspend fun saveHelpInfo(helpInfoResponse: HelpInfoResponse)

  /**
   * Single and Completable results do nothing until they are subscribed.
   */
  fun getFeature(userId: String): Single<TelletiaFeatureEntity>
  fun saveFeature(featureEntity: TelletiaFeatureEntity)
  fun myPageIndex(
      userId: String,
      date: String?
  ): Single<MyPageIndexResponse>

  fun saveInstalledFrom(installedFromEntity: InstalledFromEntity)
  fun existInstalledFrom(): Single<Boolean>

  fun saveDynamicLink(dynamicLinkEntity: DynamicLinkEntity)
  fun getDynamicLink(): Single<DynamicLinkEntity>
  fun existDynamicLinks(): Single<Boolean>
  fun deleteDynamicLink()
  fun refreshToken(): Single<ResultsAccount>
  fun saveJwt(jwt: UserJwtEntity)
  fun logPushOpenApp(paramAtOpen: String): Completable
  fun postReferrer(referrer: String): Completable
  suspend fun initResume(userId: String): InitResume
  suspend fun initStartUp(): InitStartUpResponse
  suspend fun postFirebaseMessagingId()
    suspend fun registerAdid(adid: String, gpsId: String, androidId: String): Boolean
}
