/*
 * Passes each edited sodium string to the view model's sodium update.
 */
package com.telletia.android.meal.register

class SodiumValueChangeHandler(private val fragment: EditableMealMenuDetailFragment): (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel.onUpdateSodiumValue(it)
    }
}
