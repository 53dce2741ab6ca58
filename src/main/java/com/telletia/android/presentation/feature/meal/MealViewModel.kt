/*
 * Backs the meal top screen by holding a MealTopUiState in a StateFlow and one-shot signals in
 * LiveData that the fragment observes and then resets through the matching consume methods. The
 * open, close and set methods each replace the state with a copy that changes one or two fields.
 * The two share methods run the share use case in viewModelScope, with a loading flag set around
 * the call. Deleting a meal history goes through an Rx chain whose subscription is held until
 * onCleared. Flags read from flagsRepository are written back there whenever the user changes
 * them, so the stored value and the state stay equal.
 */
package com.telletia.android.presentation.feature.meal

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.usecase.SnsShareUseCase
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase
import com.telletia.android.meal.MealFragmentEvent
import com.telletia.android.infra.repository.FlagsRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.FirebaseEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MealViewModel(
    private val firebaseEvent: FirebaseEvent,
    private val unregisterRecordedMealUseCase: UnregisterRecordedMealUseCase,
    private val snsShareUseCase: SnsShareUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val flagsRepository: FlagsRepository,
) : ViewModel(), LifecycleObserver {

    /**
     * Holds the delete subscription so onCleared can stop it; without that, a pending delete could
     * still post to this ViewModel's LiveData after the screen is gone.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> = _alert

    /**
     * The string is an error code chosen by the caller: "E0302" for either share failure and
     * "E0301" for a failed delete.
     */
    private val _error = MutableLiveData<Pair<Throwable, String>>()
    val error: LiveData<Pair<Throwable, String>> = _error

    private val _onDeleted = MutableLiveData<Unit>()
    val onDeleted: LiveData<Unit> = _onDeleted

    private val _onConfirmCameraRollResult = MutableLiveData<Boolean>()
    val onConfirmCameraRollResult: LiveData<Boolean> = _onConfirmCameraRollResult

    private val _event = MutableLiveData<MealFragmentEvent?>()
    val event: LiveData<MealFragmentEvent?> = _event

    private val _openAboutNutrientSummary = MutableLiveData<Boolean>()
    val openAboutNutrientSummary: LiveData<Boolean> = _openAboutNutrientSummary

    /**
     * Two flags start from stored values, so a choice made earlier shows at once; pfcShareNew
     * starts false and only takes a stored value when setCanUsePfcLokBack runs.
     */
    private val _state = MutableStateFlow(
        MealTopUiState(
            canUsePfcLokBack = false,
            openMealRegisterBottomSheet = false,
            openMenuDialog = false,
            showLeftGramOnMealTopNutrientSummary = flagsRepository.showLeftGramOnMealTopNutrientSummary,
            openSuggestPremiumDialog = false,
            nutrientSummaryShareNew = flagsRepository.nutrientSummaryShareNew,
            pfcShareNew = false,
            isLoading = false,
        )
    )
    val state: StateFlow<MealTopUiState> = _state.asStateFlow()

    fun setCanUsePfcLokBack(canUsePfcLokBack: Boolean) {
        // pfcShareNew is looked up again for the new ability, so, for example, passing true
        // replaces it with whatever getPfcShareNew(true) returns.
        _state.value = _state.value.copy(
            canUsePfcLokBack = canUsePfcLokBack,
            pfcShareNew = flagsRepository.getPfcShareNew(canUsePfcLokBack),
        )
    }

    fun consumeConfirmCameraRollAnalysisResult() {
        // Posting false resets the signal that onConfirmCameraRollAnalysisResult set to true, so a
        // re-attached observer does not act on it twice.
        _onConfirmCameraRollResult.postValue(false)
    }

    /** Passes a bottom-sheet choice to the fragment, which routes it and then consumes it. */
    fun handleEvent(event: MealFragmentEvent) {
        _event.value = event
    }

    fun consumeEvent() {
        // LiveData replays its last value to new observers, so clearing to null keeps a handled
        // event from firing again after a configuration change.
        _event.value = null
    }

    fun consumeSuggestPremiumDialog() {
        _state.value = _state.value.copy(openSuggestPremiumDialog = false)
    }

    fun closeMealRegisterBottomSheet() {
        _state.value = _state.value.copy(openMealRegisterBottomSheet = false)
    }

    fun closeMenuDialog() {
        _state.value = _state.value.copy(openMenuDialog = false)
    }

    fun consumeOpenAboutNutrientSummary() {
        _openAboutNutrientSummary.postValue(false)
    }

    fun openAboutNutrientSummary() {
        _openAboutNutrientSummary.postValue(true)
    }

    fun onConfirmCameraRollAnalysisResult() {
        _onConfirmCameraRollResult.postValue(true)
        firebaseEvent.sendEventButtonTap("meal_analysis_result")
    }

    fun openMealRegisterBottomSheet() {
        _state.value = _state.value.copy(openMealRegisterBottomSheet = true)
    }

    fun openMenuDialog() {
        _state.value = _state.value.copy(openMenuDialog = true)

        firebaseEvent.sendEventButtonTap("meal_summary_submenu")
    }

    fun updateShowLeftGramOnMealTopNutrientSummary(showLeftGram: Boolean) {
        // Writes to the repository first and then mirrors the value into the state, so the choice
        // persists and the screen updates in the same call.
        flagsRepository.showLeftGramOnMealTopNutrientSummary = showLeftGram
        _state.value = _state.value.copy(showLeftGramOnMealTopNutrientSummary = showLeftGram)
    }

    fun openSuggestPremiumDialog() {
        _state.value = _state.value.copy(openSuggestPremiumDialog = true)
    }

    fun shareNutrientSummary(context: Context, dateYyyyMmDd: String?, showLeftGram: Boolean) {
        // A null date returns before the coroutine starts, so the loading flag is never set.
        dateYyyyMmDd ?: return
        viewModelScope.launch {
            // This loading flag lives in the state flow; deleteMealHistory reports progress
            // through the separate isLoading LiveData instead.
            _state.value = _state.value.copy(isLoading = true)
            try {
                snsShareUseCase.shareNutrientSummaryImage(
                    context = context,
                    dateYyyyMmDd = dateYyyyMmDd,
                    showLeftGram = showLeftGram,
                    shareMessage = remoteConfigRepository.mealTopNutrientSummaryShareHashTag,
                )
            } catch (e: Exception) {
                _error.postValue(Pair(e, "E0302"))
            } finally {
                // Runs after success, a caught failure or cancellation of viewModelScope, so the
                // loading flag cannot stay true.
                _state.value = _state.value.copy(isLoading = false)
            }
        }
    }

    fun sharePfc(context: Context, dateYyyyMmDd: String?) {
        dateYyyyMmDd ?: return
        viewModelScope.launch {
            _state.value = _state.value.copy(isLoading = true)
            try {
                snsShareUseCase.sharePfc(
                    context = context,
                    dateYyyyMmDd = dateYyyyMmDd,
                    shareMessage = remoteConfigRepository.pfcShareHashTag,
                )
            } catch (e: Exception) {
                _error.postValue(Pair(e, "E0302"))
            } finally {
                _state.value = _state.value.copy(isLoading = false)
            }
        }
    }

    fun setNutrientSummaryShareNew(nutritionShareNew: Boolean) {
        flagsRepository.nutrientSummaryShareNew = nutritionShareNew
        _state.value = _state.value.copy(nutrientSummaryShareNew = nutritionShareNew)
    }

    fun setPfcShareNew(pfcShareNew: Boolean) {
        // The repository setter takes the flag directly here, unlike getPfcShareNew, which takes
        // the ability flag as its argument.
        flagsRepository.setPfcShareNew(pfcShareNew)
        _state.value = _state.value.copy(pfcShareNew = pfcShareNew)
    }

    fun deleteMealHistory(historyId: String) {
        // doOnSubscribe and doFinally bracket the work, so isLoading goes true when it starts and
        // false after completion, error or disposal; on success, onDeleted fires before the toast
        // alert.
        unregisterRecordedMealUseCase.unregisterMealHistory(historyId)
            .doOnSubscribe { _isLoading.postValue(true) }
            .doFinally { _isLoading.postValue(false) }
            .subscribeBy(
                onComplete = {
                    _onDeleted.postValue(Unit)
                    _alert.postValue(
                        Alert(
                            type = Alert.Type.Toast,
                            message = R.string.feature_dialog_delete_done
                        )
                    )
                },
                onError = { _error.postValue(Pair(it, "E0301")) }
            ).addTo(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every added subscription but leaves the container able to take new ones.
        disposable.clear()
    }
}
