/*
 * Runs the goal-editing screen: target weight, body fat rate, goal date, goal type (Auto, Pfc or
 * Custom), seven nutrient targets, the PFC percentage labels and a web-view advertisement card.
 * onCreate asks the activity-scoped GoalViewModel to load the setting, and user edits flow into
 * the view model through text watchers and click listeners. Observers write view-model values back
 * to the views, and for text fields they only write when the text differs. One-shot LiveData
 * events are reset through the view model's reset, consume or clear calls once handled. The
 * register menu item builds a Goal and a NutritionData from the current field text and passes both
 * to the view model.
 */
package com.telletia.android.goal

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telletia.android.R
import com.telletia.android.ad.AdvertisementPrJsInterface
import com.telletia.android.api.ApiClient
import com.telletia.android.component.DecimalDigitLimitFilter
import com.telletia.android.databinding.GoalFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.GoalType
import com.telletia.android.domain.model.NutritionData
import com.telletia.android.infra.api.response.Goal
import com.telletia.android.infra.api.response.PfcBalance
import com.telletia.android.infra.api.response.PfcPercentageRange
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.WebViewOpenHandlerRouter
import com.telletia.android.ui.delayedNumericWatcher
import com.telletia.android.ui.simpleTextWatcher
import com.telletia.android.ui.activity.login.MainViewModel
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.toDate
import com.telletia.android.web.setting
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker

import javax.inject.Inject

import unnamed.handleWebViewOpen

/**
 * Both view models come from activityViewModels, so they are scoped to the host activity, and
 * their state outlives this fragment's view, for example while the PFC edit screen is on top.
 */
