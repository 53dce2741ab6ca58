/*
 * Pulls weight, body fat, blood pressure and step readings from the OMRON connect wrapper and
 * posts them through OmronRepository. doWork first requires the OMRON status flag and a non-null
 * device list, then a stored profile, and then startService runs fetchAndSend once for each
 * enabled data type. Each fetchAndSend derives a date range from the strategy's saved last update
 * date, fetches, formats and sends. Sending and logging run on detached IO coroutines, so the
 * worker can report success before they finish. Diagnostic logs go out only for blood pressure or
 * the run-start log, and only for user ids listed in remote config.
 */
package com.telletia.android.omron

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telletia.android.const_.LogPlace
import com.telletia.android.helpers.FitAndOmronProcessHelper
import com.telletia.android.infra.repository.LogRepository
import com.telletia.android.infra.repository.OmronRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.omron.service.OmronBloodPressureStrategy
import com.telletia.android.omron.service.OmronDataTypeStrategy
import com.telletia.android.omron.service.OmronFatStrategy
import com.telletia.android.omron.service.OmronStepStrategy
import com.telletia.android.omron.service.OmronWeightStrategy
import com.telletia.android.omron.service.extensions.forOmronVitalDataJson
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.ToastUtils

import java.text.SimpleDateFormat
import java.util.Date

