/*
 * Parses the optional MealDetail JSON argument and seeds the view model once, then wires plain
 * views to view model calls while LiveData observers push state back into those views. The Compose
 * list inside the layout edits the nutrients, which getRequestValue later reads from the view
 * model. Saving hands the fragment and the record's ids to RegisterMealAction. The view model
 * reports the outcome through onUpdated or onDeleted, after which onSaved flags the meal screens
 * and leaves. getRequestValue and updateMealHistory are internal, so code in the same module can
 * build requests from this screen's state.
 */
package com.telletia.android.meal.register

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.telletia.android.ui.theme.TelletiaTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.databinding.EditableMealMenuDetailFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.infra.api.response.meal.HistoryCreateRequest
import com.telletia.android.infra.api.response.meal.UpdateMealHistoryRequest
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.getDayAndFoodTiming
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A meal entered by hand: name, memo, photo, date and timing, amount and the nutrients typed in
 * (the compose list of [MealMenuDetailContent]). With a meal in the arguments it edits that
 * record (update or delete); without, it registers a new one for the given date and timing.
 */
class EditableMealMenuDetailFragment : BaseDaggerFragment() {
    private var _binding: EditableMealMenuDetailFragmentBinding? = null
    /**
     * _binding is only set between onCreateView and onDestroyView, and reading binding outside
     * that span throws, so handlers and suspend code that use it must run while the view exists.
     */
    internal val binding: EditableMealMenuDetailFragmentBinding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * viewModels scopes the view model to this fragment, so it outlives configuration changes and
     * keeps what init gave it.
     */
    internal val viewModel: EditableMealMenuDetailViewModel by viewModels { viewModelFactory }

    private val args: EditableMealMenuDetailFragmentArgs by navArgs()

    /**
     * Set in onCreateView from the argument; null means a new record.
     */
    private var mealDetail: MealDetail? = null

