package com.telletia.android.image

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] to the `viewModels` delegate.
 */
class ImageAnalysisResultViewModelStoreLambda(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    /**
     * @return the owned [activity]'s [viewModelStore][ComponentActivity.getViewModelStore].
     */
    override operator fun invoke(): ViewModelStore {
        // Read on every call rather than stored, so nothing is fetched from the activity when the
        // lambda is built.
        return activity.viewModelStore
    }
}
