/*
 * On init, starts two independent requests: one for team info, which drives whether the viewed
 * user can be reported, and one for user info, which fills the profile fields. A failure in either
 * request only posts alertMessage. There is no loading flag here, and onReportClick sends no
 * request; it just signals the view through onReportClicked. Because fetchTeamInfo's callback
 * reads userId, init assigns both ids before subscribing.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import com.telletia.android.util.DataCenter

import io.reactivex.disposables.CompositeDisposable

class UserProfileViewModel(private val repository: ChallengeRepository) : ViewModel() {

    lateinit var teamId: String
    lateinit var userId: String

    private val disposable = CompositeDisposable()
    val profileImageUrl = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val sex = MutableLiveData<String>()
    val age = MutableLiveData<Int>()

    val reportable = MutableLiveData<Boolean>()

    val onReportClicked = MutableLiveData<Boolean>()

    val alertMessage = MutableLiveData<Alert>()
    private val service = ChallengeService("プロフィール画面")

    private fun fetchTeamInfo(teamId: String) = disposable.add(
        repository.teamInfo(teamId)
            .subscribe({
                // Only user-owned teams with other members can be reported, and never oneself
                reportable.postValue(it.isUserOwned && !it.isOnly && userId != "${DataCenter.getUserId()}")
            }, {
                alertMessage.postValue(service.alertDialogDefault(it))
            })
    )

    private fun userInfo(teamId: String, userId: String) = disposable.add(
        repository.userInfo(teamId, userId)
            .subscribe({
                // A null user result leaves every profile field at its previous value, which is
                // null if nothing was posted before.
                if (it == null) return@subscribe
                profileImageUrl.postValue(it.imageUrl)
                name.postValue(it.name)
                sex.postValue(it.sexString())
                age.postValue(it.ageGroup)
            }, {
                alertMessage.postValue(service.alertDialogDefault(it))
            })
    )

    fun init(teamId: String, userId: String) {
        this.teamId = teamId
        this.userId = userId

        // The two subscriptions run independently, so reportable and the profile fields can arrive
        // in either order.
        fetchTeamInfo(teamId)

        userInfo(teamId, userId)
    }

    fun onReportClick() {
        onReportClicked.postValue(true)
    }
}
