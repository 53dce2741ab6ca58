/*
 * Loads one theme and publishes its options ordered by sort, or an Alert from ChallengeService
 * when the load fails. Each call to fetchConditions adds another subscription, and onCleared
 * disposes all of them together.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.api.ChallengeOption
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import io.reactivex.disposables.CompositeDisposable

/**
 * The achievement messages (theme options with their pictures) of one theme, read from the
 * stored themes.
 */
class AchievementMessageViewModel(
  private val repository: ChallengeRepository
) : ViewModel() {

  private val disposable = CompositeDisposable()
  private val service = ChallengeService("達成メッセージ選択画面")

  /**
   * Null options become an empty list. For example, options with sort values 3, 1 and 2 are posted
   * in the order 1, 2, 3.
   */
  val achievementMessages = MutableLiveData<List<ChallengeOption>>()
  val alertMessage = MutableLiveData<Alert>()

  override fun onCleared() {
    super.onCleared()
    disposable.clear()
  }

  fun fetchConditions(themeId: String) =
    disposable.add(repository.getTheme(themeId)
      .subscribe(
        { theme -> achievementMessages.postValue(theme.options.orEmpty().sortedBy { it.sort }) },
        { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
      ))
}
