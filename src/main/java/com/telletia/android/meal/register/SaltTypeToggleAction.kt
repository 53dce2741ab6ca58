/*
 * Forwards a tap on the salt row's toggle to the view model's salt type switch.
 */
package com.telletia.android.meal.register

class SaltTypeToggleAction(private val fragment: EditableMealMenuDetailFragment): () -> Unit {
    override fun invoke() {
        fragment.viewModel.changeShowSaltType()
    }
}
