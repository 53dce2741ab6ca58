/*
 * Holds the app menu info in LiveData for observers and loads it from OtherApiService on a
 * background coroutine context. getAppMenuInfo never returns null, since an empty default stands
 * in until a value arrives. set writes on the calling thread, while fetch posts from the
 * background.
 */
package com.telletia.android.data.repository

import androidx.lifecycle.MutableLiveData

import com.telletia.android.infra.api.OtherApiService
import com.telletia.android.infra.api.response.AppMenuInfo
import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.util.DataCenter

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppMenuInfoRepositoryImpl(
    private val otherApiService: OtherApiService,
    private val ioCoroutineContext: CoroutineContext
) : AppMenuInfoRepository {

    private val _appMenuInfo = MutableLiveData<AppMenuInfo>()

    /**
     * A getter, so each access builds a fresh default instance.
     */
    private val initialAppMenuInfo : AppMenuInfo
        get() = AppMenuInfo(0, null, null, null, null, null, null, "", null, null)

    override fun getAppMenuInfoLiveData(): MutableLiveData<AppMenuInfo> = _appMenuInfo

    override fun getAppMenuInfo() : AppMenuInfo = _appMenuInfo.value ?: initialAppMenuInfo

    override fun setAppMenuInfo(appMenuInfo: AppMenuInfo?) {
        _appMenuInfo.value = appMenuInfo ?: initialAppMenuInfo
    }

    override fun fetchAppMenuInfo() {
        CoroutineScope(ioCoroutineContext).launch {
            try {
                val appMenuInfo = otherApiService.appMenuInfo("${DataCenter.getUserId()}")
                // postValue is used because this runs off the main thread, and observers receive
                // the value later on the main thread.
                _appMenuInfo.postValue(appMenuInfo)
            } catch (e : Exception) {
                // Fetch failures are ignored; the current value stays
            }
        }
    }
}
