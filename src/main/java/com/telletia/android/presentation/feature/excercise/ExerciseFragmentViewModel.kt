/*
 * Backs the exercise screen. It keeps whether the add-steps dialog is open in a StateFlow, and
 * exposes the PR banner ad and whether AdMob ads should show as LiveData. It also posts step data
 * to the fit repository. The ad flag is recomputed each time the init-resume LiveData emits, while
 * the banner ad changes only through onChangePrBanner. Step posts are Rx subscriptions kept in one
 * CompositeDisposable, and their outcome reaches the caller through callbacks, not through UI
 * state.
 */
package com.telletia.android.presentation.feature.excercise

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.PrBannerAd
import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.PrBanner
import com.telletia.android.domain.usecase.convertPrBannerToAd
import com.telletia.android.infra.api.request.FitStep
import com.telletia.android.infra.api.request.FitStepRequest
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.FitRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.squareup.moshi.Types
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class ExerciseFragmentViewModel(
  private val firebaseEvent: FirebaseEvent,
  private val fitRepository: FitRepository,
  private val initResumeRepository: InitResumeRepository,
  private val remoteConfigRepository: RemoteConfigRepository,
  private val debugMenuValuesRepository: DebugMenuValuesRepository
) : ViewModel() {

  private val _uiState = MutableStateFlow(UiState())
  val uiState = _uiState.asStateFlow()

  // PR BANNER 広告
  private val _ad = MutableLiveData<PrBannerAd>()
  val ad = _ad as LiveData<PrBannerAd>
  /**
   * A MediatorLiveData listens to its source only while it has an active observer, so the flag
   * stays unset until something observes showAdMobAd. The lambda can refer to _showAdMobAd because
   * it runs only after construction.
   */
  private val _showAdMobAd: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().also {
    it.addSource(initResumeRepository.initResumeAsLiveData) { initResume ->
      val showAds = isShowAds(initResume, remoteConfigRepository, debugMenuValuesRepository)
      _showAdMobAd.postValue(showAds)
    }
  }
  val showAdMobAd = _showAdMobAd as LiveData<Boolean>

  private val disposable = CompositeDisposable()

  data class UiState(
    val showAddStepsDialog: Boolean = false
  )

  /**
   * Copying the current state keeps the other UiState fields, and StateFlow emits nothing when the
   * new value equals the old one.
   */
  fun showAddStepsDialog() {
    _uiState.value = _uiState.value.copy(showAddStepsDialog = true)
  }

  fun hideAddStepsDialog() {
    _uiState.value = _uiState.value.copy(showAddStepsDialog = false)
  }

  fun onChangePrBanner(
    prBanner: PrBanner?,
    advertisementDisplayType: AdvertisementDisplayType
  ) {
    // This uses setValue, so it must be called on the main thread.
    _ad.value = convertPrBannerToAd(prBanner, advertisementDisplayType)
  }

  /**
   * Only reports the failing URL and status code to analytics and leaves UI state unchanged.
   */
  fun onrBannerLoadError(url: String, statusCode: String) {
    firebaseEvent.sendAdvertisementLoadError(url, statusCode)
  }

  /**
   * onSaved runs only when the post completes. Errors are only logged, so after a failed post the
   * caller gets no callback at all.
   */
  fun postSteps(fitStep: FitStep, onSaved: () -> Unit) {
    val sdf = SimpleDateFormat("yyyyMMdd")
    val stepData = listOf(fitStep)
    // Builds a Moshi adapter for List<FitStep> and sends the single step as a one-element JSON
    // array string in the request's data field.
    fitRepository.postSteps(
      FitStepRequest(
        data = ApiClient.jsonConverter.adapter<List<FitStep>>(
          Types.newParameterizedType(List::class.java, FitStep::class.java)
        ).let {
          try {
            it.toJson(stepData)
          } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
          }
        }!!
      )
    )
      .subscribeBy(
        onError = {
          Timber.e(it)
        },
        onComplete = {
          onSaved()
        }
      )
      .addTo(disposable)
  }

  /**
   * The dialog's save: posts the steps and reports true once the server has them.
   */
  fun upsertFitStep(fitStep: FitStep, onResult: (Boolean) -> Unit) = postSteps(fitStep) { onResult(true) }
}
