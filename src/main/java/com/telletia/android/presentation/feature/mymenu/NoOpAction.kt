package com.telletia.android.presentation.feature.mymenu

/**
 * 何もしない [barcodeRouter.openScanner] の第三引数用
 */
internal object NoOpAction : () -> Unit {
    /**
     * Empty body: openScanner's third argument needs a callback, none wanted.
     */
    override fun invoke() {
        // no-op
    }
}
