/*
 * Implements the repository by forwarding each call to an API service, a local database, the
 * device-info DAO or Firebase Messaging, and adds only threading on the way. Suspend functions
 * move work onto an IO coroutine context, and Rx functions mostly attach the injected scheduler
 * through subscribeOn. Most network calls read the user id from DataCenter when the method is
 * invoked, so it must be set first. Database reads are unwrapped with !!, so a missing row fails
 * the Single.
 */
package com.telletia.android.data.repository

import com.telletia.android.challenge.data.db.UserJwtDatabase
import com.telletia.android.data.db.TelletiaFeatureDatabase
import com.telletia.android.data.db.DynamicLinkDatabase
import com.telletia.android.data.db.InstalledFromDatabase
import com.telletia.android.domain.model.ResultsAccount
import com.telletia.android.infra.api.HelpApiService
import com.telletia.android.infra.api.LogApiService
import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.infra.api.UserApiService
import com.telletia.android.infra.api.response.HelpInfoResponse
import com.telletia.android.infra.api.response.InitResume
import com.telletia.android.infra.api.response.InitStartUpResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.db.entity.TelletiaFeatureEntity
import com.telletia.android.infra.db.entity.DynamicLinkEntity
import com.telletia.android.infra.db.entity.InstalledFromEntity
import com.telletia.android.infra.db.entity.UserJwtEntity
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.util.DataCenter
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class TelletiaDataRepository(
    private val otherApiService: OtherApiService,
    private val helpApiService: HelpApiService,
    private val userApiService: UserApiService,
    private val firebaseMessaging: FirebaseMessaging,
    private val deviceInfoDao: DeviceInfoDao,
    private val logApiService: LogApiService,
    private val dynamicLinkDb: DynamicLinkDatabase,
    private val installedFromDb: InstalledFromDatabase,
    private val featureDb: TelletiaFeatureDatabase,
    private val jwtDb: UserJwtDatabase,
    private val scheduler: Scheduler,
    private val ioCoroutineContext: CoroutineContext,
) : TelletiaRepository {

    /**
     * Switches to Dispatchers.IO directly, not the injected ioCoroutineContext that the other
     * suspend calls use.
     */
    override suspend fun initStartUp(): InitStartUpResponse = withContext(Dispatchers.IO) {
        otherApiService.initStartUp(DataCenter.getUserId().toString())
    }

    override suspend fun helpInfo(): HelpInfoResponse = withContext(ioCoroutineContext) {
        helpApiService.helpInfo(DataCenter.getUserId().toString())
    }

    /**
     * Stores two lists from the help response through the DAO, on the caller's own context, since
     * there is no withContext here.
     */
    override suspend fun saveHelpInfo(helpInfoResponse: HelpInfoResponse) {
        deviceInfoDao.savePremiumPlanNames(helpInfoResponse.paidFunction)
        deviceInfoDao.saveLinkedServiceForSupportNames(helpInfoResponse.linkedServiceForSupport)
    }

    /**
     * The user id and refresh token are read when refreshToken is called, not when the Single is
     * subscribed, so a later resubscription reuses the same values.
     */
    override fun refreshToken(): Single<ResultsAccount> =
        userApiService.refreshToken(DataCenter.getUserId().toString(), DataCenter.getRefreshToken())
            .subscribeOn(scheduler)

    override fun postReferrer(referrer: String): Completable =
        otherApiService.saveReferrer(referrer)
            .subscribeOn(scheduler)

    override fun myPageIndex(userId: String, date: String?): Single<MyPageIndexResponse> =
        otherApiService.myPageIndex(userId, date)
            .subscribeOn(scheduler)

    /**
     * A null row makes !! throw inside map, so the Single emits NullPointerException. With no
     * subscribeOn, the read runs on whatever thread the subscriber uses.
     */
    override fun getDynamicLink(): Single<DynamicLinkEntity> =
        dynamicLinkDb.get().map { it!! }

    override fun getFeature(userId: String): Single<TelletiaFeatureEntity> =
        featureDb.get(userId).map { it!! }
            .subscribeOn(scheduler)

    /**
     * Returns the database's own save result with no scheduler attached, so the caller picks the
     * thread; the other save and delete methods below do the same.
     */
    override fun saveFeature(featureEntity: TelletiaFeatureEntity) =
        featureDb.save(featureEntity)

    override fun saveInstalledFrom(installedFromEntity: InstalledFromEntity) =
        installedFromDb.save(installedFromEntity)

    override fun saveDynamicLink(dynamicLinkEntity: DynamicLinkEntity) =
        dynamicLinkDb.save(dynamicLinkEntity)

    override fun existInstalledFrom(): Single<Boolean> =
        installedFromDb.exist()

    override fun deleteDynamicLink() =
        dynamicLinkDb.delete()

    override fun logPushOpenApp(paramAtOpen: String): Completable =
        logApiService.logPushOpenApp(DataCenter.getUserId().toString(), paramAtOpen)
            .subscribeOn(scheduler)

    override fun saveJwt(jwt: UserJwtEntity) = jwtDb.save(jwt)

    /**
     * Unlike the other suspend calls, this one does not change context and runs wherever the
     * caller's coroutine runs.
     */
    override suspend fun initResume(userId: String): InitResume = otherApiService.initResume(userId)

    override fun existDynamicLinks(): Single<Boolean> = dynamicLinkDb.exist()

    override suspend fun registerAdid(adid: String, gpsId: String, androidId: String) =
        withContext(ioCoroutineContext) {
            // Any Exception thrown by the call turns into false, so the caller learns only success
            // or failure, not the cause.
            try {
                otherApiService.registerAdid(DataCenter.getUserId().toString(), adid, gpsId, androidId)
                return@withContext true
            } catch (e: Exception) {
                return@withContext false
            }
        }


    override suspend fun postFirebaseMessagingId() {
        // The token is fetched first, on the caller's context; if the Firebase task fails, await
        // throws and nothing is sent.
        val registrationId = firebaseMessaging.token.await()
        withContext(ioCoroutineContext) {
            userApiService.sendRegistrationId(DataCenter.getUserId().toString(), registrationId)
        }
    }
}
