/*
 * Loads the picked user's image and name for display and, on request, sends a ban call against
 * that user in the given team along with the current reason text. Both calls switch isLoading on
 * while they run and route every failure into alertMessage. init must run before onReportClick,
 * because teamId and pickedUserId are lateinit and reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.telletia.android.challenge.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.domain.model.Alert
import com.telletia.android.util.DataCenter

import io.reactivex.disposables.CompositeDisposable

class ReportViewModel(private val repository: ChallengeRepository) : ViewModel() {

    private lateinit var teamId: String

    private lateinit var pickedUserId: String

    private val disposable = CompositeDisposable()
    val profileImageUrl = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val reason = MutableLiveData<String>()

    val onReportClicked = MutableLiveData<Boolean>()

    val alertMessage = MutableLiveData<Alert>()
    private val service = ChallengeService("通報画面")

    val isLoading = MutableLiveData<Boolean>()

    init {
        // The reason starts as an empty string so the bound input has a value, though ban still
        // falls back to "" on null.
        reason.postValue("")
    }

    /**
     * doFinally runs after either success or error, so isLoading always returns to false.
     */
    private fun userInfo(teamId: String, userId: String) = disposable.add(
        repository.userInfo(teamId, userId)
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                profileImageUrl.postValue(it.imageUrl)
                name.postValue(it.name)
            }, {
                alertMessage.postValue(service.alertDialogDefault(it))
            })
    )

    /**
     * The reporter is the current user from DataCenter, turned into a string, and the reason is
     * read at click time, not at init.
     */
    private fun ban(teamId: String, banUserId: String) = disposable.add(
        repository.banTeam(
            "${DataCenter.getUserId()}",
            teamId,
            banUserId,
            reason.value ?: ""
        )
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                alertMessage.postValue(service.alertDialog("通報しました"))
                // Set only on success, after the confirmation alert has been posted.
                onReportClicked.postValue(true)
            }, {
                alertMessage.postValue(service.alertDialogDefault(it))
            })
    )

    fun init(teamId: String, pickedUserId: String) {
        this.teamId = teamId
        this.pickedUserId = pickedUserId

        userInfo(teamId, pickedUserId)
    }

    fun onReportClick() = ban(teamId, pickedUserId)
}
