/*
 * Declares a holder for the latest InitResume, which can be read once through getInitResume or
 * observed through LiveData, and whose PR banners can be emptied.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import com.telletia.android.infra.api.response.InitResume

interface InitResumeRepository {
    /**
     * 保持しているInitResumeのPRバナー情報を空にします。
     */
    fun clearPrBanners()

    fun getInitResume(): InitResume?

    val initResumeAsLiveData: LiveData<InitResume>

    fun setInitResume(initResume: InitResume)
}
