/*
 * Periodically reads step, weight and body-fat data from Google Fit history and posts it through
 * FitRepository as a WorkManager job. doWork first checks the link preference, the
 * activity-recognition permission and a stored profile id. startService then runs fetchAndSend for
 * each enabled data type with the last signed-in Google account. For each type, data moves
 * fetchData → readyToSend (makePostData) → send (strategy.send), and on completion the strategy
 * saves the range end as its last update time. Every subscription goes into one
 * CompositeDisposable, which onStopped clears.
 */
package com.telletia.android.fit

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telletia.android.fit.service.FitBodyFatPercentageStrategy
import com.telletia.android.fit.service.FitDataTypeStrategy
import com.telletia.android.fit.service.FitStepsStrategy
import com.telletia.android.fit.service.FitWeightStrategy
import com.telletia.android.helpers.FitAndOmronProcessHelper
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.ToastUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.result.DataReadResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Taking FitRepository as a constructor argument means WorkManager's default factory, which only
 * passes Context and WorkerParameters, cannot build this worker; a custom WorkerFactory has to
 * supply the repository.
 */
class GoogleFitWorker(
    private val appContext: Context, private val params: WorkerParameters,private val repository: FitRepository) : Worker(appContext, params) {

    //rxjavaとcoroutineが混在してるクラス

    private val disposable = CompositeDisposable()
    /**
     * Lazy, so a strategy whose data type is disabled is never instantiated.
     */
    private val stepStrategy by lazy { FitStepsStrategy() }
    private val weightStrategy by lazy { FitWeightStrategy() }
    private val bodyFatPercentageStrategy by lazy { FitBodyFatPercentageStrategy() }

    /**
     * The read range starts at a date the helper derives from the strategy's end date and its
     * stored last update time, and ends at the helper's endDate.
     */
    private fun fetchAndSend(strategy: FitDataTypeStrategy, lastSignedInAccount: GoogleSignInAccount) {
        val sdf = SimpleDateFormat("yyyyMMdd", DataCenter.getLocale())
        val calculateHelper = FitAndOmronProcessHelper()

        //lastUpdateDateを取って来る
        val lastUpdateDate = strategy.getGoogleFitDateLastUpdateDate(appContext)

        val startDate = calculateHelper.getStartDate(strategy.getEndDateForGetData(appContext), lastUpdateDate)
        val endDate = calculateHelper.endDate
        Timber.i("\tDate\t: ${sdf.format(Date(startDate))}")
        Timber.i("\tDate\t: ${sdf.format(Date(endDate))}")

        //GoogleFitから最新のデータをとってくる
        val fetchObservable = strategy.fetchData(startDate, endDate, Fitness.getHistoryClient(appContext, lastSignedInAccount))

        //GoogleFitからデータの取得に失敗したらログを出して終了
        disposable.add(fetchObservable.subscribe({
            readyToSend(strategy, it, endDate)
        }, {
            Timber.e(it)
        }))
    }


    /**
     * Returns true only when PREF_GOOGLE_FIT_STATUS is true and, on Android 10 (Q) or later,
     * ACTIVITY_RECOGNITION is granted; below Q the permission is not checked at runtime.
     */
    private fun isAvailable(): Boolean {

        val fitStatus = PreferenceUtils.getBoolean(appContext, "PREF_GOOGLE_FIT_STATUS")

        // ACTIVITY_RECOGNITION Permission
        val activityPermit =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACTIVITY_RECOGNITION)
                != PackageManager.PERMISSION_GRANTED) {
                false
            }else {
                true
            }

        return fitStatus && activityPermit
    }

    /**
     * Converts the response into post data; each non-empty list it emits is sent separately, while
     * empty lists are dropped without saving a last update time.
     */
    private fun readyToSend(strategy: FitDataTypeStrategy, dataReadResponse: DataReadResponse, end: Long) {
        val makeDataObservable = strategy.makePostData(dataReadResponse)
        disposable.add(makeDataObservable.subscribe( {
            if(it.isNotEmpty()) {
                send(strategy, it, end)
            }
        }, {
                Timber.e(it)
        }, {
            Timber.i("complete to send all.")
        }))
    }


    /**
     * FitRepositoryを使い、データを送信する.
     *
     * @param strategy  [FitDataTypeStrategy]
     * @param sendData  送信するデータの[List]
     */
    private fun send(strategy: FitDataTypeStrategy, sendData: List<Any>, end: Long) {
        // Completion of this observable, not of the fetch, is what advances the stored last update
        // time.
        val sendDataObservable = strategy.send(repository, sendData)
    
        //エラーが無ければ、Fitから取ってきた値を変換して送信し成功したものとして扱う
        sendDataObservable.subscribeBy(
            {
                Timber.e(it)
            }, {
                //lastRefreshをendでアップデート
                strategy.saveTimeDateIfNeedWhenLastUpdate(appContext, end)
            }
        ).addTo(disposable)
    }

    /**
     * 設定を確認し、有効なデータ種別ごとにGoogleFitからの取得と送信をする.
     */
    private fun startService():GoogleSignInAccount? {

        // A missing key counts as enabled, so only an explicit false turns a type off; for
        // example, on a fresh install with no keys set, all three types run.
        val isStepEnable = if (!PreferenceUtils.contains(
                appContext,
                "PREF_GOOGLE_FIT_STEPS"
            ) || PreferenceUtils.getBoolean(
                appContext,
                "PREF_GOOGLE_FIT_STEPS"
            )
        ) {
            true
        } else {
            false
        }

        val isWeightEnable = if (!PreferenceUtils.contains(
                appContext,
                "PREF_GOOGLE_FIT_WEIGHT"
            ) || PreferenceUtils.getBoolean(
                appContext,
                "PREF_GOOGLE_FIT_WEIGHT"
            )
        ) {
            true
        } else {
            false
        }
        val isBodyFatPercentageEnable = if (!PreferenceUtils.contains(
                appContext,
                "PREF_GOOGLE_FIT_BODY_FAT_PERCENTAGE"
            ) || PreferenceUtils.getBoolean(
                appContext,
                "PREF_GOOGLE_FIT_BODY_FAT_PERCENTAGE"
            )
        ) {
            true
        } else {
            false
        }
        // With no signed-in account nothing is fetched, and the null return makes doWork fail.
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(appContext)

        if(lastSignedInAccount != null) {
            //GoogleFitからの取得と送信をStep、Weight、体脂肪率のそれぞれで処理をする
            if (isStepEnable) fetchAndSend(stepStrategy, lastSignedInAccount)
            if (isWeightEnable) fetchAndSend(weightStrategy, lastSignedInAccount)
            if (isBodyFatPercentageEnable) fetchAndSend(bodyFatPercentageStrategy, lastSignedInAccount)
        }
        return lastSignedInAccount
    }


    override fun doWork(): Result {
        Timber.i( "start worker.")

        if(!isAvailable()){
            // doWork runs on a background thread, and the toast needs the main thread.
            CoroutineScope(Dispatchers.Main).launch {

                ToastUtils.showToast(appContext, "[サンプルアプリ]Google Fitデータの取得に失敗しました。設定からGoogle Fitとの連携を再度行ってください。", true)

                // Clearing the status makes isAvailable keep failing until the user links Google
                // Fit again.
                PreferenceUtils.setBoolean(appContext, "PREF_GOOGLE_FIT_STATUS", false)

                //GoogleFitとの連携を解除する
                disconnectGoogleFit(appContext)
            }
            // Returned without waiting for the coroutine to run.
            return Result.failure()
        }
        // A missing profile defaults to "0", which is treated as having no user.
        val userId = PreferenceUtils.getString(appContext, "PREF_HAVE_PROFILE") ?: "0"

        if (userId == "0") return Result.failure()

        val lastSignedInAccount = startService() ?: return Result.failure()

        return Result.success()
    }

    /**
     * Disposes pending fetch, convert and send subscriptions so they do not outlive the stopped
     * work.
     */
    override fun onStopped() {
        disposable.clear()
        super.onStopped()
    }
}
