/*
 * Passes each edited salt string to the view model's salt update.
 */
package com.telletia.android.meal.register

class SaltValueChangeHandler(private val fragment: EditableMealMenuDetailFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel.onUpdateSaltValue(it)
    }
}
