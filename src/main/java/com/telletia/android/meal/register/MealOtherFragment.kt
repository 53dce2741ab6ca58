/*
 * Shows the choices of the "Other" tab and acts on them. Tapping the create-self row opens the
 * editable meal detail for the parent's selected date and timing. Checking skipped-food starts a
 * skip that ends the activity. The skip passes through MealOtherViewModel in three steps:
 * onSkipMeal, then skipMeal, whose result arrives on onSkipped. Date and timing are read from the
 * activity-scoped MealRegisterViewModel at tap time, so they follow changes made on other tabs.
 */
package com.telletia.android.meal.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telletia.android.databinding.FragmentFoodOtherBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.util.food.FoodUtils
import javax.inject.Inject

/**
 * The "Other" tab of meal registration: mark the selected timing as "no meal", or enter a meal by
 * its nutrients when the server allows it.
 */
class MealOtherFragment : BaseDaggerFragment() {
    private var _binding: FragmentFoodOtherBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentFoodOtherBinding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var initResumeRepository: InitResumeRepository

    private val viewModel: MealOtherViewModel by viewModels { viewModelFactory }
    private val parentViewModel: MealRegisterViewModel by activityViewModels { viewModelFactory }

    /**
     * Throws if the parent has no selected date yet.
     */
    private val selectedDate: String get() = parentViewModel.selectedDate.value!!
    /**
     * Falls back to the timing of the parent's meal position when no timing has been chosen.
     */
    private val selectedMealTiming: String
        get() = parentViewModel.selectedMealTiming.value ?: FoodUtils.getType(parentViewModel.mealPosition)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as an observer lets it react to this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFoodOtherBinding.inflate(inflater, container, false)
        // The row shows only when the cached InitResume allows create-self; a null InitResume
        // hides it.
        binding.createSelfMenuContainer.visibility =
            if (initResumeRepository.getInitResume().showCreateSelf()) View.VISIBLE else View.GONE
        binding.createSelfMenuContainer.setOnClickListener {
            findNavController().navigate(
                MealRegisterMainFragmentDirections.actionToEditableMealMenuDetailFragment(
                    null, selectedDate, selectedMealTiming, false
                )
            )
        }
        binding.skippedFood.setOnClickListener {
            // Unchecking does nothing; only a check requests a skip.
            if (binding.skippedFood.isChecked) viewModel.onSkipMeal(selectedMealTiming)
        }
        viewModel.onSkipMeal.observe(viewLifecycleOwner) {
            viewModel.skipMeal(selectedDate, selectedMealTiming)
        }
        viewModel.onSkipped.observe(viewLifecycleOwner) {
            // The skip result is shown as an alert, and then the activity closes.
            UiHelper(requireContext()).alert(it)
            // The meal tab and the register screen reload the day, as after any registration.
            PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealTop", true)
            PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealRegister", true)
            requireActivity().finish()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
