/*
 * Store-name text callback that passes each new store name straight to the fragment's view model.
 */
package com.telletia.android.presentation.feature.mymenu

class StoreNameCallback(
    private val fragment: ManualCreateMyMenuFragment
) : (String) -> Unit {
    override fun invoke(storeName: String) {
        fragment.viewModel.onUpdatedStoreName(storeName)
    }
}
