/*
 * Drives the leave-team screen. init stores the team id and loads the team's name for display.
 * onExitClick leaves the team on the server and then deletes the local team info, raising
 * isLoading while the work runs. On success it logs a button tap and posts onFinish, and a failure
 * in either step posts an Alert. onCleared disposes every subscription.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Leaving a team: init() first, then onExitClick() once the user has confirmed.
 */
class ChallengeExitViewModel(
  private val repository: ChallengeRepository,
  private val firebaseEvent: FirebaseEvent
) : ViewModel() {

  val teamName = MutableLiveData<String>()
  val alertMessage = MutableLiveData<Alert>()
  val onFinish = MutableLiveData<Boolean>()
  val isLoading = MutableLiveData<Boolean>()
  /**
   * Set only by init. Calling onExitClick first throws UninitializedPropertyAccessException.
   */
  private lateinit var teamId: String
  private val disposable = CompositeDisposable()
  private val service = ChallengeService("チーム退出画面")

  fun init(teamId: String) {
    this.teamId = teamId
    // If loading the name fails, nothing is posted and teamName keeps its previous value.
    disposable.add(repository.teamInfo(teamId)
      .subscribe({ teamName.postValue(it.name) }, { }))
  }

  override fun onCleared() {
    super.onCleared()
    disposable.clear()
  }

  /**
   * Leaves the team on the server, then forgets it locally and closes the screen.
   */
  fun onExitClick() =
    disposable.add(repository.exitTeam(DataCenter.userId.toString(), teamId)
      .andThen(repository.deleteTeamInfo(teamId))
      .doOnSubscribe {
        // doOnSubscribe and doFinally wrap the whole chain, so the flag turns off after success,
        // after an error, and after disposal.
        isLoading.postValue(true)
      }
      .doFinally {
        isLoading.postValue(false)
      }
      .subscribe(
        {
          // Runs only when both the server exit and the local delete have completed. If the exit
          // fails, the delete never starts.
          firebaseEvent.sendEventButtonTap("team_leave")
          onFinish.postValue(true)
        },
        { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
      ))
}
