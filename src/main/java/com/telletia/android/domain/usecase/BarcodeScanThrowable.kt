package com.telletia.android.domain.usecase

/**
 * バーコードの読み取りが正常にできなかったときに発生するエラー
 */
class BarcodeScanThrowable(override val message: String?) : Throwable()
