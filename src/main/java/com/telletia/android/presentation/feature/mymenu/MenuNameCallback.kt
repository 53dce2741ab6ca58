/*
 * Menu-name text callback that passes each new name straight to the fragment's view model.
 */
package com.telletia.android.presentation.feature.mymenu

class MenuNameCallback(
    private val fragment: ManualCreateMyMenuFragment
): (String) -> Unit {
    override fun invoke(menuName: String) {
        fragment.viewModel.onUpdatedMenuName(menuName)
    }
}
