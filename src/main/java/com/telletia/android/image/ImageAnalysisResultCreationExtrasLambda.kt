package com.telletia.android.image

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] to the `viewModels` delegate, falling back to the
 * activity's default extras when no producer is given or it yields none.
 *
 * @param extrasProducer optional producer of the [CreationExtras]
 * @param activity the owned [ComponentActivity]
 */
class ImageAnalysisResultCreationExtrasLambda(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    /**
     * The producer runs on every invocation and its result is not cached. A null from it also
     * selects the activity defaults.
     */
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
