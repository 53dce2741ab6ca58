/*
 * Keeps the current InitResume in one MutableLiveData that callers read or observe, and on each
 * set forwards its appMenuInfo to AppMenuInfoRepository. Writes go through LiveData.setValue,
 * which must run on the main thread.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telletia.android.infra.api.response.InitResume

class InitResumeRepositoryImpl(
    private val appMenuInfoRepository: AppMenuInfoRepository
) : InitResumeRepository {
    private val _initResume = MutableLiveData<InitResume>()
    private val initResume = _initResume as LiveData<InitResume>

    /**
     * Replaces the value with a copy whose prBanners is empty and whose other fields are
     * unchanged; when nothing is held, the value stays null.
     */
    override fun clearPrBanners() {
        _initResume.value = _initResume.value?.copy(
            prBanners = emptyList()
        )
    }

    override val initResumeAsLiveData: LiveData<InitResume>
        get() = initResume

    override fun getInitResume(): InitResume? = initResume.value

    override fun setInitResume(initResume: InitResume) {
        _initResume.value = initResume
        appMenuInfoRepository.setAppMenuInfo(initResume.appMenuInfo)
    }
}
