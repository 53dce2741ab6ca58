/*
 * Keeps the weight and body-fat values of one date for a vital record screen, and lets the user
 * delete either the morning or the night reading. onShowDateChanged and reloadData fetch a date
 * through telletiaRepository into _weightBpfSource and signal each change through
 * onWeightBfpChanged; failures go to error with a code. remove deletes remotely, then rewrites the
 * local row with the removed half blanked. currentMeasuredAt picks which half is read or deleted.
 * Separately, showAd follows the init-resume LiveData.
 */
package com.telletia.android.anthropometric.vital

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.anthropometric.data.repository.AnthropometricRepository
import com.telletia.android.domain.model.Fat
import com.telletia.android.domain.model.Weight
import com.telletia.android.infra.api.response.VitalWeightBfp
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VitalRecordViewModel(
  private val context: Context,
  private val repository: AnthropometricRepository,
  private val telletiaRepository: TelletiaRepository,
  private val initResumeRepository: InitResumeRepository,
  private val debugMenuValuesRepository: DebugMenuValuesRepository,
  private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

  /**
   * Holds the fetch and delete subscriptions so onCleared can drop them together.
   */
  private val disposable = CompositeDisposable()

  private lateinit var databaseHelper: DatabaseHelper

  /**
   * Null until the first fetch subscribes; after that it always carries a date, with weight and
   * fat null while a fetch is in flight.
   */
  private var _weightBpfSource: WeightBpfSource? = null

  /**
   * "0" selects the morning half in getVitalWeightBfp and currentDeletedModel, and any other value
   * selects the night half; it is also passed as-is to removeWeightAndFat.
   */
  var currentMeasuredAt = "0"

  /**
   * Must run before a delete completes, because updateLocalDb reads the lateinit databaseHelper.
   */
  fun init(databaseHelper: DatabaseHelper) {
    this.databaseHelper = databaseHelper
  }

  val removeButtonVisibility = MutableLiveData(false)

  val onFinishDelete = MutableLiveData<Boolean>()

  private val _showAd = MediatorLiveData<Boolean>()
  val showAd: LiveData<Boolean> = _showAd

  init {
    // Each init-resume emission recomputes the ad flag, so showAd stays empty until the first
    // emission.
    initResumeRepository.initResumeAsLiveData.let { initResumeLiveData ->
      _showAd.addSource(initResumeLiveData) {
        val showAds = isShowAds(
            initResume = it,
            remoteConfigRepository = remoteConfigRepository,
            debugMenuValuesRepository = debugMenuValuesRepository
        )
        _showAd.postValue(showAds)
      }
    }
  }

  private val _error = MutableLiveData<Pair<Throwable, String>>()
  val error: LiveData<Pair<Throwable, String>> = _error

  /**
   * Blanks the half that was just deleted and keeps the other. For example, with currentMeasuredAt
   * "0" and input morning "60"/"20", night "59"/"19", the result is "", "", "59", "19" with the
   * same date.
   */
  private fun currentDeletedModel(vitalWeightBfp: VitalWeightBfp): VitalWeightBfp {
    return if (currentMeasuredAt == "0") {
      VitalWeightBfp(
          "",
          "",
          vitalWeightBfp.nightWeight,
          vitalWeightBfp.nightBfp,
          vitalWeightBfp.recordDate
      )
    } else {
      VitalWeightBfp(
          vitalWeightBfp.morningWeight,
          vitalWeightBfp.morningBfp,
          "",
          "",
          vitalWeightBfp.recordDate
      )
    }
  }

  /**
   * The write runs on a new thread. An exception from updateWeightBfp only reaches Timber.e and is
   * never posted to _error.
   */
  private fun updateLocalDb(vitalWeightBfp: VitalWeightBfp): Disposable {
    return Completable.create { emitter ->
      databaseHelper.updateWeightBfp(currentDeletedModel(vitalWeightBfp))
      emitter.onComplete()
    }.subscribeOn(Schedulers.newThread())
        .subscribe(
            { Timber.i("VitalWeightBfp table updated.") },
            { Timber.e(it) }
        )
  }

  private val _onWeightBpfSourceChanged = MutableLiveData<Unit>()
  val onWeightBfpChanged: LiveData<Unit> = _onWeightBpfSourceChanged

  /**
   * Returns only the selected half, with the other half as empty strings. Missing values become
   * "", and the date is null before any fetch.
   */
  fun getVitalWeightBfp(): VitalWeightBfp =
      if (currentMeasuredAt == "0") {
        VitalWeightBfp(
            _weightBpfSource?.weight?.morning ?: "",
            _weightBpfSource?.fat?.morning ?: "",
            "",
            "",
            _weightBpfSource?.dateString
        )
      } else {
        VitalWeightBfp(
            "",
            "",
            _weightBpfSource?.weight?.night ?: "",
            _weightBpfSource?.fat?.night ?: "",
            _weightBpfSource?.dateString
        )
      }

  override fun onCleared() {
    disposable.clear()
    super.onCleared()
  }

  fun onShowDateChanged(activity: Activity, dateString: String) {
    // Skips a refetch of the date already shown, including one still loading, since doOnSubscribe
    // sets the date at once.
    if (dateString == _weightBpfSource?.dateString) return
    val currentWeightBfp = telletiaRepository
        .myPageIndex(DataCenter.getUserId().toString(), dateString)
        .doOnSubscribe {
          _onWeightBpfSourceChanged.postValue(Unit)
          // The placeholder clears the old values so observers notified just above see no stale
          // readings.
          _weightBpfSource = WeightBpfSource(dateString, null, null)
        }
    val subscription = currentWeightBfp.subscribeBy(
        onSuccess = { (_, _, _, dateString, weight, fat) ->
          activity.runOnUiThread {
            // Stores the date returned by the response, which is not necessarily the requested
            // one.
            _weightBpfSource = WeightBpfSource(dateString = dateString, weight = weight, fat = fat)
            _onWeightBpfSourceChanged.postValue(Unit)
          }
        },
        onError = { _error.postValue(it to "E0101") }
    )
    subscription.addTo(disposable)
  }

  /**
   * Refetches the current date. Before any fetch, the date passed is null.
   */
  fun reloadData(activity: Activity) {
    val subscription = telletiaRepository
        .myPageIndex(DataCenter.getUserId().toString(), _weightBpfSource?.dateString)
        .subscribeBy(
            onSuccess = { (_, _, _, dateString, weight, fat) ->
              activity.runOnUiThread {
                _weightBpfSource = WeightBpfSource(dateString = dateString, weight = weight, fat = fat)
                _onWeightBpfSourceChanged.postValue(Unit)
              }
            },
            onError = { _error.postValue(it to "E0102") }
        )
    subscription.addTo(disposable)
  }

  /**
   * Needs a loaded date, or the !! throws. Returns the value of CompositeDisposable.add, which is
   * false once the composite is disposed.
   */
  fun remove(): Boolean {
    return disposable.add(
        repository.removeWeightAndFat(_weightBpfSource!!.dateString, currentMeasuredAt)
            .subscribe(
                {
                  onFinishDelete.postValue(true)
                  // Passes all four current values; currentDeletedModel then blanks the half
                  // chosen by currentMeasuredAt.
                  updateLocalDb(
                      VitalWeightBfp(
                          _weightBpfSource?.weight?.morning ?: "",
                          _weightBpfSource?.fat?.morning ?: "",
                          _weightBpfSource?.weight?.night ?: "",
                          _weightBpfSource?.fat?.night ?: "",
                          _weightBpfSource?.dateString
                      )
                  )
                },
                { Timber.e(it) }
            )
    )
  }

  private class WeightBpfSource(val dateString: String, val weight: Weight?, val fat: Fat?) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WeightBpfSource) return false
      if (dateString != other.dateString) return false
      if (weight != other.weight) return false
      if (fat != other.fat) return false
      return true
    }

    override fun hashCode(): Int {
      // Combines the fields with the usual factor of 31. For example, a date hash of 1 with null
      // weight and fat gives 31 × (31 × 1 + 0) + 0 = 961.
      var result = dateString.hashCode()
      result = 31 * result + (weight?.hashCode() ?: 0)
      result = 31 * result + (fat?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "WeightBpfSource(dateString=$dateString, weight=$weight, fat=$fat)"
    }
  }
}
