/*
 * Handles a screen that lets the user either continue or leave a team. init must set the team id
 * before onExitClick runs. Both paths end by posting true to onFinish. Leaving first calls
 * repository.exitTeam, and a failed request shows an alert instead of finishing.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable

class ChallengeTerminateViewModel(
  private val repository: ChallengeRepository
) : ViewModel() {

  val description = MutableLiveData<String>()
  val alertMessage = MutableLiveData<Alert>()
  val onFinish = MutableLiveData<Boolean>()
  val isLoading = MutableLiveData<Boolean>()
  /**
   * Calling onExitClick before init throws UninitializedPropertyAccessException.
   */
  private lateinit var teamId: String
  private val disposable = CompositeDisposable()
  private val service = ChallengeService("自動退出確認画面")

  fun init(teamId: String) {
    this.teamId = teamId
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes any exit request still in flight, so its callbacks no longer post to LiveData.
    disposable.clear()
  }

  /**
   * Finishes without contacting the server.
   */
  fun onContinueClick() =
    onFinish.postValue(true)

  /**
   * isLoading is true for the whole request. On error onFinish stays untouched, so the screen
   * stays open with the alert.
   */
  fun onExitClick() =
    disposable.add(repository.exitTeam(DataCenter.userId.toString(), teamId)
    .doOnSubscribe {
      isLoading.postValue(true)
    }
    .doFinally {
      isLoading.postValue(false)
    }
    .subscribe(
      { onFinish.postValue(true) },
      { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
    ))
}
