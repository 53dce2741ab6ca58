/*
 * Declares synchronous get and set for AppMenuInfo, a LiveData for observing it, and a fetch call
 * that returns nothing.
 */
package com.telletia.android.infra.repository

import androidx.lifecycle.LiveData
import com.telletia.android.infra.api.response.AppMenuInfo

interface AppMenuInfoRepository {
    fun getAppMenuInfo(): AppMenuInfo
    fun setAppMenuInfo(appMenuInfo: AppMenuInfo?)
    fun getAppMenuInfoLiveData(): LiveData<AppMenuInfo>
    fun fetchAppMenuInfo()
}
