/*
 * Publishes an ad-visibility flag for the level top screen. Each emission of the init-resume
 * LiveData is passed to isShowAds together with the remote config and debug menu repositories, and
 * the result is posted to showAd. The source is observed only while showAd has active observers,
 * so no value is computed before someone observes it.
 */
package com.telletia.android.ui.activity.login.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.infra.api.response.InitResume
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds

class LevelTopActivityViewModel(
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository
) : ViewModel() {

    private val _showAd = MediatorLiveData<Boolean>()
    val showAd: LiveData<Boolean> = _showAd

    init {
        _showAd.addSource(
            initResumeRepository.initResumeAsLiveData
        ) { initResume ->
            val isShowAd = isShowAds(
                initResume,
                remoteConfigRepository,
                debugMenuValuesRepository
            )
            // postValue can be called from any thread; when several posts arrive before the main
            // thread handles them, only the most recent value is delivered.
            _showAd.postValue(isShowAd)
        }
    }
}
