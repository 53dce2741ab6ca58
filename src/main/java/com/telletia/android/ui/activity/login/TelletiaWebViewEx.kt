/*
 * Refreshes the stored initResume for the current user by fetching it from telletiaRepository on
 * the IO dispatcher and passing it to initResumeRepository on the main dispatcher, all within the
 * caller's scope.
 */
package com.telletia.android.ui.activity.login

import com.telletia.android.infra.repository.AppMenuInfoRepository
import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.util.DataCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TelletiaWebViewEx(
    private val telletiaRepository: TelletiaRepository,
    val initResumeRepository: InitResumeRepository,
    private val appMenuInfoRepository: AppMenuInfoRepository,
    private val scope: CoroutineScope
) {
    // initResumeをIOで再取得し、メインスレッドで保存する（取得失敗時は何もしない）
    fun reloadInitResume() {
        scope.launch(Dispatchers.IO) {
            val initResume = try {
                telletiaRepository.initResume(DataCenter.userId.toString())
            } catch (e: Throwable) {
                return@launch
            }

            // This is a child of the IO coroutine, so cancelling scope also drops a pending save.
            launch(Dispatchers.Main) {
                initResumeRepository.setInitResume(initResume)
            }
        }
    }
}
