/*
 * Runs one RxJava pass per generatePostParams call and keeps its subscription in a
 * CompositeDisposable, which dispose cancels.
 */
package com.telletia.android.presentation.feature.service

import com.telletia.android.infra.repository.ImageRepository
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The camera-roll upload the alarm runs: each new photo not yet sent is posted for analysis and
 * then recorded as sent.
 */
class AlarmReceiverExt(private val repository: ImageRepository) {

    private val disposable = CompositeDisposable()

    fun generatePostParams() {
        disposable.add(
            repository.targetImages
                .flattenAsObservable { it }
                .filter { !repository.existCameraRollAnalysisData(it.dateTaken) }
                .concatMapCompletable { param ->
                    repository.postCameraRollAnalysis(param)
                        .andThen(repository.insertCameraRollAnalysisData(param))
                }
                .subscribe({ Timber.i("Camera roll images were posted.") }, { Timber.e(it) })
        )
    }

    fun dispose() {
        // clear() cancels running passes but leaves the container usable for the next pass.
        disposable.clear()
    }
}
