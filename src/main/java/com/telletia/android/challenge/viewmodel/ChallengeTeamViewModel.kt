/*
 * Backs a challenge team screen that creates a team, edits one or only shows one, and exposes
 * every field as LiveData for the view to observe. The view first calls init with a State: CREATE
 * loads the chosen theme, while UPDATE and VIEW fetch the team and then its theme. onConfirmClick
 * then sends either a create request or an update request. Both of these reload the team, merge in
 * theme data and save it through the repository, which fires onTeamCreated or onFinish. All
 * subscriptions share one CompositeDisposable, and the themeId, themeConditionId and themeOptionId
 * fields are filled by the fetches and read by the confirm step.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.challenge.view.ChallengeMemberItem
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class ChallengeTeamViewModel(
    private val repository: ChallengeRepository,
    private val firebaseEvent: FirebaseEvent
): ViewModel() {

    /**
     * Collects every Rx subscription started here, including nested ones, so that onCleared can
     * dispose of them all together.
     */
    private val disposable = CompositeDisposable()

    private val service = ChallengeService("チーム情報画面")

    /**
     * Constant order matters, because init tests the ranges CREATE..UPDATE and UPDATE..VIEW by
     * ordinal.
     */
    enum class State {
        CREATE,     // 作成
        UPDATE,     // 更新
        VIEW        // 表示のみ
    }

    fun backFromChild() { backFromChildView.postValue(true) }

    fun onAchievementConditionClick() {
        onAchievementConditionClicked.postValue(true)
    }

    fun onAchievementMessageClick() {
        onAchievementMessageClicked.postValue(true)
    }

    val state = MutableLiveData<State>()
    val title = MutableLiveData<String>()
    val themeName = MutableLiveData<String>()
    val teamNameHeader = MutableLiveData<Int>()
    val teamName = MutableLiveData<String>()
    val themeIconUrl = MutableLiveData<String>()
    val teamDescription = MutableLiveData<String>()
    val teamDescriptionHeader = MutableLiveData<Int>()
    val onFinish = MutableLiveData<Boolean>()
    val onTeamCreated = MutableLiveData<Boolean>()
    val onAchievementConditionClicked = MutableLiveData<Boolean>()
    val onAchievementMessageClicked = MutableLiveData<Boolean>()
    val backFromChildView = MutableLiveData<Boolean>()
    val teamId = MutableLiveData<String>()
    val members = MutableLiveData<List<ChallengeMemberItem>>()
    val achievementCondition = MutableLiveData<String>()
    val achieveMessageImageUrl = MutableLiveData<String>()
    val enabledAutoLeave = MutableLiveData<Boolean>()
    /**
     * These are plain vars rather than LiveData, so they change at once when written; they stay
     * empty until init or a theme fetch sets them.
     */
    var themeId = ""
    var themeConditionId = ""
    var themeOptionId = ""

    // Loading
    val isLoading = MutableLiveData<Boolean>()

    // Alert
    val alertMessage = MutableLiveData<Alert>()

    /**
     * Error observable
     */
    private val _error = MutableLiveData<Pair<Throwable, String>>()
    val error: LiveData<Pair<Throwable, String>> = _error

    /**
     * These defaults go through postValue, so they reach observers later on the main thread, and a
     * later post to state from init replaces VIEW.
     */
    init {
        title.postValue("チーム作成")
        teamName.postValue("")
        themeName.postValue("テーマを選択")
        teamDescription.postValue("")
        themeIconUrl.postValue("")
        teamDescription.postValue("")
        enabledAutoLeave.postValue(false)
        state.postValue(State.VIEW)
        teamNameHeader.postValue(R.string.team_name)
        teamDescriptionHeader.postValue(R.string.team_description)
    }

    /**
     * On success it passes the new id straight to loadTeamInfo instead of reading the teamId
     * LiveData, because the posted value may not be applied yet.
     */
    private fun createTeam(
        userId: String,
        themeId: String,
        themeConditionId: String,
        themeOptionId: String,
        name: String,
        description: String
    ): Boolean {
        // Loading is switched on here and switched off when saveTeamInfo finishes or when the
        // create or theme request fails, so it stays on through the create, load, theme and save chain.
        return disposable.add(repository.createTeam(
            userId,
            themeId,
            themeConditionId,
            themeOptionId,
            name,
            description
        )
            .doOnSubscribe { isLoading.postValue(true) }
            .subscribe ({
                teamId.postValue(it.teamId!!)
                loadTeamInfo(it.teamId!!)
            }, {
                isLoading.postValue(false)
                // Pairs the failure with a fixed code so that observers of error can tell which
                // request failed.
                _error.postValue(Pair(it, "E0201"))
            })
        )
    }

    /**
     * Loads an existing team into the screen fields and then calls fetchTheme with the team's
     * stored condition and option ids, so their selections are restored.
     */
    private fun fetchTeamInfo(teamId: String): Boolean {
        return disposable.add(repository.loadTeamInfo(
            DataCenter.userId.toString(),
            teamId,
            ""
        )
            .subscribe ({ team ->
                this.teamId.postValue(team.id)
                this.teamName.postValue(team.name)
                this.teamDescription.postValue(team.description)
                this.themeConditionId = team.themeConditionId ?: ""
                // The flag arrives as a string, and only "1" counts as enabled; onConfirmClick
                // converts it back to "1" or "0".
                this.enabledAutoLeave.postValue(team.enabledAutoLeave == "1")

                // A null member list gives an empty list, so the view still receives a value.
                val memberList = mutableListOf<ChallengeMemberItem>()
                team.members?.forEach {
                    memberList.add(ChallengeMemberItem(it))
                }
                this.members.postValue(memberList)

                fetchTheme(
                    themeId = team.themeId!!,
                    conditionId = team.themeConditionId!!,
                    optionId = team.themeOptionId!!
                )
            }, {
                alertMessage.postValue(service.alertDialogDefault(error = it))
            })
        )
    }

    /**
     * The default empty ids match no entry, so on a create the condition and option with the
     * lowest sort are chosen.
     */
    private fun fetchTheme(
        themeId: String,
        conditionId: String = "",
        optionId: String = ""
    ): Boolean {
        return disposable.add(repository.getTheme(themeId)
            .subscribe({
                themeName.postValue(it.name!!)
                themeIconUrl.postValue(it.imageUrl)
                this.themeId = it.id

                // Example: with conditions c1 at sort 2 and c2 at sort 1, an id of "c1" picks c1
                // by id, while "" or an unknown id falls back to c2, the lowest sort.
                val condition = it.achievementConditions?.firstOrNull { cond ->
                    cond.id == conditionId
                } ?: it.achievementConditions?.minByOrNull { cond -> cond.sort }

                // Returning here skips the option step, so themeConditionId and themeOptionId keep
                // their earlier values.
                if (condition == null) {
                    alertMessage.postValue(service.alertDialogDefault())
                    return@subscribe
                }

                this.achievementCondition.postValue(condition.name)
                this.themeConditionId = condition.id

                val option = it.options?.firstOrNull { opt ->
                    opt.id == optionId
                } ?: it.options?.minByOrNull { op -> op.sort }

                if (option == null) {
                    alertMessage.postValue(service.alertDialogDefault())
                    return@subscribe
                }
                this.achieveMessageImageUrl.postValue(option.backgroundImageUrl ?: "")
                this.themeOptionId = option.id

            }, {
                // A failed theme request is only logged, and no alert is shown.
                Timber.e(it)
            })
        )
    }

    /**
     * Re-reads the team after a create or update, fetches its theme, and saves a copy enriched
     * with the theme name, colour, icon and the background image of the lowest-sort option.
     */
    private fun loadTeamInfo(teamId: String): Boolean {
        return disposable.add(repository.loadTeamInfo(
            DataCenter.userId.toString(),
            teamId,
            ""
        )
            .subscribe({
                val teamId = it.themeId!!
                val theme = repository.getTheme(teamId)
                disposable.add(theme.subscribe({ theme ->
                    val defaultOption = theme.options?.minByOrNull {option ->
                        option.sort
                    }
                    // saveTeamInfo is the step that switches loading off on this path.
                    saveTeamInfo(it.copy(
                        themeName = theme.name,
                        optionImageUrl = defaultOption?.backgroundImageUrl,
                        color = theme.teamColor,
                        iconImageUrl = theme.imageUrl
                    ))
                }, { theme ->
                    Timber.e(theme)
                    isLoading.postValue(false)
                    alertMessage.postValue(service.alertDialogDefault(error = theme))
                }))
            }, {
                alertMessage.postValue(service.alertDialogDefault(error = it))
            })
        )
    }

    /**
     * doFinally clears loading whether the save succeeds or fails.
     */
    private fun saveTeamInfo(team: ChallengeTeam): Boolean {
        return disposable.add(repository.saveTeamInfo(team)
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                Timber.i("Success to save team info.")
                // CREATE fires onTeamCreated, while UPDATE and VIEW both fire onFinish.
                when(state.value){
                    State.CREATE -> { onTeamCreated.postValue(true) }
                    else -> {
                        onFinish.postValue(true)
                    }
                }

            }, {
                alertMessage.postValue(service.alertDialogDefault(error = it))
            })
        )
    }

    /**
     * When a previous screen name is known, a screen event with its location is sent first, then
     * the item event, and itemName is stored as the new previous screen name.
     */
    private fun sendFirebaseAnalyticsEvent(itemName: String, content: String){
        val builder = FirebaseEvent.Builder()

        MainApplication.getPreviousScreenName()?.let {
            builder.put("location", it)
            firebaseEvent.sendScreenEvent(builder.build())
        }

        builder.put("item_name", itemName)
            .put("content", content).build()
        firebaseEvent.sendEvent(builder.build())

        MainApplication.setPreviousScreenName(itemName)
    }

    /**
     * Logs a button tap with content_type "button" and the given item name.
     */
    private fun sendFirebaseAnalyticsEventButton(itemName: String){
        val builder = FirebaseEvent.Builder()
        val bundle = builder.put("content_type", "button")
            .put("item_name", itemName).build()
        firebaseEvent.sendEvent(bundle)
    }

    /**
     * The loading flag turns off in doFinally when the update request ends, so it does not cover
     * the loadTeamInfo reload that follows.
     */
    private fun updateTeamInfo(
        userId: String,
        teamName: String,
        teamId: String,
        description: String,
        enabledAutoLeave: String,
        themeConditionId: String,
        themeOptionId: String
    ): Boolean {
        return disposable.add(repository.updateTeam(
            userId,
            teamName,
            teamId,
            description,
            enabledAutoLeave,
            themeConditionId,
            themeOptionId
        )
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                // チーム情報読込
                loadTeamInfo(teamId)
            }, {
                alertMessage.postValue(service.alertDialogDefault(error = it))
            })
        )
    }

    override fun onCleared() {
        // Disposes all pending requests, so that no callback posts to this ViewModel after it is
        // cleared.
        disposable.clear()
        super.onCleared()
    }

    fun onConfirmClick() {
        // The !! reads need state, teamName and teamDescription to be applied already; the init
        // block posts empty strings for the text fields. Every state other than CREATE, VIEW
        // included, sends an update.
        when(state.value!!) {
            State.CREATE -> {
                createTeam(DataCenter.userId.toString(), themeId, themeConditionId, themeOptionId, teamName.value!!, teamDescription.value!!)
                sendFirebaseAnalyticsEventButton(itemName = "team_create")
            }
            else -> updateTeamInfo(DataCenter.userId.toString(), teamName.value!!, teamId.value!!, teamDescription.value!!, if (enabledAutoLeave.value == true) "1" else "0", themeConditionId, themeOptionId)
        }

    }

    fun init(state: State, initTeamId: String, initThemeId: String) {
        this.state.postValue(state)
        // The range covers CREATE and UPDATE by ordinal, so only those two states show the
        // editable headers, and VIEW keeps the read-only ones.
        if (state in (State.CREATE..State.UPDATE)) {
            teamNameHeader.postValue(R.string.editable_team_name)
            teamDescriptionHeader.postValue(R.string.editable_team_description)
        }
        this.themeId = initThemeId
        if (state == State.CREATE) {
            // No condition or option ids are passed, so fetchTheme selects the lowest-sort
            // defaults.
            fetchTheme(themeId = initThemeId)
            sendFirebaseAnalyticsEvent(itemName = "team_create", content = "free")
        } else if (state in (State.UPDATE..State.VIEW)) {
            // An empty team id skips the fetch, and the fields keep their init defaults.
            if (initTeamId.isNotEmpty()) this.fetchTeamInfo(initTeamId)
            title.postValue("チーム詳細")
        }
    }
}
