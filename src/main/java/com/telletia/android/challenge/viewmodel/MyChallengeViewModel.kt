/*
 * Backs a screen that lists the current user's challenge teams. fetchTeams loads the teams, adds
 * name, colour and image data from each team's locally stored theme, saves each team and publishes
 * the result through myTeams. onExitClick leaves a team on the server and then drops it from
 * myTeams. isLoading is raised and cleared around both calls, and showAd is worked out again each
 * time the init-resume data changes. Every Rx subscription goes into one CompositeDisposable that
 * is cleared in onCleared, and the analytics in onCreate only fire if a lifecycle owner registers
 * this object as an observer.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.telletia.android.MainApplication
import com.telletia.android.challenge.data.api.ChallengeSomeList
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.domain.model.Alert
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class MyChallengeViewModel(
    private val repository: ChallengeRepository,
    private val firebaseEvent: FirebaseEvent,
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository,
) : ViewModel(), LifecycleObserver {

    // region private
    private val disposable = CompositeDisposable()
    // endregion private

    // region interface
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading
    private val _alert = MutableLiveData<Alert>()
    val alert: LiveData<Alert> = _alert

    /**
     * Starts as an empty string from init and is replaced on each successful fetch, with an empty
     * string when the response has no tutorial team id.
     */
    val onBoardingTeamId = MutableLiveData<String>()
    /**
     * Public and mutable. fetchTeams also reads it to decide whether to show the loading state,
     * and onExitClick reads it to drop a team.
     */
    val myTeams = MutableLiveData<List<ChallengeTeam>>()

    private val _showAd = MediatorLiveData<Boolean>()
    val showAd: LiveData<Boolean> = _showAd
    // endregion interface

    init {
        // postValue is asynchronous, so value stays null until the main thread applies the empty
        // string.
        onBoardingTeamId.postValue("")
        with(_showAd) {
            val initResume = initResumeRepository.initResumeAsLiveData
            // Recomputes the ad flag on every init-resume emission, but MediatorLiveData only
            // forwards sources while showAd has an active observer.
            addSource(initResume) {
                postValue(
                    isShowAds(it, remoteConfigRepository, debugMenuValuesRepository),
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun fetchTeams(): Disposable {
        return repository.someTeams(DataCenter.getUserId().toString(), ChallengeSomeList.TYPE.ALL)
            .doOnSubscribe {
                // Shows the spinner only when no teams are loaded yet (null or empty list), so a
                // refresh with teams on screen stays silent. doFinally still posts false either
                // way.
                if ((this.myTeams.value?.size ?: 0) <= 0) {
                    _isLoading.postValue(true)
                }
            }
            .doFinally {
                _isLoading.postValue(false)
            }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onSuccess = { res ->
                    when (res.result) {
                        "ok" -> {
                            onBoardingTeamId.postValue(res.tutorialTeamId ?: "")
                            val myTeamList = mutableListOf<ChallengeTeam>()
                            for (challengeTeam in res.joins) {
                                // Teams whose theme is not present in the repository are skipped,
                                // so myTeams can hold fewer entries than res.joins.
                                if (!repository.existTheme(challengeTeam.themeId!!)) {
                                    continue
                                }

                                // Waits for each theme in turn inside the success callback, so the
                                // built list keeps the response order.
                                val challengeTheme = repository.getTheme(
                                    challengeTeam.themeId,
                                ).blockingGet()

                                val imageUrl = challengeTheme.imageUrl
                                val teamName = challengeTheme.name
                                val teamColor = challengeTheme.teamColor
                                // The option with the lowest sort order supplies the background
                                val backgroundImageUrl =
                                    challengeTheme.options?.minByOrNull { it.sort }?.backgroundImageUrl
                                // Keeps the team's own fields and overrides only the display
                                // fields. For example, options with sort 3 and sort 1 give the
                                // background of the sort-1 option.
                                myTeamList.add(
                                    challengeTeam.copy(
                                        themeName = teamName,
                                        optionImageUrl = backgroundImageUrl,
                                        color = teamColor,
                                        iconImageUrl = imageUrl,
                                    ),
                                )

                                // Saves the team as received, not the copy enriched with theme
                                // data. Each save is its own subscription added to disposable.
                                saveTeamInfo(challengeTeam)
                            }
                            this.myTeams.postValue(myTeamList)
                        }
                    }
                },
            ).addTo(disposable)
    }

    /**
     * Returns whether the composite accepted the subscription. No caller uses the result.
     */
    private fun saveTeamInfo(myTeam: ChallengeTeam): Boolean {
        return disposable.add(
            repository.saveTeamInfo(myTeam)
                .subscribe({
                    Timber.i("Success to save team info.")
                }, {
                    Timber.e(it)
                }),
        )
    }

    private fun sendFirebaseAnalyticsEvent(itemName: String) {
        FirebaseEvent.Builder().apply {
            // The screen event is sent only when a previous screen name exists. The location stays
            // in the same builder, so the item event below carries it too.
            if (MainApplication.getPreviousScreenName() != null) {
                put(
                    "location",
                    MainApplication.getPreviousScreenName(),
                )
                firebaseEvent.sendScreenEvent(build())
            }

            put(
                "item_name",
                itemName,
            ).build()
            firebaseEvent.sendEvent(build())
            // The next call reports this item as its location. For example, after screen "x",
            // onCreate sends location=x and then item_name=team_top, and team_top becomes the
            // previous name.
            MainApplication.setPreviousScreenName(itemName)
        }
    }

    fun onExitClick(teamId: String): Disposable {
        return repository.exitTeam(DataCenter.getUserId().toString(), teamId)
            .doOnSubscribe {
                _isLoading.postValue(true)
            }
            .doFinally {
                _isLoading.postValue(false)
            }.subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                },
                onComplete = {
                    myTeams.value?.let { teams ->
                        val filteredTeams = teams.toMutableList()
                        // Removes the team whose id matches. With no match, the list is re-posted
                        // unchanged; if myTeams has no value, nothing is posted.
                        val team = myTeams.value?.find { it.id == teamId }
                        team?.let { filteredTeams.remove(it) }
                        myTeams.postValue(filteredTeams)
                    }
                },
            ).addTo(disposable)
    }

    /**
     * Fires only if a lifecycle owner adds this ViewModel as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        sendFirebaseAnalyticsEvent("team_top")
    }

    /**
     * Unlike sendFirebaseAnalyticsEvent, sends no screen event and leaves the previous screen name
     * untouched.
     */
    fun sendFirebaseAnalyticsEventButton(itemName: String) {
        FirebaseEvent.Builder().apply {
            put(
                "content_type",
                "button",
            ).put(
                "item_name",
                itemName,
            )
            firebaseEvent.sendEvent(build())
        }
    }
}
