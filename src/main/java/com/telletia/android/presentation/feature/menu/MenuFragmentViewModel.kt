/*
 * Tells the menu screen whether to show ads, working it out again each time the init-resume
 * LiveData emits. isShowAds makes the decision from that value together with the remote config and
 * debug repositories. The mediator watches its source only while showAd has an active observer.
 */
package com.telletia.android.presentation.feature.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds

class MenuFragmentViewModel(
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository
) : ViewModel() {

    private val _showAd = MediatorLiveData<Boolean>()
    val showAd: LiveData<Boolean> = _showAd

    init {
        _showAd.addSource(initResumeRepository.initResumeAsLiveData) { initResume ->
            val showAds = isShowAds(initResume, remoteConfigRepository, debugMenuValuesRepository)
            // postValue sets the value on the main thread later; if several results arrive before
            // then, only the last one is delivered.
            _showAd.postValue(showAds)
        }
    }

}