    /**
     * A launcher has to be registered before the fragment is created, which a field initializer
     * ensures. A cancelled pick gives a null uri and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) viewModel.onUpdateTakenImage(uri.toString(), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model watches the fragment's lifecycle rather than the view's, so it is added
        // once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EditableMealMenuDetailFragmentBinding.inflate(inflater, container, false)
        // The argument is MealDetail as a JSON string. A null argument, or JSON that decodes to
        // null, is treated as a new record.
        mealDetail = args.mealDetail?.let { ApiClient.jsonConverter.adapter(MealDetail::class.java).fromJson(it) }
        // Skipped on re-creation, because the view model already holds the user's edits and would
        // otherwise receive the argument values again.
        if (savedInstanceState == null) {
            viewModel.init(
                mealDetail,
                args.selectedDateYYYYMMDD,
                args.selectedMealTimingNumber,
                PreferenceUtils.getFreePercentage(requireContext()),
            )
        }
        initView()
        setupObservers()
        return binding.root
    }

    private fun initView() {
        val detail = mealDetail
        // Title and memo come from the argument, not from the view model.
        binding.etTitle.setText(detail?.menuName ?: "")
        binding.etDescription.setText(detail?.description ?: "")
        // An empty history id counts as none: the delete button is hidden and the save button
        // reads record instead of update.
        binding.deleteMealMenu.visibility = if (detail?.historyId.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.updateMealMenu.setText(if (detail?.historyId.isNullOrEmpty()) R.string.feature_record else R.string.feature_update_button)
        binding.editableMealMenu.apply {
            // Disposes the composition when the view's lifecycle is destroyed, matching the
            // binding's lifetime rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { TelletiaTheme { MealMenuDetailContent(this@EditableMealMenuDetailFragment).Content() } }
        }
        // Opens the system picker for any image type; the chosen uri arrives in pickImage.
        binding.ivPhoto.setOnClickListener { pickImage.launch("image/*") }
        binding.mealMenuDetailDateSelector.tvDay.setOnClickListener { viewModel.onTapDateAndTiming() }
        binding.mealMenuDetailDateSelector.tvTiming.setOnClickListener {
            // The view model receives the chosen label with the hour suffix removed, and the
            // mealTakeHour observer appends the same suffix when showing it.
            val timings = resources.getStringArray(R.array.category_food_take_timing)
            androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                .setItems(timings) { _, which -> viewModel.onUpdateMealTakeHour(timings[which].replace("時頃", "")) }
                .show()
        }
        // Maps each fixed amount button to its percentage. The free button is handled separately
        // because its value can change.
        val percentages = mapOf(
            R.id.rb_25 to 25, R.id.rb_50 to 50, R.id.rb_75 to 75, R.id.rb_100 to 100, R.id.rb_200 to 200,
        )
        // The toggle group also reports the button being unchecked; only the newly checked one is
        // acted on.
        binding.mealMenuDetailPercentage.togglePercentage.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            when (checkedId) {
                // The free button applies the stored free value, or 100 before one is known.
                R.id.rb_free -> viewModel.onUpdatePercentage(viewModel.freePercentageValue.value ?: 100)
                else -> percentages[checkedId]?.let { viewModel.onUpdatePercentage(it) }
            }
        }
        binding.updateMealMenu.setOnClickListener {
            // Launched in the view's lifecycle scope, so the save is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                // Both ids come from the argument and are null for a new record.
                RegisterMealAction(this@EditableMealMenuDetailFragment, detail?.historyId, detail?.requestMenuId)()
            }
        }
        binding.deleteMealMenu.setOnClickListener {
            // Reachable only with a history id, since the button is hidden otherwise.
            detail?.historyId?.let { viewModel.deleteMealHistory(it) }
        }
        binding.createMyMenu.visibility = View.GONE
    }

    private fun setupObservers() {
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.updateMealMenuProgress.visibility = if (it == true) View.VISIBLE else View.GONE
            // While loading, the progress indicator shows and the save button stops taking clicks,
            // so a second tap cannot start another save.
            binding.updateMealMenu.isClickable = it != true
        }
        viewModel.alert.observe(viewLifecycleOwner) { it?.let { UiHelper(requireActivity()).alert(it) } }
        viewModel.error.observe(viewLifecycleOwner) {
            // A null message is passed on as an empty string.
            errorHandler.handle(requireActivity(), binding.root, it.first, it.second ?: "")
        }
        viewModel.dateAndMealTiming.observe(viewLifecycleOwner) {
            binding.mealMenuDetailDateSelector.tvDay.text = getDayAndFoodTiming(requireContext(), it.date, it.mealTiming)
        }
        viewModel.mealTakeHour.observe(viewLifecycleOwner) {
            binding.mealMenuDetailDateSelector.tvTiming.text = it + "時頃"
        }
        viewModel.freePercentageValue.observe(viewLifecycleOwner) {
            // The free button shows its current value, so 150 reads "150%".
            binding.mealMenuDetailPercentage.rbFree.text = "$it%"
        }
        viewModel.currentPercentage.observe(viewLifecycleOwner) {
            // Any amount without a fixed button, such as 150, selects the free button.
            val id = when (it) {
                25 -> R.id.rb_25
                50 -> R.id.rb_50
                75 -> R.id.rb_75
                100 -> R.id.rb_100
                200 -> R.id.rb_200
                else -> R.id.rb_free
            }
            // Checking only when the id differs avoids feeding the same choice back through the
            // checked listener.
            if (binding.mealMenuDetailPercentage.togglePercentage.checkedButtonId != id) {
                binding.mealMenuDetailPercentage.togglePercentage.check(id)
            }
        }
        viewModel.takenImage.observe(viewLifecycleOwner) {
            // A photo marked willDelete shows the placeholder, the same as having no photo.
            if (it == null || it.willDelete) binding.ivPhoto.setImageResource(R.drawable.icon_photo)
            else binding.ivPhoto.setImageURI(Uri.parse(it.uriPath))
        }
        viewModel.onTapDateAndTiming.observe(viewLifecycleOwner) {
            // Anything but true is ignored, including the value left after
            // clearOnTapDateAndTiming.
            if (it != true) return@observe
            // Without a current date there is nothing to seed the picker with, so the tap is
            // dropped.
            val current = viewModel.dateAndMealTiming.value ?: return@observe
            val calendar = Calendar.getInstance().apply { time = current.date }
            android.app.DatePickerDialog(requireActivity(), { _, year, month, day ->
                val cal = Calendar.getInstance()
                // set(year, month, day) replaces only the date and keeps the time of day from
                // getInstance. Month is zero-based in both the picker and Calendar, and the
                // current meal timing is kept.
                cal[year, month] = day
                viewModel.onUpdateRegisteredDate(cal.time, current.mealTiming)
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]).show()
            // Cleared right after showing, so a re-attached observer receiving the last value does
            // not open the dialog again.
            viewModel.clearOnTapDateAndTiming()
        }
        viewModel.onUpdated.observe(viewLifecycleOwner) { onSaved() }
        // Update and delete end the same way.
        viewModel.onDeleted.observe(viewLifecycleOwner) { onSaved() }
    }

    /** The meal tab and the register screen reload the day, and the screen closes. */
    private fun onSaved() {
        // The meal tab and register screen look for these exact keys, so renaming either key stops
        // their reload.
        PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealTop", true)
        PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealRegister", true)
        // navigateUp returns false when this graph has nowhere to go back to, and the whole
        // activity is finished instead.
        if (!findNavController().navigateUp()) requireActivity().finish()
    }

