/*
 * Drives the team invite screen. init starts the invite request and the team lookup without
 * waiting for either. The team lookup then starts a theme lookup, and the theme result is copied
 * into the team and saved. Results reach the view through LiveData postValue, so the callbacks may
 * run off the main thread. The share message needs both the invite URL and the team name, so both
 * callbacks rebuild it under the same lock as each one arrives.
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
import com.telletia.android.challenge.view.InviteFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.util.DataCenter
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class InviteViewModel(private val repository: ChallengeRepository) : ViewModel() {

    /**
     * Holds every subscription made by the private request helpers below.
     */
    private val disposable = CompositeDisposable()
    private val service = ChallengeService("アイコン選択画面")

    val teamName = MutableLiveData<String>()
    val teamColorDrawable = MutableLiveData<Drawable>()
    val iconUrl = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val childDescription = MutableLiveData<String>()

    val teamColorStateList = MutableLiveData<ColorStateList>()
    val onShowHelp = MutableLiveData<Boolean>()
    val onShareClicked = MutableLiveData<SharedApp>()
    var alertMessage = MutableLiveData<Alert>()
        private set
    var shareMessage = ""
    /**
     * Stays false until inviteTeam succeeds, so a team name that arrives first leaves shareMessage
     * as its empty initial value.
     */
    private var invited = false
    private var inviteUrl: String? = null
    private var loadedTeamName: String? = null
    enum class SharedApp {
        Twitter,
        Line,
        Other
    }

    /**
     * A failed team lookup turns into an alert, and in that case no theme fetch or save follows.
     */
    private fun fetchTeamInfo(teamId: String) = disposable.add(
        repository.loadTeamInfo(DataCenter.getUserId().toString(), teamId, "")
            .subscribe(
                { team ->
                    teamName.postValue(team.name)
                    // This locks the same monitor as invite's callback and the @Synchronized
                    // updateShareMessage, so the name and URL are read together.
                    synchronized(this) {
                        loadedTeamName = team.name
                        updateShareMessage()
                    }
                    // The theme is fetched only after the team loads because it needs
                    // team.themeId; a null themeId is sent as an empty string.
                    fetchTheme(team)
                },
                { alertMessage.postValue(service.alertDialogDefault(it)) }
            )
    )

    private fun fetchTheme(team: ChallengeTeam) = disposable.add(
        repository.getTheme(team.themeId.orEmpty())
            .subscribe(
                { theme ->
                    iconUrl.postValue(theme.imageUrl)

                    // parseColor throws on a malformed or null string, and this falls back to a
                    // fixed color instead of failing the callback.
                    val color = try {
                        Color.parseColor(theme.teamColor)
                    } catch (e: Exception) {
                        Timber.e(e)
                        Color.parseColor("#00A878")
                    }
                    teamColorDrawable.postValue(ColorDrawable(color))
                    teamColorStateList.postValue(ColorStateList.valueOf(color))

                    // The team is updated in place so the saved record carries the theme;
                    // team.color keeps the raw string even when parsing fell back.
                    team.iconImageUrl = theme.imageUrl
                    team.color = theme.teamColor
                    team.themeName = theme.name
                    // background of the option with the lowest sort order
                    team.optionImageUrl = theme.options?.minByOrNull { it.sort }?.backgroundImageUrl
                    saveTeamInfo(team)
                },
                { Timber.e(it) }
            )
    )

    private fun invite(teamId: String) = disposable.add(
        repository.inviteTeam(DataCenter.getUserId().toString(), teamId)
            .subscribe(
                { response ->
                    // init starts this request and fetchTeamInfo together, so the message is built
                    // here and built again when the team name arrives later.
                    synchronized(this) {
                        inviteUrl = response.inviteUrl
                        invited = true
                        updateShareMessage()
                    }
                },
                { alertMessage.postValue(service.alertDialogDefault(it)) }
            )
    )

    @Synchronized
    private fun updateShareMessage() {
        // This runs again whenever either the URL or the name changes, so whichever response
        // arrives last yields the final text.
        if (!invited) return
        shareMessage = "カロミルにチームで取り組む\n「$loadedTeamName」チームに参加して一緒にチャレンジしましょう!\n$inviteUrl\n#カロミルチーム"
    }

    private fun saveTeamInfo(team: ChallengeTeam) = disposable.add(
        repository.saveTeamInfo(team).subscribe(
            { Timber.i("Success to save team info.") },
            { Timber.e(it) }
        )
    )

    /**
     * The when has one branch for each of the two From values, so every origin gets its own
     * heading.
     */
    fun init(from: InviteFragment.From, teamId: String) {
        invite(teamId)
        fetchTeamInfo(teamId)
        description.postValue(
            when (from) {
                InviteFragment.From.CREATED -> "チームが作成されました！"
                InviteFragment.From.CHAT_ROOM -> "チームへ招待"
            }
        )
        childDescription.postValue("お知り合いをチームへ招待しましょう！")
    }

    fun onShowHelp() {
        // Posts true on every call, and nothing here resets it.
        onShowHelp.postValue(true)
    }

    /**
     * This only posts the chosen app for an observer to act on.
     */
    fun onclick(target: SharedApp) {
        onShareClicked.postValue(target)
    }
}
