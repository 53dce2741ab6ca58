/*
 * Drives a screen for joining or starting a challenge team and exposes its text, colours, state
 * and one-shot events as LiveData. A caller must run init(teamId) first: it reads the stored JWT
 * synchronously and starts fetchTeamInfo, which posts the team name, a state chosen by decideState
 * and the labels, then chains into fetchTheme and saveTeamInfo. onclick then ends the screen,
 * starts a challenge or joins the team, depending on that state and the stored JWT. Every
 * subscription is gathered in one CompositeDisposable, and onCleared clears it after the stored
 * JWT is deleted.
 */
package com.telletia.android.challenge.viewmodel

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.challenge.data.api.ChallengeTeam
import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.challenge.view.ChallengeJoinFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.infra.db.entity.TelletiaFeatureEntity
import com.telletia.android.infra.db.entity.UserJwtEntity
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Holds the state of the join screen across configuration changes and gets both repositories
 * through its constructor.
 */
class ChallengeJoinViewModel(
    private val repository: ChallengeRepository,
    private val featureRepository: TelletiaRepository,
) : ViewModel() {

    /**
     * Set by init, then replaced by the id returned from the team lookup (empty if that id is
     * null) or from a successful start.
     */
    lateinit var teamId: String

    /**
     * Empty when no token is stored; the literal "start" sends the screen down the start path
     * instead of the join path. Reading it before init throws, because it is lateinit.
     */
    private lateinit var jwt: String

    private val disposable = CompositeDisposable()
    /**
     * Builds the alert dialogs; the string is passed on as this screen's label.
     */
    private val service = ChallengeService("参加画面")

    val teamName = MutableLiveData<String>()
    val teamColorDrawable = MutableLiveData<Drawable>()
    val teamColorStateList = MutableLiveData<ColorStateList>()
    val iconUrl = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val duration = MutableLiveData<String>()
    val state = MutableLiveData<ChallengeJoinFragment.State>()
    val onFinish = MutableLiveData<Boolean>()
    val onJoined = MutableLiveData<Boolean>()
    val onStart = MutableLiveData<Boolean>()
    var isLoading = MutableLiveData<Boolean>()
    var alertMessage = MutableLiveData<Alert>()
    /**
     * Holds the parsed theme colour; the drawable and colour-state-list fields carry the same
     * value in other forms.
     */
    private val teamColor = MutableLiveData<Int>()

    init {
        // postValue is used so the defaults can be set from any thread; until a team loads, the
        // state is NotWelcome, so a click ends the screen.
        isLoading.postValue(false)
        state.postValue(ChallengeJoinFragment.State.NotWelcome)
    }

    /**
     * A non-empty error gives NotWelcome. With no error, an empty description gives Tutrial and
     * any other description gives Welcome. For example, errorMessage null and description ""
     * yields Tutrial.
     */
    private fun decideState(team: ChallengeTeam): ChallengeJoinFragment.State {
        return if (team.errorMessage.isNullOrEmpty()) {
            if (team.description.isEmpty())
                ChallengeJoinFragment.State.Tutrial
            else
                ChallengeJoinFragment.State.Welcome
        } else
            ChallengeJoinFragment.State.NotWelcome
    }

    /** チームIDからチームの詳細情報を取得し、表示を更新
     */
    private fun fetchTeamInfo(teamId: String, jwt: String) = repository.loadTeamInfo(DataCenter.getUserId().toString(), teamId, jwt)
        .doOnSubscribe { isLoading.postValue(true) }
        .doFinally { isLoading.postValue(false) }
        .subscribe(
            { team ->
                this@ChallengeJoinViewModel.teamId = team.id ?: ""
                // Each field is posted before the theme is requested, so the name is shown even if
                // the theme lookup fails.
                teamName.postValue(team.name)

                val nextState = decideState(team)
                state.postValue(nextState)
                updateLabels(
                    nextState,
                    team.description,
                    team.errorMessage ?: "",
                    team.daysAge ?: 0
                )
                // fetchTheme adds theme details to this same team object and then saves it, so the
                // team is stored only after the theme lookup succeeds.
                fetchTheme(team)
            },
            { e ->
                alertMessage.postValue(service.alertDialogDefault(e))
            }
        )
        .let { disposable.add(it) }

    /**
     * テーマIDから該当するチームテーマ情報を取得して画面に反映するための変数を更新します
     * カラー、アイコン、オプション画像を更新し、チーム情報を保存します
     */
    private fun fetchTheme(team: ChallengeTeam) = repository.getTheme(team.themeId ?: "")
        .subscribe(
            { theme ->
                iconUrl.postValue(theme.imageUrl)
                // If the theme colour string cannot be parsed, the error is logged and the fixed
                // fallback colour is used instead.
                val color = try {
                    Color.parseColor(theme.teamColor)
                } catch (e: Exception) {
                    Timber.e(e)
                    Color.parseColor("#B5B7B7")
                }
                teamColor.postValue(color)
                teamColorDrawable.postValue(ColorDrawable(color))
                teamColorStateList.postValue(ColorStateList.valueOf(color))
                // These fields are set on the team object before it is saved. optionImageUrl takes
                // the option with the smallest sort value and stays null when there are no
                // options.
                team.iconImageUrl = theme.imageUrl
                team.color = theme.teamColor
                team.themeName = theme.name
                team.optionImageUrl = theme.options?.minByOrNull { it.sort }?.backgroundImageUrl

                saveTeamInfo(team)
            },
            { e ->
                Timber.e(e)
            }
        )
        .let { disposable.add(it) }

    /** チームに参加する
     */
    private fun joinToTeam(jwt: String) = repository.joinTeam(DataCenter.getUserId().toString(), "", jwt)
        .doOnSubscribe { isLoading.postValue(true) }
        .doFinally { isLoading.postValue(false) }
        .subscribe(
            {
                // Saves the feature flag before onJoined is posted.
                postProcessingStartOrJoin()
                onJoined.postValue(true)
            },
            { e ->
                val errorCode = when (e.message?.contains("定員オーバー", true) == true) {
                    true -> "招待無効"
                    else -> ""
                }
                alertMessage.postValue(service.alertDialogUseExceptionMessage(e, errorCode))
            }
        )
        .let { disposable.add(it) }

    /**
     * The start path and the join path share this method, which stores an enabled feature record
     * for the current user.
     */
    private fun postProcessingStartOrJoin() {
        // Join/Start成功時に機能フラグを保存します。
        featureRepository.saveFeature(
            TelletiaFeatureEntity(
                DataCenter.getUserId().toString(),
                true
            )
        )
    }

    /**
     * チーム情報を保存
     */
    private fun saveTeamInfo(team: ChallengeTeam) = repository.saveTeamInfo(team)
        .subscribe(
            { Timber.i("Success to save team info.") },
            { e -> Timber.e(e) }
        )
        .let { disposable.add(it) }

    // Start専用のFeature解放を行うメソッド
    private fun startChallengeFeature() = repository.start(DataCenter.getUserId().toString())
        .subscribe(
            { response ->
                teamId = response.id
                // Runs in the same order as on the join path: the flag is saved before the screen
                // hears onStart.
                postProcessingStartOrJoin()
                onStart.postValue(true)
            },
            { e ->
                alertMessage.postValue(service.alertDialogDefault(e))
            }
        )
        .let { disposable.add(it) }

    /**
     * Called only from fetchTeamInfo with the state that decideState chose. Tutrial gets the
     * welcome title with an empty body.
     */
    private fun updateLabels(
        state: ChallengeJoinFragment.State,
        teamDescription: String,
        errorMessage: String,
        daysAge: Int
    ) {
        val title: String
        val body: String
        if (state == ChallengeJoinFragment.State.NotWelcome) {
            title = "招待が無効になりました"
            body = errorMessage
        } else {
            title = "ようこそ"
            body =
                if (state == ChallengeJoinFragment.State.Welcome)
                    teamDescription
                else
                    ""
        }

        this.title.postValue(title)
        this.description.postValue(body)
        // On the start path, no duration line is posted.
        if (jwt != "start") {
            duration.postValue("このチームのメンバーは${daysAge}日間継続しています")
        }
    }

    fun init(teamId: String) {
        this.teamId = teamId

        // blockingGet runs on the caller's thread, so this repository call must finish before
        // fetchTeamInfo starts.
        jwt = (repository.getJwt(DataCenter.getUserId().toString()).blockingGet()
            as UserJwtEntity).jwt ?: ""

        fetchTeamInfo(teamId, jwt)
    }

    /**
     * The stored JWT is deleted on a new thread; disposable.clear() and super.onCleared() run only
     * once that deletion completes.
     */
    override fun onCleared() {
        // 画面破棄時に保存したjwtを削除
        Completable.create { emitter ->
            repository.deleteJwt(DataCenter.getUserId().toString())
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.newThread())
            .subscribe(
                {
                    disposable.clear()
                    super.onCleared()
                },
                { e ->
                    Timber.e(e)
                }
            )
            .let { disposable.add(it) }
    }

    fun onclick() {
        // Checked first, so a NotWelcome screen always just ends, whatever the token is.
        if (state.value == ChallengeJoinFragment.State.NotWelcome) {
            onFinish.postValue(true)
            return
        }

        // The start request is not checked against isLoading.
        if (jwt == "start") {
            startChallengeFeature()
            return
        }

        // 処理中なのにもう一回進まれると二重起動になるので
        if (isLoading.value == true)
            // Skips joinToTeam while a request has marked loading.
            return

        joinToTeam(jwt)
    }
}
