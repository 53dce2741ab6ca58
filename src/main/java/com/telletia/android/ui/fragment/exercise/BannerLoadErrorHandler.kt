/*
 * Forwards a banner load failure's URL and status code to the exercise fragment's view model.
 */
package com.telletia.android.ui.fragment.exercise

internal class BannerLoadErrorHandler(private val fragment: ExerciseFragment) : (String, String) -> Unit {
    override fun invoke(url: String, statusCode: String) {
        fragment.viewModel.onrBannerLoadError(url, statusCode)
    }
}
