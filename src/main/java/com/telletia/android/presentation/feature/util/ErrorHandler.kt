/*
 * Shows errors on the main thread without repeating one that is still pending. handle converts a
 * throwable into an Error; if no equal Error sits in the queue, it queues the Error and posts it
 * to the main looper. Once the Error runs, its queue entry is removed 200 ms later.
 */
package com.telletia.android.presentation.feature.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import com.telletia.android.infra.repository.TelletiaRepository
import com.telletia.android.presentation.feature.barcode.LegacyFeature
import com.telletia.android.presentation.feature.service.AlarmReceiver
import com.telletia.android.presentation.feature.ui.Error

import java.util.LinkedList

class ErrorHandler(
    private val firebaseEvent: FirebaseEvent,
    private val telletiaRepository: TelletiaRepository,
    private val alarmReceiver: AlarmReceiver,
    private val legacyFeature: LegacyFeature
) {
    private val queue: LinkedList<ErrorRunnable> = LinkedList()
    private val handler: Handler = Handler(Looper.getMainLooper())

    fun handle(
        context: Context,
        view: View,
        throwable: Throwable,
        errorCode: String,
        anchorView: View? = null
    ) {
        // Conversion runs on every call, even when the result is then dropped as a duplicate.
        val errorRunnable = ErrorRunnable(
            Error.convert(
                context,
                view,
                throwable,
                legacyFeature,
                firebaseEvent,
                telletiaRepository,
                alarmReceiver,
                errorCode
            )
        )
        // 同じエラーがキューに残っている間は重複して処理しない
        if (!queue.any { it.error == errorRunnable.error }) {
            queue.add(errorRunnable)
            handler.post(errorRunnable)
        }
    }

    inner class ErrorRunnable(val error: Error) : Runnable {
        override fun run() {
            error.handle()
            // Delaying the removal keeps equal errors that arrive within 200 ms of handling
            // suppressed.
            handler.postDelayed({ queue.remove(this) }, 200)
        }
    }
}