class GoalFragment : BaseDaggerFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter further down throws
     * outside that window.
     */
    private var _binding: GoalFragmentBinding? = null

    /**
     * The factory lambda runs on first access, which happens in onCreate, so viewModelFactory must
     * already be injected by then.
     */
    private val viewModel: GoalViewModel by activityViewModels { viewModelFactory }
    private val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webViewOpenHandlerRouter: WebViewOpenHandlerRouter

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * The fromRecommendedSetGoal flag is passed to the view model as the string "1" or "0", both
     * in onCreate and in onResume.
     */
    val navArgs: GoalFragmentArgs by navArgs()

    /**
     * Hides the main toolbar and the bottom navigation, then installs the nutrient detail toolbar
     * as the support action bar with an up arrow and this screen's title. These are activity-level
     * changes, and nothing in this class restores them.
     */
    private fun arrangeApplicationBars() {
        val activity = requireActivity()
        activity.findViewById<Toolbar>(R.id.main_toolbar).visibility = View.GONE
        activity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar).also {
            it.visibility = View.VISIBLE
            val appCompatActivity = (activity as AppCompatActivity)
            appCompatActivity.setSupportActionBar(it)
            appCompatActivity.supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                title = getString(R.string.title_fragment_goal)
            }
        }
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility =
            GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The initial load runs once per fragment instance, while onResume later calls
        // updateGoalIfNeed on every resume.
        val fromRecommendedSetGoal = if (navArgs.fromRecommendedSetGoal) "1" else "0"
        // The week-calorie-freely flag is cleared in both the view model and the preference before
        // loading, so a stale stored true does not carry into a fresh screen.
        viewModel.setSetWeekCalorieFreely(false)
        PreferenceUtils.setBoolean(requireContext(), "SetWeekCalorieFreelyKey", false)
        viewModel.getGoalSetting(fromRecommendedSetGoal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = GoalFragmentBinding.inflate(inflater, container, false)
        // Needed for onCreateOptionsMenu to be called, which adds the register action.
        setHasOptionsMenu(true)
        // Registers against the fragment lifecycle, not the view lifecycle. LifecycleRegistry
        // ignores an observer that is already added, so repeating this on each new view does not
        // register it twice.
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watchers are fragment fields that outlive the view, so they are detached from the
        // old EditTexts before the binding is dropped.
        binding.goalWeight.removeTextChangedListener(weightWatcher)
        binding.goalFatRate.removeTextChangedListener(fatRateWatcher)
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.telletia.android.R.menu.feature_register_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_register -> {
                // When generateGoal returns null, nothing is registered, but the item is still
                // reported as handled.
                generateGoal()?.let {
                    viewModel.onRegisterClick(
                        generateNutritionDate(),
                        it
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads whatever flag value is stored, hands it to the view model, then resets it to
        // false, so a stored true applies to exactly one resume.
        val fromRecommendedSetGoal = if (navArgs.fromRecommendedSetGoal) "1" else "0"
        val setWeekCalorieFreelyPref =
            PreferenceUtils.getBoolean(requireContext(), "SetWeekCalorieFreelyKey")
        viewModel.setSetWeekCalorieFreely(setWeekCalorieFreelyPref)
        PreferenceUtils.setBoolean(requireContext(), "SetWeekCalorieFreelyKey", false)
        viewModel.updateGoalIfNeed(fromRecommendedSetGoal)
    }

    private fun initEvent() {
        with(binding) {
            goalWeight.addTextChangedListener(weightWatcher)
            goalFatRate.addTextChangedListener(fatRateWatcher)

            listOf(
                goalCalorieInput,
                goalProteinInput,
                goalFatInput,
                goalCarbohydrateInput,
                goalSugarInput,
                goalFiberInput,
                goalSaltInput
            ).forEach {
                // Each watcher copies the view model's current nutrition with only the edited
                // field replaced. Example: typing "25" in the fat input gives item.copy(fat =
                // "25"). If currentNutrition is still null, the edit is not forwarded. The target
                // field is chosen by comparing view identity, so the else branch is unreachable
                // for the seven listed inputs.
                it.addTextChangedListener(simpleTextWatcher(it.text?.toString() ?: "") { str ->
                    viewModel.currentNutrition.value?.let { item ->
                        when (it) {
                            goalCalorieInput -> item.copy(calorie = str)
                            goalProteinInput -> item.copy(protein = str)
                            goalFatInput -> item.copy(fat = str)
                            goalCarbohydrateInput -> item.copy(carbohydrate = str)
                            goalSugarInput -> item.copy(sugar = str)
                            goalFiberInput -> item.copy(fiber = str)
                            goalSaltInput -> item.copy(salt = str)
                            else -> throw UnsupportedOperationException(it.id.toString())
                        }.let { d ->
                            viewModel.updateNutrition(d)
                        }
                    }
                })
            }
            setGoalDateClickListener()
            // These clicks only report the chosen type; the checked radio state and the field
            // enabling are set by the goalType observer through nutritionEditTextHandler.
            goalNutritionAuto.setOnClickListener {
                viewModel.onUpdateGoalType(GoalType.Auto)
            }
            goalNutritionPfc.setOnClickListener {
                viewModel.onUpdateGoalType(GoalType.Pfc)
            }
            goalNutritionCustom.setOnClickListener {
                viewModel.onUpdateGoalType(GoalType.Custom)
            }
            // Tapping any percentage label raises pfcValueClicked; its observer navigates only
            // when the goal type is Pfc.
            listOf(
                goalPresetProteinPercentage,
                goalPresetFatPercentage,
                goalPresetCarbohydratePercentage
            ).forEach {textView ->
                textView.setOnClickListener {
                    viewModel.onPfcValueClicked()
                }
            }
            weekCalorieFreelyButton.setOnClickListener {
                viewModel.onWeekCalorieFreelyButtonClick()
            }
        }
    }

    private fun initView() {
        with(binding) {
            // Weight, fat rate and fiber get their own digit limits inside setupInputDigits. The
            // calorie input is given no decimal filter there.
            setupInputDigits(
                listOf(
                    goalProteinInput,
                    goalFatInput,
                    goalCarbohydrateInput,
                    goalSugarInput,
                    goalSaltInput
                )
            )
            arrangeApplicationBars()
        }
    }


    private fun setupObservers() {
        // isLoading is nullable; a null value leaves the progress state as it is.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> showProgress()
                false -> dismissProgress()
                else -> Unit
            }
        }

        viewModel.datePickerShowing.observe(viewLifecycleOwner) { isShowing ->
            if (isShowing == true) {
                showDatePicker()
                viewModel.updateDatePickerShowing(false)
            }
        }

        viewModel.pfcValueClicked.observe(viewLifecycleOwner) {
            if (it == true) {
                if (viewModel.goalType.value == GoalType.Pfc) {
                    // Passes the current and preset nutrition, both PFC balances and the allowed
                    // percentage range as JSON strings built with ApiClient.jsonConverter
                    // adapters. The !! on currentNutrition and currentPfcBalance requires both to
                    // be loaded before a label is tapped.
                    findNavController().navigate(
                        GoalFragmentDirections.actionGoalFragmentToPfcEditFragment(
                            ApiClient.jsonConverter.adapter(NutritionData::class.java).toJson(viewModel.currentNutrition.value!!),
                            ApiClient.jsonConverter.adapter(PfcBalance::class.java).toJson(viewModel.currentPfcBalance.value!!),
                            ApiClient.jsonConverter.adapter(NutritionData::class.java).toJson(viewModel.presetNutrition),
                            ApiClient.jsonConverter.adapter(PfcBalance::class.java).toJson(viewModel.presetPfcBalance),
                            ApiClient.jsonConverter.adapter(PfcPercentageRange::class.java).toJson(viewModel.percentageRange)
                        )
                    )
                    UiHelper(requireActivity()).hideKeyboard(
                        requireActivity()
                    )
                    viewModel.resetPfcValueClicked()
                }
            }
        }

        viewModel.goalWeight.observe(viewLifecycleOwner) {
            // The text comparison keeps an unchanged value from being set again, which would move
            // the cursor and fire weightWatcher once more.
            if (it != null && binding.goalWeight.text.toString() != it) {
                binding.goalWeight.setText(it)
            }
        }
        viewModel.goalFatRate.observe(viewLifecycleOwner) {
            if (it != null && binding.goalFatRate.text.toString() != it) {
                binding.goalFatRate.setText(it)
            }
        }
        // Each field is written only when it differs, because setText fires that field's
        // simpleTextWatcher, which calls updateNutrition and changes this LiveData again.
        viewModel.currentNutrition.observe(viewLifecycleOwner) {
            if (it != null) {
                if (binding.goalCalorieInput.text.toString() != it.calorie) {
                    binding.goalCalorieInput.setText(it.calorie)
                }
                if (binding.goalProteinInput.text.toString() != it.protein) {
                    binding.goalProteinInput.setText(it.protein)
                }
                if (binding.goalFatInput.text.toString() != it.fat) {
                    binding.goalFatInput.setText(it.fat)
                }
                if (binding.goalCarbohydrateInput.text.toString() != it.carbohydrate) {
                    binding.goalCarbohydrateInput.setText(it.carbohydrate)
                }
                if (binding.goalSugarInput.text.toString() != it.sugar) {
                    binding.goalSugarInput.setText(it.sugar)
                }
                if (binding.goalFiberInput.text.toString() != it.fiber) {
                    binding.goalFiberInput.setText(it.fiber)
                }
                if (binding.goalSaltInput.text.toString() != it.salt) {
                    binding.goalSaltInput.setText(it.salt)
                }
            }
        }
        viewModel.currentPfcBalance.observe(viewLifecycleOwner) {
            if (it != null) {
                // The "%" suffix is display-only; generateNutritionDate strips it again, so "30"
                // shows as "30%" and is read back as "30".
                binding.goalPresetProteinPercentage.text = "${it.protein}%"
                binding.goalPresetFatPercentage.text = "${it.fat}%"
                binding.goalPresetCarbohydratePercentage.text = "${it.carbohydrate}%"
            }
        }
        // On a successful registration: show a toast, store false for PREF_NEVER_REVIEW_GOAL,
        // refresh the parent's page for the visible date when that value is a String, pop back to
        // mainEmptyFragment (kept, not popped), and consume the event.
        viewModel.wasAllDone.observe(viewLifecycleOwner) {
            if (it == true) {
                requireActivity().let { activity ->
                    UiHelper(activity).alert(
                        Alert(
                            type = Alert.Type.Toast,
                            message = R.string.toast_registration_ok
                        )
                    )
                }
                PreferenceUtils.setBoolean(
                    requireActivity(),
                    "PREF_NEVER_REVIEW_GOAL",
                    false
                )
                (parentViewModel.visibleDate.value as? String)?.let { date ->
                    parentViewModel.myPageIndex(date, false)
                }
                findNavController().popBackStack(R.id.mainEmptyFragment, false)
                viewModel.onConsumeWasAllDone()
            }
        }
        viewModel.formatDate.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.goalDate.setText(it)
            }
        }

        setUpAlertView()
        viewModel.goalBanner.observe(viewLifecycleOwner) { goalBanner ->
            goalBanner?.let {
                // A null or empty web-view URL hides the card and leaves the whole observer
                // through return@observe, so no WebView setup happens.
                val url = it.getBannerUrl(AdvertisementDisplayType.WEB_VIEW).let { url ->
                    if (url.isNullOrEmpty()) {
                        binding.advertisementCard.visibility = GONE
                        return@observe
                    }
                    return@let url
                }
                binding.advertisementCard.visibility = VISIBLE
                with(binding.advertisementPrWeb) {
                    webViewClient = object : WebViewClient() {
                        // On an HTTP error of the page itself the card is hidden and the failure is reported. A
                        // missing URL or status code is sent as an empty string.
                        override fun onReceivedHttpError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            errorResponse: WebResourceResponse?
                        ) {
                            super.onReceivedHttpError(view, request, errorResponse)
                            // Sub-resource errors are ignored. A null request gives null == false,
                            // which is false, so it is handled like a main-frame error.
                            if (request?.isForMainFrame == false) return
                            binding.advertisementCard.visibility = GONE
                            viewModel.onPrBannerLoadError(
                                request?.url?.toString().orEmpty(),
                                errorResponse?.statusCode?.toString().orEmpty()
                            )
                        }
                    }
                    setting()
                    loadUrl(url)
                    addJavascriptInterface(
                        AdvertisementPrJsInterface(requireContext(), firebaseEvent),
                        "TelletiaWebInterface"
                    )
                }
                // A tap goes through the view model, which sets onTapGoalBanner; the observer
                // below then calls the page's open_webview function.
                binding.prWrapped.setOnClickListener {
                    viewModel.onTapGoalBanner(goalBanner)
                }
            }
        }

        viewModel.onTapGoalBanner.observe(viewLifecycleOwner) {
            if (it == true) {
                // Runs a JavaScript function defined by the loaded banner page, so it only has an
                // effect once that page has loaded.
                binding.advertisementPrWeb.loadUrl("javascript:open_webview()")
                viewModel.consumeTapGoalBanner()
            }
        }

        viewModel.openWebView.observe(viewLifecycleOwner) {
            if (it != null) {
                val webViewUrl = it.webViewUrl
                if (webViewUrl != null) {
                    // needAuth maps to true only when it equals 1; null or any other value gives
                    // false. The event is consumed only when webViewUrl is non-null.
                    handleWebViewOpen(
                        requireActivity(),
                        webViewOpenHandlerRouter,
                        it.webViewType,
                        it.needAuth?.let { inputNeedAuth ->
                            inputNeedAuth == 1
                        } ?: false,
                        webViewUrl,
                        null,
                        null
                    )
                    viewModel.consumeOpenWebView()
                }
            }
        }

        // Shared by the goalType and isFixedCalorie observers, because the enabled state depends
        // on both values. Example: Custom with a fixed calorie disables only the calorie input and
        // enables the other six; Auto or Pfc disables all seven.
        val nutritionEditTextHandler: (GoalType?, Boolean) -> Unit =
            handler@{ goalType, isFixedCalorie ->
                if (goalType == null) {
                    // Happens when isFixedCalorie emits before any goal type is known; nothing is
                    // changed then.
                    return@handler
                }
                when (goalType) {
                    GoalType.Auto -> binding.goalNutritionAuto.isChecked = true
                    GoalType.Pfc -> binding.goalNutritionPfc.isChecked = true
                    GoalType.Custom -> binding.goalNutritionCustom.isChecked = true
                }
                binding.goalCalorieInput.isEnabled =
                    goalType == GoalType.Custom && isFixedCalorie.not()
                binding.goalProteinInput.isEnabled = goalType == GoalType.Custom
                binding.goalFatInput.isEnabled = goalType == GoalType.Custom
                binding.goalCarbohydrateInput.isEnabled = goalType == GoalType.Custom
                binding.goalSugarInput.isEnabled = goalType == GoalType.Custom
                binding.goalFiberInput.isEnabled = goalType == GoalType.Custom
                binding.goalSaltInput.isEnabled = goalType == GoalType.Custom

                listOf(
                    binding.goalPresetProteinPercentage,
                    binding.goalPresetFatPercentage,
                    binding.goalPresetCarbohydratePercentage
                ).forEach {
                    // Pfc shows the percentages in green and bold, while Auto and Custom use the
                    // gray color with the default typeface.
                    it?.setTextColor(ContextCompat.getColor(requireContext(), goalType.getTextColorResId()))
                    it?.setTypeface(
                        if (goalType == GoalType.Pfc) {
                            Typeface.DEFAULT_BOLD
                        } else {
                            Typeface.DEFAULT
                        }
                    )
                }
            }

        viewModel.goalType.observe(viewLifecycleOwner) {
            if (it != null) {
                // isFixedCalorie is an Int flag where only 1 means fixed; null counts as not
                // fixed.
                nutritionEditTextHandler(
                    it,
                    viewModel.isFixedCalorie.value?.let { isFix -> isFix == 1 } ?: false
                )
            }
        }
        viewModel.isFixedCalorie.observe(viewLifecycleOwner) {
            nutritionEditTextHandler(viewModel.goalType.value, it != null && it == 1)
        }

        viewModel.buttonTextLabel.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.weekCalorieFreelyButton.setText(it)
            }
        }
    }

    private fun showDatePicker() {
        // Preselects the view model's selected date, or SimpleDateFormatUtils.getNewTargetDate()
        // when none is set. The chosen Long is a UTC millisecond value, converted with toDate
        // before it reaches updateDate.
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.select_goal_date)
            .setSelection(
                viewModel.selectedDate.value?.time
                    ?: SimpleDateFormatUtils.getNewTargetDate().time
            )
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { date ->
            viewModel.updateDate(date.toDate())
        }
        picker.show(requireActivity().supportFragmentManager, "go_to_week_of_picking_a_day")
    }

    private fun setupInputDigits(floatInputs: List<EditText>) {
        with(binding) {
            // Weight and fat rate use explicit arguments, while the other float inputs use the
            // default setEtDecimal call.
            DecimalDigitLimitFilter.setEtDecimal(goalWeight, 3, 1)
            DecimalDigitLimitFilter.setEtDecimal(goalFatRate, 2, 1)
            floatInputs.forEach { DecimalDigitLimitFilter.setEtDecimal(it) }
            // Assigning filters replaces any filters the fiber input already had with this single
            // DecimalDigitLimitFilter.
            goalFiberInput.filters = arrayOf<InputFilter>(
                DecimalDigitLimitFilter(3, 2)
            )
        }
    }

    private fun setGoalDateClickListener() {
        binding.goalDate.setOnClickListener {
            viewModel.updateDatePickerShowing(true)
        }
    }

    /**
     * Sends the raw weight and fat rate text. A null result means the view model produced no goal,
     * and callers then skip registration.
     */
    private fun generateGoal(): Goal? {
        return viewModel.generateGoalForRegister(
            binding.goalWeight.text.toString(),
            binding.goalFatRate.text.toString()
        )
    }

    /**
     * The arguments are positional: two nulls, the seven nutrient texts, then the three
     * percentages with "%" removed. The order must match the NutritionData constructor.
     */
    private fun generateNutritionDate(): NutritionData {
        return NutritionData(
            null, null,
            binding.goalCalorieInput.text.toString(),
            binding.goalProteinInput.text.toString(),
            binding.goalFatInput.text.toString(),
            binding.goalCarbohydrateInput.text.toString(),
            binding.goalSugarInput.text.toString(),
            binding.goalFiberInput.text.toString(),
            binding.goalSaltInput.text.toString(),
            binding.goalPresetProteinPercentage.text.toString().replace("%", ""),
            binding.goalPresetFatPercentage.text.toString().replace("%", ""),
            binding.goalPresetCarbohydratePercentage.text.toString().replace("%", "")
        )
    }

    /**
     * Created once with the fragment, so the same watcher instance is attached to each new view in
     * initEvent and removed in onDestroyView.
     */
    private val weightWatcher: TextWatcher =
        delayedNumericWatcher { viewModel.onInputWeight(it) }

    private val fatRateWatcher: TextWatcher =
        delayedNumericWatcher { viewModel.onFatRateChanged(it) }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    fun setUpAlertView() {
        viewModel.onWarningRegister.observe(viewLifecycleOwner) {
            if (it != null) {
                // Pressing OK sets force-create in the view model, then retries registration with
                // the current field values. The warning is cleared as soon as the dialog is shown,
                // not when it is answered.
                DialogUtils.showDialog(
                    requireActivity(),
                    it.messageStr,
                    object : DialogUtils.DialogResultCallback {
                        override fun onClickOk(which: Int) {
                            viewModel.setForceCreate(true)
                            generateGoal()?.let { goal ->
                                viewModel.onRegisterClick(
                                    generateNutritionDate(),
                                    goal
                                )
                            }
                        }
                    }
                )
                viewModel.clearWarning()
            }
        }

        viewModel.alertMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                // The alert is cleared right after display, so it is not shown again when the
                // LiveData is re-observed.
                UiHelper(requireActivity()).alert(it)
                viewModel.clearAlert()
            }
        }
    }
}

/**
 * Text color for the PFC percentage labels: green for Pfc, gray for Auto and Custom. Because the
 * when is exhaustive, a new GoalType must be added here too.
 */
@ColorRes
fun GoalType.getTextColorResId() = when (this) {
    GoalType.Pfc -> R.color.colorGreenSub
    GoalType.Auto, GoalType.Custom -> R.color.color808080
}