import jp.co.omron.healthcare.omoron_connect.wrapper.VitalData
import jp.co.omron.healthcare.omoron_connect.wrapper.WrapperApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class OmronConnectWorker(
    private val appContext: Context,
    private val params: WorkerParameters,
    private val repository: OmronRepository,
    private val logRepository: LogRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : Worker(appContext, params) {

    /**
     * One wrapper instance, built at construction, is shared by every strategy's fetchData call.
     */
    private val wrapperApi =
        WrapperApi(
            appContext,
            appContext.getString(R.string.feature_omron_api_app_id),
            appContext.getString(R.string.feature_omron_package_name)
        )
    /**
     * Each strategy is created on first use, so a data type whose flag is off never instantiates
     * its strategy.
     */
    private val stepStrategy by lazy { OmronStepStrategy() }
    private val weightStrategy by lazy { OmronWeightStrategy() }
    private val bodyFatPercentageStrategy by lazy { OmronFatStrategy() }
    private val bloodPressureStrategy by lazy { OmronBloodPressureStrategy() }

    /**
     * Runs synchronously on the worker thread up to the fetch; only the logging and the actual
     * send are handed off to coroutines.
     */
    private fun fetchAndSend(strategy: OmronDataTypeStrategy) {
        // 取得開始ログ
        sendEmptyLogIfNeed(strategy, LogPlace.OmronBloodPressureStart)
        val dateFormat = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        val helper = FitAndOmronProcessHelper()
        val lastUpdatedDate = strategy.getOmronDateLastUpdateDate(appContext)
        // The start date combines the strategy's end-date bound with its last saved update, so
        // each run fetches only from where the previous successful send left off.
        val startDate = helper.getStartDate(strategy.getEndDateForGetData(appContext), lastUpdatedDate)
        val endDate = helper.endDate
        Timber.i("\tDate\t: ${dateFormat.format(Date(startDate))}")
        Timber.i("\tDate\t: ${dateFormat.format(Date(endDate))}")

        // データを取得
        val dataReadResponse = strategy.fetchData(startDate, endDate, wrapperApi)

        // 血圧に関してはロギング
        if (strategy is OmronBloodPressureStrategy &&
            remoteConfigRepository.sendOmronBloodPressureLogUserId
                .contains(DataCenter.getUserId().toString())
        ) {
            // The timestamp is taken before launching so it records when the fetch finished, not
            // when the coroutine happens to run.
            val createdAt = Date().time
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    logRepository.sendOmronVitalDataLog(
                        CaloUtils.getUserAgent(appContext),
                        createdAt,
                        LogPlace.OmronBloodPressureRawData,
                        startDate,
                        endDate,
                        dataReadResponse?.map { it.forOmronVitalDataJson() } ?: listOf()
                    )
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }

        // 送信などの実行
        if (dataReadResponse != null) {
            // endDate is passed through so it can be stored as the new last update date once the
            // send succeeds.
            readyToSend(strategy, dataReadResponse, endDate)
        }
    }

    /**
     * Builds its own wrapper rather than reusing the field; both the saved status flag and a
     * non-null device list are required.
     */
    private fun isAvailable(): Boolean {
        val val_pref = PreferenceUtils.getBoolean(appContext, "PREF_FLAG_STATUS_OMRON")
        val wrapperApi = WrapperApi(
            appContext,
            appContext.getString(R.string.feature_omron_api_app_id),
            appContext.getString(R.string.feature_omron_package_name)
        )
        val deviceList = wrapperApi.getDeveiceList()
        return val_pref && deviceList != null
    }

    //送信準備
    private fun readyToSend(
        strategy: OmronDataTypeStrategy,
        dataReadResponse: List<VitalData>, endDate: Long
    ) {
        // 送信準備1ログ
        sendEmptyLogIfNeed(strategy, LogPlace.OmronBloodPressureSendPreparation1)
        // 送信データの整形
        val sendData = strategy.makePostData(dataReadResponse)
        // 送信準備2ログ
        sendEmptyLogIfNeed(strategy, LogPlace.OmronBloodPressureSendPreparation2)

        // Returning here also skips saving the last update date, so the stored date stays as it
        // was.
        if (sendData.isEmpty()) {
            // 送信データがない場合は終了
            return
        }
        // 送信
        send(strategy, sendData, endDate)

    }

    //送信実行
    private fun send(
        strategy: OmronDataTypeStrategy,
        sendData: List<Any>,
        endDate: Long,
    ) {
        //送信1ログ
        sendEmptyLogIfNeed(strategy, LogPlace.OmronBloodPressureSend1)

        // The save below runs only if strategy.send did not throw, so a failed send leaves the
        // stored date unchanged and the error is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                strategy.send(repository, sendData)
                // 送信2ログ
                sendEmptyLogIfNeed(strategy, LogPlace.OmronBloodPressureSend2)
                strategy.saveTimeDateIfNeedWhenLastUpdate(appContext, endDate)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * A null strategy marks the run-wide start log; the payload is always an empty string.
     */
    private fun sendEmptyLogIfNeed(strategy: OmronDataTypeStrategy?, logPlace: LogPlace) {
        if ((strategy == null || strategy is OmronBloodPressureStrategy) &&
            remoteConfigRepository.sendOmronBloodPressureLogUserId
                .contains(DataCenter.getUserId().toString())
        ) {
            val createdAt = Date().time
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    logRepository.sendLog(
                        CaloUtils.getUserAgent(appContext),
                        createdAt,
                        logPlace,
                        ""
                    )
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }
    }

    /**
     * An absent flag counts as enabled, so only an explicit false skips a data type; the four
     * types run in a fixed order, one after another.
     */
    private fun startService() {
        // 体重の取得、送信
        if (!PreferenceUtils.contains(appContext, "PREF_FLAG_OMRON_WEIGHT") || PreferenceUtils.getBoolean(
                appContext,
                "PREF_FLAG_OMRON_WEIGHT"
            )
        ) {
            fetchAndSend(weightStrategy)
        }
        // 体脂肪率の取得、送信
        if (!PreferenceUtils.contains(appContext, "PREF_FLAG_OMRON_BODY_FAT_PERCENTAGE") || PreferenceUtils.getBoolean(
                appContext,
                "PREF_FLAG_OMRON_BODY_FAT_PERCENTAGE"
            )
        ) {
            fetchAndSend(bodyFatPercentageStrategy)
        }
        // 血圧の取得、送信
        if (!PreferenceUtils.contains(
                appContext,
                "PREF_FLAG_OMRON_BLOOD_PRESSURE"
            ) || PreferenceUtils.getBoolean(appContext, "PREF_FLAG_OMRON_BLOOD_PRESSURE")
        ) {
            fetchAndSend(bloodPressureStrategy)
        }
        // 歩数の取得、送信
        if (!PreferenceUtils.contains(appContext, "PREF_FLAG_OMRON_STEPS") || PreferenceUtils.getBoolean(
                appContext,
                "PREF_FLAG_OMRON_STEPS"
            )
        ) {
            fetchAndSend(stepStrategy)
        }
    }

    override fun doWork(): Result {
        Timber.i("start worker.")

        // Omron未連携の時は失敗として処理終了
        if (!isAvailable()) {
            // toast表示
            CoroutineScope(Dispatchers.Main).launch {
                val str = "OMRON connectコネクトのデータの取得に失敗しました。設定からOMRON connectとの連携を再度行ってください。"
                ToastUtils.showToast(appContext, str, true)
                PreferenceUtils.setBoolean(appContext, "PREF_FLAG_STATUS_OMRON", false)
            }

            return Result.failure()
        }

        // プロフィールが設定できていない場合は処理を行わない
        val havePref = PreferenceUtils.getString(appContext, "PREF_HAVE_PROFILE")
        // A missing profile or "0" fails the run before any log or fetch happens.
        if (havePref == null || havePref == "0") {
            return Result.failure()
        }

        // 処理開始ログ
        sendEmptyLogIfNeed(null, LogPlace.OmronStart)

        // 処理開始
        startService()

        // Success is reported even though sends may still be running or may later fail inside
        // their coroutines.
        return Result.success()
    }

    /**
     * Only defers to the base class; coroutines already launched by this worker are not cancelled
     * here.
     */
    override fun onStopped() {
        super.onStopped()
    }
}
