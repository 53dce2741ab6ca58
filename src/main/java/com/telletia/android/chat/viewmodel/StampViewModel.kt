/*
 * Loads the stamp list once the observed lifecycle reaches ON_CREATE, and exposes the stamps,
 * alerts and a loading flag to the screen as LiveData. The fetch runs as an Rx subscription kept
 * in a CompositeDisposable, which onCleared clears.
 */
package com.telletia.android.chat.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.telletia.android.challenge.data.repository.ChallengeRepository
import com.telletia.android.challenge.service.ChallengeService
import com.telletia.android.chat.data.api.Stamp
import com.telletia.android.domain.model.Alert
import com.telletia.android.util.DataCenter

import io.reactivex.disposables.CompositeDisposable

/**
 * スタンプリストを取得するビューモデルです。
 *
 */
class StampViewModel(private val repository: ChallengeRepository) : ViewModel(), LifecycleObserver {
    val challengeStamps = MutableLiveData<List<Stamp>>()
    var alertMessage = MutableLiveData<Alert>()
        private set
    var isLoading = MutableLiveData<Boolean>()
        private set

    private val disposable = CompositeDisposable()
    private val service = ChallengeService("スタンプ選択画面")

    /**
     * 初期化処理を行います。
     * スタンプ一覧を取得しておきます。
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // This runs only if the ViewModel has been added as an observer of a lifecycle.
        fetchStamps()
    }

    /**
     * スタンプ一覧を取得します。
     */
    private fun fetchStamps() = disposable.add(
        repository.stamps(DataCenter.getUserId().toString())
            .doOnSubscribe { isLoading.postValue(true) }
            .doFinally { isLoading.postValue(false) }
            .subscribe({
                // An empty list raises an alert and returns before challengeStamps is set, so it
                // keeps its last value.
                if (it.stamps.isEmpty()) {
                    alertMessage.postValue(service.alertDialog("スタンプがありません"))
                    return@subscribe
                }
                challengeStamps.postValue(it.stamps)
            }) {
                // Any stream error becomes the default alert built from the throwable.
                alertMessage.postValue(service.alertDialogDefault(it))
            }
    )

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
