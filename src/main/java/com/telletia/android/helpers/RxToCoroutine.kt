/*
 * Suspending adapters that await an RxJava Single's value or a Completable's completion in the
 * given scope's coroutine context. Any Rx error is rethrown.
 */
package com.telletia.android.helpers

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

suspend fun <T> Single<T>.toDeferred(scope: CoroutineScope) = withContext(scope.coroutineContext) { await() }
suspend fun Completable.toDeferred(scope: CoroutineScope) = withContext(scope.coroutineContext) { await() }
