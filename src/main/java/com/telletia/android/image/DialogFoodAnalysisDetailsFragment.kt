/*
 * Shows the result of a food image analysis in a full-screen dialog and lets the user adjust the
 * name, meal date, timing, hour, portion percentage, memo and nutrition values before registering
 * the meal. newInstance writes the analysis result and request into the fragment arguments as
 * JSON. onCreateDialog then runs init to build the dialog and parse those arguments, seeds the
 * view model with the request's nutrition, and calls initData, initView and initCompose in that
 * order. Click handlers change the shared imageAnalysisRequest and the foodTake fields directly.
 * Nutrition edits stay in the view model until clickRegister validates them, copies them into the
 * request and hands everything to the Callbacks listener.
 */
package com.telletia.android.image

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.component.ActionEditText
import com.telletia.android.component.CustomWeekRangeFoodDatePickerDialog
import com.telletia.android.component.DecimalDigitLimitFilter
import com.telletia.android.databinding.DialogFoodAnalysisDetailsBinding
import com.telletia.android.domain.model.ImageAnalysisRequest
import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.getWithNutritionInfo
import com.telletia.android.domain.model.setWithNutritionInfo
import com.telletia.android.domain.model.getSortedNutritionInfoList
import com.telletia.android.domain.model.getSortedNutritionInfoListWithoutSub
import com.telletia.android.network.Networks
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.databinding.FeatureTextButtonItemBinding
import com.telletia.android.presentation.feature.meal.mealdetailnutritionitem.SaltNutritionInputEditableItem
import com.telletia.android.presentation.feature.meal.mealdetailnutritionitem.SimpleNutritionInputEditableItem
import com.telletia.android.presentation.feature.ui.TextButtonItem
import com.telletia.android.presentation.feature.ui.bind
import com.telletia.android.ui.fragment.dialog.FoodNumberPickFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.PhotoUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.getDayAndFoodTiming
import com.telletia.android.util.food.getHourByType
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import dagger.android.support.DaggerDialogFragment
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

/**
 * Builds and returns its own Dialog rather than a fragment layout, so every view and parsed
 * argument below is only available after onCreateDialog has run.
 */
class DialogFoodAnalysisDetailsFragment : DaggerDialogFragment() {
    /**
     * Created in init and returned from onCreateDialog; clickClose and clickRegister dismiss it,
     * so neither may run before init.
     */
    private lateinit var _dialog: Dialog
    /**
     * Inflated from the dialog's own layout inflater in init; nothing in this class clears it
     * again.
     */
    private var _binding: DialogFoodAnalysisDetailsBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily through the injected factory, so injection must have happened before
     * onCreateDialog first touches viewModel.
     */
    private val viewModel by viewModels<DialogFoodAnalysisDetailsViewModel> {
        viewModelFactory
    }

    /**
     * Throws if read before init has inflated the binding.
     */
    private val binding get() = _binding!!

    /**
     * Receives the edited request on register; when null, clickRegister still validates and
     * dismisses but reports nothing.
     */
    private var listener: Callbacks? = null

    /**
     * Parsed from the arguments in init; a parse failure leaves it null, and initData then
     * dereferences it with !!.
     */
    private var imageAnalysisResult: ImageAnalysisResult? = null
    private var imageAnalysisRequest: ImageAnalysisRequest? = null
    private var isFoodAnalysisShowBackBtn: Boolean = false
    private var isFoodAnalysisRealTimeStatus: Boolean = false
    /**
     * A date forced by the caller; when non-empty it takes priority over every date carried in the
     * analysis result.
     */
    private var registerMealDateYyyyMMdd: String? = null
    /**
     * Read with a -1 default, so after init it holds -1 rather than null when the caller gave no
     * timing.
     */
    private var registerMealTiming: Int? = null

    /**
     * Working date, hour and timing. initData and the click handlers keep them in step with the
     * matching request fields, and the date and timing are passed to the listener on register.
     */
    private var foodTakeYyyyMmDd: String? = null
    private var foodTakeHour: String? = null
    private var foodTakeTiming: Int? = null

    /**
     * The ButterKnife fields stay null until ButterKnife.bind runs in init against the dialog's
     * view tree.
     */
    @BindView(R.id.btn_back)
    @JvmField
    var btnBack: Button? = null

    @BindView(R.id.iv_photo)
    @JvmField
    var ivPhoto: ImageView? = null

