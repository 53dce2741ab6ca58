/*
 * Loads and saves a user's notification settings for one team, publishing the results as LiveData.
 * init stores the team id and starts two independent requests: one for the team name and one for
 * the settings. Each request posts its result or an Alert built by ChallengeService, and both
 * subscriptions are held in one CompositeDisposable. save reads back messageEnabled and
 * achievementEnabled and posts them, so it depends on getSetting or the UI having filled both
 * values first.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.api.ChallengeSetting
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable

class ChallengeSettingViewModel(
  private val repository: ChallengeRepository
) : ViewModel() {

  private val disposable = CompositeDisposable()
  private val teamId = MutableLiveData<String>()

  val title = MutableLiveData<String>("通知設定")
  val teamName = MutableLiveData<String>()
  val messageEnabled = MutableLiveData<Boolean>()
  val achievementEnabled = MutableLiveData<Boolean>()
  val alertMessage = MutableLiveData<Alert>()
  val isLoading = MutableLiveData<Boolean>()
  private val service = ChallengeService("チーム設定画面")

  /**
   * Only the name is taken from the team info; a failure becomes an alert and leaves teamName
   * unset.
   */
  private fun fetchTeamInfo(teamId: String) =
    disposable.add(repository.teamInfo(teamId)
      .subscribe(
        { s -> teamName.postValue(s.name) },
        { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
      )
    )

  /**
   * isLoading is true from subscription until success or error, because doFinally runs on both
   * paths.
   */
  private fun getSetting(userId: String, teamId: String) =
    disposable.add(repository.getSetting(userId, teamId)
      .doOnSubscribe {
        isLoading.postValue(true)
      }
      .doFinally {
        isLoading.postValue(false)
      }
      .subscribe(
        { s ->
          achievementEnabled.postValue(s.notificationAchievement == "1")
          messageEnabled.postValue(s.notificationMessage == "1")
        },
        { t ->
          alertMessage.postValue(service.alertDialogDefault(t))
        }
      )
    )

  /**
   * Booleans are encoded back to "1"/"0", mirroring getSetting. A successful save posts nothing,
   * and only errors surface, through alertMessage.
   */
  private fun setSetting(userId: String, teamId: String, message: Boolean, achievement: Boolean) =
    disposable.add(repository.postSetting(userId, teamId,
      ChallengeSetting("", if (message) "1" else "0", if (achievement) "1" else "0"))
      .subscribe(
        {  },
        { t -> alertMessage.postValue(service.alertDialogDefault(t)) }
        )
    )

  /**
   * The two requests run independently, so the team name and settings may arrive in either order,
   * and one can fail while the other succeeds.
   */
  fun init(initTeamId: String) {
    teamId.postValue(initTeamId)
    fetchTeamInfo(initTeamId)
    getSetting(DataCenter.userId.toString(), initTeamId)
  }

  /**
   * Needs init() to have run; until getSetting() has succeeded it does nothing and returns false.
   * teamId is set through postValue, so it can still be null right after init().
   */
  fun save() =
    if (messageEnabled.value == null || achievementEnabled.value == null) false
    else setSetting(DataCenter.userId.toString(), teamId.value!!, messageEnabled.value!!, achievementEnabled.value!!)

}
