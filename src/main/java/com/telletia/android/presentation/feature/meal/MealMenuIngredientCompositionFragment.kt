/*
 * Hosts the ingredient editing screen as Compose content in an injected fragment, backed by an
 * activity-scoped MealMenuIngredientViewModel. A gram change rebuilds the ingredient list and
 * pushes it to the view model. Saving fixes the edits and cancelling clears them, and both then
 * pop the back stack.
 */
package com.telletia.android.presentation.feature.meal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.roundOffIfNeedForGram
import com.telletia.android.presentation.feature.R
import com.telletia.android.router.MealRegisterRouter
import javax.inject.Inject

class MealMenuIngredientCompositionFragment : BaseDaggerFragment() {
    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity scope means the same instance outlives this fragment after popBackStack.
     */
    private val viewModel by activityViewModels<MealMenuIngredientViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on each view creation, before composition starts.
        viewModel.startGetIngredientListIfNeed()
        return ComposeView(requireContext())
            .apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        ComposeContent()
                    }
                }
            }
    }

    /**
     * The cast throws unless the host is an AppCompatActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.feature_ingredient_edit_title)
    }

    @Composable
    private fun ComposeContent() {
        // Callbacks read state.value when invoked, so they act on the latest emitted list.
        val state = viewModel.uiState.collectAsState()
        // Save and cancel update the view model before popping, so the shared view model already
        // holds the result when this screen leaves.
        Ingredients(
            editingData = state.value.showIngredientListData,
            onDataUpdate =  { showIngredient, gram ->
                // The ingredient is identified by its menu name and amount
                val targetIngredient = state.value.showIngredientListData!!
                    .mapIndexed { index, response -> index to response }
                    .firstOrNull { it.second.menuName == showIngredient.menuName && it.second.amount == showIngredient.amount }

                val changedList = state.value.showIngredientListData!!
                    .mapIndexed { index, response ->
                        if (targetIngredient?.first == index) {
                            // Both !! throw if the list is null, and only the first match changes.
                            // Example: editing the second A of [A 100, B 50, A 100] to 60 alters
                            // index 0 instead, since that entry matches first.
                            response.copy(
                                amount = roundOffIfNeedForGram(gram)
                            )
                        } else {
                            response
                        }
                    }

                viewModel.updateShowIngredientList(changedList)
            },
            onUpdateDataSave = {
                viewModel.fixEditingIngredientList()
                findNavController().popBackStack()
            },
            onPopUp = {
                viewModel.clearEditingData()
                findNavController().popBackStack()
            },
            onAddFoodStuff = {
                router.goToIngredientSearch(this)
            }
        )
    }
}