    @BindView(R.id.tv_day)
    @JvmField
    var tvDay: TextView? = null

    @BindView(R.id.tv_timing)
    @JvmField
    var tvTiming: TextView? = null

    @BindView(R.id.et_title)
    @JvmField
    var etTitle: ActionEditText? = null

    /**
     * A toggle group holding the percentage buttons (25, 50, 75, 100, 200, free and enter);
     * clickRadioButton checks the clicked one by id.
     */
    @BindView(R.id.toggle_percentage)
    @JvmField
    var radioGroup: MaterialButtonToggleGroup? = null

    /**
     * Labelled in initView with the free percentage stored in preferences.
     */
    @BindView(R.id.rb_free)
    @JvmField
    var rbFree: MaterialButton? = null

    /**
     * Relabelled with the number returned by FoodNumberPickFragment.
     */
    @BindView(R.id.rb_enter)
    @JvmField
    var rbEnter: MaterialButton? = null

    @BindView(R.id.et_memo)
    @JvmField
    var etMemo: EditText? = null

    /**
     * Logs the screen view, builds the dialog window and reads every argument that newInstance
     * wrote.
     */
    private fun init() {
        (requireActivity().application as MainApplication).sendFAScreenView(
            requireActivity(),
            "meal_record_result_of_analysis_enter_nutrition"
        )

        // FEATURE_NO_TITLE has to be requested before setContentView, and the content has to be
        // set before ButterKnife.bind, because the binding looks its ids up in the dialog's view
        // tree.
        _dialog = Dialog(requireActivity())
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = DialogFoodAnalysisDetailsBinding.inflate(_dialog.layoutInflater)
        _dialog.setContentView(binding.root)
        ButterKnife.bind(this, _dialog)
        // A transparent background with MATCH_PARENT in both directions lets the inflated layout
        // draw the whole screen itself.
        _dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        _dialog.setCanceledOnTouchOutside(true)

        // The !! requires a string under this key; newInstance stores null there when serializing
        // the result failed.
        val resultJson = requireArguments().getString("FOOD_ANALYSIS_DETAILS")!!
        val resultAdapter = ApiClient.jsonConverter.adapter(ImageAnalysisResult::class.java)
        // A parse error is only logged and leaves the field null rather than failing here.
        imageAnalysisResult =
            try {
                resultAdapter.fromJson(resultJson)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
        val requestJson = requireArguments().getString("FOOD_ANALYSIS_IA_DATA")!!
        val requestAdapter = ApiClient.jsonConverter.adapter(ImageAnalysisRequest::class.java)
        imageAnalysisRequest =
            try {
                requestAdapter.fromJson(requestJson)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
        // The key spelling must match the one used in newInstance exactly.
        isFoodAnalysisShowBackBtn =
            requireArguments().getBoolean("FOOD_ANALYSIS_SHOW_BUCK_BUTTON")
        isFoodAnalysisRealTimeStatus =
            requireArguments().getBoolean("BOOL_FOOD_ANALYSIS_REAL_TIME_STATUS")
        registerMealDateYyyyMMdd =
            requireArguments().getString("FOOD_ANALYSIS_REGISTER_DATE_YYYYMMDD")
        // The -1 default is the same value newInstance stores for a null timing.
        registerMealTiming =
            requireArguments().getInt("FOOD_ANALYSIS_REGISTER_MEAL_TIMING", -1)
    }

    /**
     * Fills the ComposeView in the binding with one input row per nutrient and a show-all toggle;
     * it recomposes whenever the view model's uiState emits.
     */
    private fun initCompose() {
        binding.editableMealMenu.apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to attach
            // and detach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    val uiState by viewModel.uiState.collectAsState()

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The isShowAllNutrition flag selects either the full sorted list or the
                        // list without the sub nutrients; the button at the bottom flips that
                        // flag.
                        val nutritionList = if (uiState.isShowAllNutrition) {
                            getSortedNutritionInfoList()
                        } else {
                            getSortedNutritionInfoListWithoutSub()
                        }
                        // Only Sugar and Fiber get an auto-calculate button, wired to the matching
                        // view model calculator; every other nutrient gets a null button.
                        nutritionList.forEach { nutritionInfo ->
                            val subButton = when (nutritionInfo) {
                                NutritionInfo.Sugar -> {
                                    Pair(
                                        getString(R.string.feature_auto_calculate),
                                        viewModel::calculateSugar
                                    )
                                }
                                NutritionInfo.Fiber -> {
                                    Pair(
                                        getString(R.string.feature_auto_calculate),
                                        viewModel::calculateFiber
                                    )
                                }
                                else -> null
                            }

                            when (nutritionInfo) {
                                // Salt uses its own item that shows either salt or sodium,
                                // switched by changeShowSaltType; edits to each value go to their
                                // own view model handler.
                                NutritionInfo.Salt -> {
                                    val editingString: String =
                                        uiState.editingStrings.nowNutrition.getWithNutritionInfo(nutritionInfo
                                        ) ?: ""
                                    // Keyed on the nutrient and its current string, so the
                                    // remembered value is computed again only when one of those
                                    // changes; it reads the same value as editingString.
                                    val editingStringRemembered = remember(
                                        nutritionInfo,
                                        editingString
                                    ) {
                                        uiState.editingStrings.nowNutrition.getWithNutritionInfo(nutritionInfo
                                        ) ?: ""
                                    }
                                    SaltNutritionInputEditableItem(
                                        saltValue = editingStringRemembered,
                                        sodiumValue = uiState.editingStrings.sodiumValue,
                                        showType = uiState.nowShowSaltType,
                                        onTypeChangeClicked = {
                                            viewModel.changeShowSaltType()
                                        },
                                        onSaltValueUpdate = { changedLocalValue ->
                                            viewModel.onUpdateSaltValue(changedLocalValue)
                                        },
                                        onSodiumValueUpdate = { changedLocalValue ->
                                            viewModel.onUpdateSodiumValue(changedLocalValue)
                                        }
                                    )
                                }
                                else -> {
                                    val editingString: String =
                                        uiState.editingStrings.nowNutrition.getWithNutritionInfo(nutritionInfo
                                        ) ?: ""
                                    val editingStringRemembered =
                                    remember(
                                        nutritionInfo,
                                        editingString
                                    ) {
                                        uiState.editingStrings.nowNutrition.getWithNutritionInfo(nutritionInfo
                                        ) ?: ""
                                    }
                                    // Each change copies the current editing nutrition with this
                                    // one field replaced and sends the whole object to the view
                                    // model, so one update replaces the state instead of patching
                                    // a single field.
                                    SimpleNutritionInputEditableItem(
                                        nutritionInfo = nutritionInfo,
                                        value = editingStringRemembered,
                                        onValueUpdate = {
                                            val newMealDetail =
                                                viewModel.getNowEditingNutrition().setWithNutritionInfo(nutritionInfo, it
                                                )
                                            viewModel.onUpdateNutrition(newMealDetail)
                                        },
                                        functionButtonTitleAndOnClickFunctionButton = subButton
                                    )
                                }
                            }
                        }
                        // Embeds a classic View button. The factory inflates it once, and update
                        // runs again on recomposition, reading uiState so the label follows the
                        // show-all flag.
                        AndroidView(
                            factory = { context ->
                                TextButtonItem.callViewFactory(
                                    layoutInflater
                                ).root
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            update = { view ->
                                val binding = FeatureTextButtonItemBinding.bind(view)
                                val text = if (uiState.isShowAllNutrition) {
                                    getString(R.string.feature_hide_all_nutrition)
                                } else {
                                    getString(R.string.feature_show_all_nutrition)
                                }
                                binding.bind(
                                    title = text,
                                    onTap = viewModel::onClickShowAllNutrition
                                )
                            }
                        )
                    }
                }
            }
        }

    }

    /**
     * Both the back button and the close icon dismiss the dialog without notifying the listener.
     */
    @OnClick(R.id.btn_back, R.id.iv_close)
    fun clickClose() {
        _dialog.dismiss()
    }

    /**
     * Works out the meal date, timing and hour and writes them into the request; initView reads
     * these values back, so this must run first.
     */
    private fun initData() {
        //date
        val originalData = imageAnalysisResult!!
        val date = originalData.date
        val dateTaken = originalData.dateTaken
        val mealDate = originalData.mealDate

        // Date priority: the caller's date if non-empty, otherwise the result's date. When that is
        // empty, the result's mealDate is used, and failing that, a date derived from dateTaken.
        val registeredDate = when {
            registerMealDateYyyyMMdd.isNullOrEmpty().not() -> {
                registerMealDateYyyyMMdd
            }
            date.isNullOrEmpty() -> {
                if (mealDate.isNullOrEmpty().not()) {
                    mealDate
                } else {
                    SimpleDateFormatUtils.getYyyyMMddFromPostFormat(dateTaken)
                }
            }
            else -> {
                date
            }
        }

        foodTakeYyyyMmDd = registeredDate

        //type
        val type = if (registerMealTiming != null
            && registerMealTiming in listOf(1, 10, 20, 30)
        ) {
            registerMealTiming
        } else {
            originalData.type!!.toInt()
        }

        foodTakeTiming = type

        imageAnalysisRequest!!.mealDate = foodTakeYyyyMmDd
        imageAnalysisRequest!!.type = foodTakeTiming.toString()
        // Starts at 100, which matches initView checking rb_100.
        imageAnalysisRequest!!.percentage = "100" //default : 100%

        //hour
        foodTakeHour = getHourByType(type.toString())
        imageAnalysisRequest!!.hour = foodTakeHour
    }

    /**
     * Returns early when the activity is gone or finishing; otherwise it fills the widgets from
     * the request that initData prepared.
     */
    private fun initView() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }

        etTitle!!.setText(imageAnalysisRequest!!.name)

        //set img
        val imageUrl = when {
            isFoodAnalysisRealTimeStatus -> imageAnalysisRequest!!.imageFile
            imageAnalysisRequest!!.imageId == "0" -> ""
            else -> Networks.getFoodAnalysisImageUrl(
                requireContext(),
                imageAnalysisRequest!!.imageId!!.toLong()
            )
        }
        PhotoUtils.setImage(
            activity,
            ivPhoto,
            imageUrl,
            R.drawable.ic_no_image_data
        )

        etMemo!!.setText(imageAnalysisRequest!!.description)

        //show back button
        if (isFoodAnalysisShowBackBtn) {
            btnBack!!.visibility = View.VISIBLE
        }

        //set percent
        radioGroup!!.check(R.id.rb_100)
        rbFree!!.text = getString(
            R.string.txt_percent_w_num,
            PreferenceUtils.getFreePercentage(requireContext()).toString()
        )

        //set day & timing
        val date = SimpleDateFormatUtils.stringToDate(imageAnalysisRequest!!.mealDate)
        val type = imageAnalysisRequest!!.type

        tvDay!!.text = getDayAndFoodTiming(activity, date, type!!)
        // Shows the hour followed by a suffix, the same suffix that clickTiming strips off again.
        val timing = String.format("%s時頃", foodTakeHour)
        tvTiming!!.text = timing
    }

    /**
     * Maps the clicked button to a percentage string in the request, then checks that button in
     * the toggle group so the selection follows the click.
     */
    @OnClick(R.id.rb_free, R.id.rb_enter, R.id.rb_25, R.id.rb_50, R.id.rb_75, R.id.rb_100, R.id.rb_200)
    fun clickRadioButton(view: View) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }

        when (view.id) {
            R.id.rb_25 -> {
                imageAnalysisRequest!!.percentage = "25"
            }
            R.id.rb_50 -> {
                imageAnalysisRequest!!.percentage = "50"
            }
            R.id.rb_75 -> {
                imageAnalysisRequest!!.percentage = "75"
            }
            R.id.rb_200 -> {
                imageAnalysisRequest!!.percentage = "200"
            }
            // Reads the free percentage from preferences again at click time instead of reusing
            // the label text.
            R.id.rb_free -> {
                val freePercent =
                    PreferenceUtils.getFreePercentage(requireContext()).toString()
                imageAnalysisRequest!!.percentage = freePercent
            }
            // The picker answers later, so this branch leaves the percentage unchanged. Only a
            // non-empty picked value relabels rb_enter, stores the value and checks the button
            // again.
            R.id.rb_enter -> {
                val setDialog = FoodNumberPickFragment()
                setDialog.setOnNumberPickClickListener { percentValue ->
                    if (percentValue != null && percentValue.isNotEmpty()) {
                        rbEnter!!.text = getString(
                            R.string.txt_percent_w_num,
                            percentValue
                        )
                        imageAnalysisRequest!!.percentage = percentValue
                        radioGroup!!.check(R.id.rb_enter)
                    }
                }
                setDialog.show(activity.supportFragmentManager, setDialog.tag)
            }
            else -> {
                imageAnalysisRequest!!.percentage = "100"
            }
        }
        radioGroup!!.check(view.id)
    }

    /**
     * Does nothing when CaloUtils.isClickEvent() returns false. Otherwise it shows the timing
     * labels from resources, displays the chosen one and stores as the hour whatever is left after
     * removing the suffix.
     */
    @OnClick(R.id.tv_timing)
    fun clickTiming() {
        if (CaloUtils.isClickEvent() == false) {
            return
        }
        val categoryList = resources.getStringArray(R.array.category_food_take_timing)

        AlertDialog.Builder(requireActivity())
            .setItems(categoryList) { _, pos ->
                tvTiming!!.text = categoryList[pos]
                foodTakeHour = categoryList[pos].replace("時頃", "", false)
                imageAnalysisRequest!!.hour = foodTakeHour
            }
            .show()
    }

    /**
     * Opens the week-range picker with the current meal date in millis, the bound from
     * getMaxAfter2WFromTodayL, the stored BIRTH_TIME_MILLS and the current type; it exits early
     * when the activity is finishing or isClickEvent is false.
     */
    @OnClick(R.id.tv_day)
    fun onClickDay() {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (CaloUtils.isClickEvent() == false) {
            return
        }

        val date = SimpleDateFormatUtils.stringToDate(imageAnalysisRequest!!.mealDate)

        CustomWeekRangeFoodDatePickerDialog().showDatePicker(
            activity,
            date.time,
            SimpleDateFormatUtils.getMaxAfter2WFromTodayL(),
            PreferenceUtils.getLong(activity, "BIRTH_TIME_MILLS"),
            imageAnalysisRequest!!.type!!
        ) { selectedDate, selectedTiming ->
            foodTakeTiming = selectedTiming?.toInt()
            imageAnalysisRequest!!.type = foodTakeTiming?.toString()
            foodTakeYyyyMmDd = SimpleDateFormatUtils.stringFromDateyyyyMMdd(selectedDate)
            imageAnalysisRequest!!.mealDate = foodTakeYyyyMmDd

            tvDay!!.text = getDayAndFoodTiming(
                activity,
                selectedDate!!,
                foodTakeTiming!!.toString()
            )

            val pair = FoodUtils.getFoodTimingDefault(foodTakeTiming!!.toString())
            tvTiming!!.text = pair.first
            foodTakeHour = pair.second
            imageAnalysisRequest!!.hour = foodTakeHour
        }

    }

    /**
     * Validates in order: title, percentage, nutrition all blank, nutrition all unfilled. Each
     * failure shows a message and returns with the dialog still open.
     */
    @OnClick(R.id.btn_register)
    fun clickRegister() {
        if (TextUtils.isEmpty(etTitle!!.text)) {
            DialogUtils.showDialog(
                activity,
                getString(R.string.dialog_not_entered_food_name)
            )
            return
        }

        // The percentage must be numeric and not -1 or 0. For example, "25" passes, "0" is
        // rejected, and a non-numeric string fails the isNumber check.
        if (CaloUtils.isNumber(imageAnalysisRequest!!.percentage!!)) {
            if (imageAnalysisRequest!!.percentage!!.toInt() == -1
                || imageAnalysisRequest!!.percentage!!.toInt() == 0
            ) {
                DialogUtils.showDialog(
                    activity,
                    getString(R.string.dialog_not_entered_percent)
                )
                return
            }
        } else {
            DialogUtils.showDialog(
                activity,
                getString(R.string.dialog_not_entered_percent)
            )
            return
        }

        // The first check rejects all seven fields being empty. The second rejects a set where
        // calorie fails isOverZero and every other field fails isFulfillFood, so fields that are
        // present but fail those checks are still refused.
        viewModel.getNowEditingNutrition().apply {
            //all check blank
            if (TextUtils.isEmpty(calorie) && TextUtils.isEmpty(carbohydrate)
                && TextUtils.isEmpty(protein) && TextUtils.isEmpty(salt)
                && TextUtils.isEmpty(fat) && TextUtils.isEmpty(fiber) && TextUtils.isEmpty(sugar)
            ) {
                DialogUtils.showDialog(
                    activity,
                    getString(R.string.dialog_not_entered_food_param)
                )
                return
            }

            //check zero
            if (!CaloUtils.isOverZero(calorie)
                && !CaloUtils.isFulfillFood(carbohydrate)
                && !CaloUtils.isFulfillFood(protein)
                && !CaloUtils.isFulfillFood(fat)
                && !CaloUtils.isFulfillFood(salt)
                && !CaloUtils.isFulfillFood(fiber)
                && !CaloUtils.isFulfillFood(sugar)
            ) {
                DialogUtils.showDialog(
                    activity,
                    getString(R.string.dialog_not_entered_food_param)
                )
                return
            }

            // Nutrition reaches the request only here, after both checks have passed.
            imageAnalysisRequest!!.fillInWithNutrition(this)
        }

        // The memo is read from the text field once, at register time.
        imageAnalysisRequest!!.description = etMemo!!.text.toString()

        // Passes the request together with the working date and timing; the dialog is dismissed
        // afterwards whether or not a listener was set.
        listener?.onRegister(
            imageAnalysisRequest,
            isFoodAnalysisRealTimeStatus,
            foodTakeYyyyMmDd,
            foodTakeTiming
        )
        _dialog.dismiss()
    }

    /**
     * The listener lives only in this field and not in the arguments bundle.
     */
    fun setOnRegisterClickListener(listener: Callbacks?) {
        this.listener = listener
    }

    /**
     * The register result that the host receives: the edited request, the real-time flag and the
     * final meal date and timing.
     */
    interface Callbacks : Serializable {
        fun onRegister(
            imageAnalysisRequest: ImageAnalysisRequest?,
            isFoodAnalysisRealTimeStatus: Boolean,
            registerMealDateYyyyMMdd: String?,
            registerMealTiming: Int?
        )
    }

    companion object {
        /**
         * Serializes the result and request with ApiClient's JSON adapters into string arguments;
         * a serialization error is logged and stored as null.
         */
        fun newInstance(
            imageAnalysisResult: ImageAnalysisResult,
            imageAnalysisRequest: ImageAnalysisRequest,
            showBackButton: Boolean,
            realTime: Boolean,
            registerMealDateYyyyMMdd: String?,
            registerMealTiming: Int?
        ): DialogFoodAnalysisDetailsFragment {
            val res = DialogFoodAnalysisDetailsFragment()
            val args = Bundle()
            val resultAdapter = ApiClient.jsonConverter.adapter(ImageAnalysisResult::class.java)
            args.putString(
                "FOOD_ANALYSIS_DETAILS",
                try {
                    resultAdapter.toJson(imageAnalysisResult)
                } catch (e: Exception) {
                    Timber.e("JsonParseError : ${e.message}")
                    null
                }
            )
            val requestAdapter = ApiClient.jsonConverter.adapter(ImageAnalysisRequest::class.java)
            args.putString(
                "FOOD_ANALYSIS_IA_DATA",
                try {
                    requestAdapter.toJson(imageAnalysisRequest)
                } catch (e: Exception) {
                    Timber.e("JsonParseError : ${e.message}")
                    null
                }
            )
            args.putBoolean("FOOD_ANALYSIS_SHOW_BUCK_BUTTON", showBackButton)
            args.putBoolean("BOOL_FOOD_ANALYSIS_REAL_TIME_STATUS", realTime)
            args.putString("FOOD_ANALYSIS_REGISTER_DATE_YYYYMMDD", registerMealDateYyyyMMdd)
            // Bundles cannot hold a null Int here, so a missing timing is written as -1, which
            // initData treats as no caller timing.
            args.putInt("FOOD_ANALYSIS_REGISTER_MEAL_TIMING", registerMealTiming ?: -1)
            res.arguments = args
            return res
        }

        private val FILTERS_DECIMAL_DIGIT_4_1 = arrayOf<InputFilter>(DecimalDigitLimitFilter(4, 1))
        private val FILTERS_DECIMAL_DIGIT_3_2 = arrayOf<InputFilter>(DecimalDigitLimitFilter(3, 2))
    }

    /**
     * init must come first because it parses the request that viewModel.init needs. initData must
     * precede initView, which displays the resolved date and hour, and initCompose comes last so
     * it reads the seeded view model state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        init()

        // Seeds the view model with the request's nutrition converted to a meal detail before the
        // composable first collects uiState.
        viewModel.init(imageAnalysisRequest!!.convertToMealDetail())

        initData()
        initView()
        initCompose()

        return _dialog
    }
}