    /** A new record from what the screen shows: date, timing, hour, amount, name, memo, nutrients and photo. */
    internal suspend fun getRequestValue(): HistoryCreateRequest {
        val nutrition = viewModel.getNowEditingNutrition()
        val vm = nutrition.vitaminMineralNutrition
        // Requires the date and timing to be set; a null here throws NullPointerException.
        val dateAndTiming = viewModel.dateAndMealTiming.value!!
        // Amount falls back to 100 and hour to "". Unset vitamins and minerals are sent as empty
        // strings, while the main values pass through from Nutrition as they are. Awaiting
        // getImgBase64 suspends until the photo is encoded, and its result may be null.
        return HistoryCreateRequest(
            mealDate = SimpleDateFormatUtils.stringFromDateyyyyMMdd(dateAndTiming.date),
            type = dateAndTiming.mealTiming,
            percentage = viewModel.currentPercentage.value ?: 100,
            hour = viewModel.mealTakeHour.value ?: "",
            name = binding.etTitle.text.toString(),
            description = binding.etDescription.text.toString(),
            calorie = nutrition.calorie,
            protein = nutrition.protein,
            lipid = nutrition.fat,
            carbohydrate = nutrition.carbohydrate,
            saltAmount = nutrition.salt,
            availableCarbohydrate = nutrition.sugar,
            fiber = nutrition.fiber,
            vitaminA = vm.vitaminA ?: "", vitaminD = vm.vitaminD ?: "", vitaminE = vm.vitaminE ?: "",
            vitaminB1 = vm.vitaminB1 ?: "", vitaminB2 = vm.vitaminB2 ?: "", vitaminB6 = vm.vitaminB6 ?: "",
            vitaminB12 = vm.vitaminB12 ?: "", vitaminC = vm.vitaminC ?: "", kalium = vm.kalium ?: "",
            calcium = vm.calcium ?: "", magnesium = vm.magnesium ?: "", iron = vm.iron ?: "",
            saturatedFat = vm.saturatedFat ?: "", cholesterol = vm.cholesterol ?: "",
            n3FattyAcid = vm.n3FattyAcid ?: "", n6FattyAcid = vm.n6FattyAcid ?: "", folate = vm.folate ?: "",
            molybdenum = vm.molybdenum ?: "", selenium = vm.selenium ?: "", copper = vm.copper ?: "",
            zinc = vm.zinc ?: "", phosphorus = vm.phosphorus ?: "",
            base64Image = viewModel.getImgBase64(requireContext()).await(),
            menuFoodStuffType = null,
        )
    }

    /** Saves the edited record under its history id and menu ids. */
    internal suspend fun updateMealHistory(historyId: String, general: String, restaurant: String, self: String, analyzed: String) {
        // Copies its fields from the create request, so both paths read the screen the same way;
        // the date is read again because the update needs it with slashes.
        val request = getRequestValue()
        val dateAndTiming = viewModel.dateAndMealTiming.value!!
        // The four menu ids pass through unchanged, the description becomes menuComment, memo is
        // always empty and a missing photo becomes "".
        viewModel.updateMealHistory(
            UpdateMealHistoryRequest(
                historyId = historyId,
                menuId = general,
                shopMenuId = restaurant,
                instantMenuId = self,
                instantMenuName = analyzed,
                date8digitWithSlush = SimpleDateFormatUtils.stringFromDateyyyyMMddSlush(dateAndTiming.date),
                selectTab = request.type,
                selectTime = request.hour,
                menuName = request.name,
                menuComment = request.description,
                menuQuantity = request.percentage.toString(),
                memo = "",
                image = request.base64Image ?: "",
                calorie = request.calorie, protein = request.protein, fat = request.lipid,
                carbohydrate = request.carbohydrate, salt = request.saltAmount, sugar = request.availableCarbohydrate,
                fiber = request.fiber, vitaminA = request.vitaminA, vitaminD = request.vitaminD,
                vitaminE = request.vitaminE, vitaminB1 = request.vitaminB1, vitaminB2 = request.vitaminB2,
                vitaminB6 = request.vitaminB6, vitaminB12 = request.vitaminB12, vitaminC = request.vitaminC,
                kalium = request.kalium, calcium = request.calcium, magnesium = request.magnesium,
                iron = request.iron, saturatedFat = request.saturatedFat, cholesterol = request.cholesterol,
                n3FattyAcid = request.n3FattyAcid, n6FattyAcid = request.n6FattyAcid, folate = request.folate,
                molybdenum = request.molybdenum, selenium = request.selenium, copper = request.copper,
                zinc = request.zinc, phosphorus = request.phosphorus,
                menuFoodstuffType = null,
                foodstuffData = null,
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view from being held while the fragment lives
        // on, for example on the back stack.
        _binding = null
    }
}
