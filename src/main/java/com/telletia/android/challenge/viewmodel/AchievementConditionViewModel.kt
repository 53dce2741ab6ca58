/*
 * Loads one theme through the repository and publishes its achievement conditions ordered by their
 * sort field. If loading fails, it publishes an Alert instead. The subscription is held in a
 * CompositeDisposable that onCleared clears, so a result that arrives after the screen is gone
 * goes nowhere.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.api.ChallengeAchievementCondition
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import io.reactivex.disposables.CompositeDisposable

/**
 * The achievement conditions of one theme, read from the stored themes.
 */
class AchievementConditionViewModel(
  private val repository: ChallengeRepository
) : ViewModel() {

  private val disposable = CompositeDisposable()
  /**
   * The service is built with a fixed label, and its alertDialogDefault turns a load error into
   * the Alert posted below.
   */
  private val service = ChallengeService("達成条件選択画面")

  /**
   * A theme without conditions posts an empty list, not null.
   */
  val conditions = MutableLiveData<List<ChallengeAchievementCondition>>()
  val alertMessage = MutableLiveData<Alert>()

  override fun onCleared() {
    super.onCleared()
    disposable.clear()
  }

  fun fetchConditions(themeId: String) =
    disposable.add(repository.getTheme(themeId)
      .subscribe(
        { theme -> conditions.postValue(theme.achievementConditions.orEmpty().sortedBy { it.sort }) },
        { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
      ))
}
