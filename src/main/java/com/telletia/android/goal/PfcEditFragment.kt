/*
 * Lets the user set protein, fat and carbohydrate percentages with three pickers and hands the
 * chosen balance to the shared goal view model. Navigation arguments arrive as JSON strings,
 * parsed with ApiClient.jsonConverter into current grams, current balance, allowed range and, on
 * reset, preset values. Each picker change rewrites the sum label and animates that nutrient's
 * gram label toward a value from PfcEditViewModel. The register button fires the view model's
 * onUpdate event, whose observer checks the sum label and the range before saving and popping
 * back.
 */
package com.telletia.android.goal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.databinding.PfcEditFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.NutritionData
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.helpers.android.nutritionCountUpNumberTextWithUnit
import com.telletia.android.infra.api.response.PfcBalance
import com.telletia.android.infra.api.response.PfcPercentageRange
import com.telletia.android.presentation.feature.util.UiHelper
import java.math.BigDecimal
import javax.inject.Inject

class PfcEditFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: PfcEditViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so the balance written by updatePfc is still readable by the screen this
     * fragment returns to.
     */
    private val parentViewModel: GoalViewModel by activityViewModels { viewModelFactory }
    private var _binding: PfcEditFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only touch it while a view
     * exists.
     */
    private val binding get() = _binding!!
    private val args: PfcEditFragmentArgs by navArgs()
    /**
     * These three are assigned only in onViewCreated; the observers and listeners that read them
     * can only fire after that, since the buttons are wired there.
     */
    private lateinit var pfcRange: PfcPercentageRange
    private lateinit var pfcBalance: PfcBalance
    private lateinit var pfcGram: NutritionData

    private fun initPfcBalance(pfcBalance: PfcBalance) {
        binding.proteinRatePicker.apply {
            // Percentages are shown as whole numbers, so any fractional part of the stored value
            // is dropped here.
            value = pfcBalance.protein.toInt()
        }
        binding.fatRatePicker.apply {
            value = pfcBalance.fat.toInt()
        }
        binding.carbohydrateRatePicker.apply {
            value = pfcBalance.carbohydrate.toInt()
        }
    }

    private fun initPfcGram(pfcGram: NutritionData) {
        // Appends the unit to each gram string as is; a null gram value would print as "null"
        // followed by the unit.
        binding.pfcProteinGram.text = pfcGram.protein + NutritionInfo.Protein.unit
        binding.pfcFatGram.text = pfcGram.fat + NutritionInfo.Fat.unit
        binding.pfcCarbohydrateGram.text = pfcGram.carbohydrate + NutritionInfo.Carbohydrate.unit
    }

    private fun setupObserver() {
        viewModel.alert.observe(viewLifecycleOwner, { alert ->
            alert?.let {
                UiHelper(requireActivity()).alert(alert)
            }
        })
        viewModel.onReset.observe(viewLifecycleOwner, {
            // Events may be cleared to null; a null value is ignored rather than treated as a
            // reset.
            it ?: return@observe
            // Setting the pickers below does not recompute the sum label, so it is written here
            // directly.
            binding.pfcRateSumValue.text = "100%"
            val converter = ApiClient.jsonConverter
            // Reset restores the preset arguments, not the values this screen opened with; a parse
            // failure throws at the !! below.
            val initPfcBalance = converter.adapter(PfcBalance::class.java).fromJson(args.presetPfcBalance)
            initPfcBalance(initPfcBalance!!)
            val initPfcGram = converter.adapter(NutritionData::class.java).fromJson(args.presetNutritionData)
            initPfcGram(initPfcGram!!)
        })
        viewModel.onUpdate.observe(viewLifecycleOwner, {
            it ?: return@observe
            // The sum is read back from the label, so updateSumPercentage must keep it in step
            // with the pickers for this check to mean anything.
            if (!viewModel.isEqualTo100(binding.pfcRateSumValue.text.toString())) return@observe
            parentViewModel.currentPfcBalance.value?.let { currentPfcBalance ->
                val updateTemp = currentPfcBalance.copy(
                    binding.proteinRatePicker.value.toString(),
                    binding.fatRatePicker.value.toString(),
                    binding.carbohydrateRatePicker.value.toString()
                )
                // 基準値範囲外のPFCバランスではない場合
                if (!updateTemp.isOutOfRange(pfcRange)) {
                    updatePfc(updateTemp)
                } else {
                    // 範囲外である旨のダイアログを表示
                    UiHelper(requireActivity()).alertYesNoWithTitle(
                        Alert(
                            Alert.Type.AlertDialog,
                            null,
                            "",
                            getString(R.string.pfc_out_of_range_header) +
                                    getString(R.string.pfc_out_of_range_message_first_line) +
                                    "P ${pfcRange.protein.from}% ~ ${pfcRange.protein.to}%" +
                                    "\nF ${pfcRange.fat.from}% ~ ${pfcRange.fat.to}%" +
                                    "\nC ${pfcRange.carbohydrate.from}% ~ ${pfcRange.carbohydrate.to}%",
                            getString(R.string.pfc_out_of_range_title)
                        ),
                        DialogInterface.OnClickListener { _, _ ->
                            updatePfc(updateTemp)
                        }
                    )
                }
            }
        })

    }

    /**
     * Pushes the balance to the parent model before leaving, so the previous screen sees it once
     * this fragment is popped.
     */
    internal fun updatePfc(pfcBalance: PfcBalance) {
        parentViewModel.updatePfcRate(pfcBalance)
        findNavController().popBackStack()
    }


    private fun updateSumPercentage(sum: Int) {
        // For example pickers at 30, 20 and 50 give "100%"; moving protein to 25 gives "95%".
        binding.pfcRateSumValue.text = sum.toString() + "%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation and tied to this fragment's lifecycle, so back presses only pop
        // the stack while this fragment is alive.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PfcEditFragmentBinding.inflate(inflater, container, false)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on each new view.
        setupObserver()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.pfc_balance_setting)
        }

        val converter = ApiClient.jsonConverter
        pfcGram = converter.adapter(NutritionData::class.java).fromJson(args.nutritionData)!!
        initPfcGram(pfcGram)

        pfcBalance = converter.adapter(PfcBalance::class.java).fromJson(args.pfcBalance)!!
        initPfcBalance(pfcBalance)

        pfcRange = converter.adapter(PfcPercentageRange::class.java).fromJson(args.pfcPercentageRange)!!
        // A missing protein gram value counts as "0" for the calorie basis below.
        val protein = pfcGram.protein ?: "0"
        // Computed once from the opening grams and balance; every picker listener below uses this
        // same figure as its basis.
        val calorieByProtein: BigDecimal = viewModel.getCalorieByProtein(protein, pfcBalance.protein)

        binding.proteinRatePicker.setOnValueChangedListener { _, _, newVal ->
            updateSumPercentage(binding.fatRatePicker.value + newVal + binding.carbohydrateRatePicker.value)
            binding.pfcProteinGram.nutritionCountUpNumberTextWithUnit(
                BigDecimal(pfcGram.protein ?: "0"),
                viewModel.getEndValue(calorieByProtein, newVal, NutritionInfo.Protein),
                1,
                "g",
                600L
            )
        }
        binding.fatRatePicker.setOnValueChangedListener { _, _, newVal ->
            updateSumPercentage(binding.proteinRatePicker.value + newVal + binding.carbohydrateRatePicker.value)
            binding.pfcFatGram.nutritionCountUpNumberTextWithUnit(
                BigDecimal(pfcGram.fat ?: "0"),
                viewModel.getEndValue(calorieByProtein, newVal, NutritionInfo.Fat),
                1,
                "g",
                600L
            )
        }
        binding.carbohydrateRatePicker.setOnValueChangedListener { _, _, newVal ->
            updateSumPercentage(binding.proteinRatePicker.value + binding.fatRatePicker.value + newVal)
            binding.pfcCarbohydrateGram.nutritionCountUpNumberTextWithUnit(
                BigDecimal(pfcGram.carbohydrate ?: "0"),
                viewModel.getEndValue(calorieByProtein, newVal, NutritionInfo.Carbohydrate),
                1,
                "g",
                600L
            )
        }

        binding.pfcReset.setOnClickListener {
            // Goes through the view model so the onReset observer does the work.
            viewModel.onReset()
        }
        binding.pfcRegister.setOnClickListener {
            viewModel.onUpdate()
        }
    }

    companion object
}
