/*
 * Exposes whether ads should be shown, recomputed each time the init-resume data changes.
 */
package com.telletia.android.presentation.feature.vital

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.presentation.feature.admanager.isShowAds

class VitalFragmentViewModel(
    private val initResumeRepository: InitResumeRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val debugMenuValuesRepository: DebugMenuValuesRepository) : ViewModel() {

    private val _showAd = MediatorLiveData<Boolean>()
    val showAd: LiveData<Boolean> = _showAd

    init {
        // The mediator observes this source only while showAd has active observers. Each emission
        // is combined with remote config and debug menu values.
        _showAd.addSource(initResumeRepository.initResumeAsLiveData) {
            // postValue accepts calls from any thread and delivers the value on the main thread.
            _showAd.postValue(isShowAds(it, remoteConfigRepository, debugMenuValuesRepository))
        }
    }
}
