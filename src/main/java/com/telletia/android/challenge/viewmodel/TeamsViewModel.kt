/*
 * Backs the theme-choice screen. fetchAllThemes asks the server for the current user's themes,
 * saves them through the repository and then posts the ones a team can be created for. An error in
 * either the fetch or the save posts an Alert, and onCleared disposes the work.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.api.ChallengeTheme
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Theme choice before a team is created: the themes a user may create a team for.
 */
class TeamsViewModel(
  private val repository: ChallengeRepository,
  private val firebaseEvent: FirebaseEvent
) : ViewModel() {

  private val disposable = CompositeDisposable()
  private val service = ChallengeService("テーマ選択画面")

  /**
   * Starts with a fixed heading, so the title has text before anything loads.
   */
  val title = MutableLiveData<String>("テーマ選択")
  /**
   * Holds only themes whose canCreate is not "0", ordered by sort. For example, themes with
   * canCreate "1", "0" and "1" leave two. The saved copy keeps all of them.
   */
  val themes = MutableLiveData<List<ChallengeTheme>>()
  val alertMessage = MutableLiveData<Alert>()

  override fun onCleared() {
    super.onCleared()
    disposable.clear()
  }

  /**
   * Loads the themes from the server, keeps them for the screens that follow (conditions,
   * messages) and posts those a team can be created for, in their sort order.
   */
  fun fetchAllThemes() =
    disposable.add(repository.themes(DataCenter.userId.toString())
      .flatMap { repository.saveThemes(it.themes).toSingleDefault(it.themes) }
      .subscribe(
        { list -> themes.postValue(list.filter { it.canCreate != "0" }.sortedBy { it.sort }) },
        { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
      ))
}
