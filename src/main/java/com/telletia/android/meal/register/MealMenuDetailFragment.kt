/*
 * Shows the detail screen for one meal menu and lets the user change its amount, record, update or
 * delete it, and make a my-menu from it. The MealDetail is decoded from the navigation args twice.
 * onCreate uses it to seed the fragment-scoped MealMenuDetailViewModel and the activity-scoped
 * ingredient view model, and onCreateView uses it to build the views, listeners, a Compose section
 * and the LiveData observers. Taps are passed to the view model, which answers through LiveData
 * that redraws views, navigates up, or forwards results to the shared MealRegisterViewModel and
 * MenuGroupDetailViewModel. ingredientCompositionMode picks between percentage-scaled and
 * ingredient-edited nutrition, and many one-shot events are cleared through consume or clear calls
 * once handled.
 */
package com.telletia.android.meal.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.anymind.anysdk.AnyManagerAPSUtil
import com.telletia.android.api.ApiClient
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.component.CustomFoodDatePickerDialog
import com.telletia.android.const_.BillingConst
import com.telletia.android.databinding.MealMenuDetailFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.model.Nutrition
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.domain.model.roundOffIfNeedForGram
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.meal.register.data.api.mapper.convertMyMenuForNewCreate
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.premium.PremiumHelper
import com.telletia.android.premium.PremiumPlanCallFrom
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithEdit
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithNewAdding
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithEdit
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithNewAdding
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType.MenuGroupMenuWithRecord
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType.Other
import com.telletia.android.presentation.feature.meal.MealMenuIngredientViewModel
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailViewModel
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter.loadImageWithNoImage
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.R
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.ui.activity.login.PhotoPreviewActivity
import com.telletia.android.ui.fragment.dialog.FoodNumberPickFragment
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.getDayAndFoodTiming
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.squareup.moshi.JsonAdapter
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

class MealMenuDetailFragment : BaseDaggerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: MealMenuDetailFragmentBinding? = null

    /**
     * Throws if read outside that window, for example from a picker callback that fires after the
     * view has been destroyed.
     */
    internal val binding: MealMenuDetailFragmentBinding get() = _binding!!

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var isEnabledPremiumUseCase: GetPremiumStatusUseCase

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var debugMenuValuesRepository: DebugMenuValuesRepository

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * viewModel lives only as long as this fragment. The other three are shared through the host
     * activity, so their state outlives this screen and can be seen by sibling fragments.
     */
    internal val viewModel: MealMenuDetailViewModel by viewModels { viewModelFactory }
    private val ingredientViewModel: MealMenuIngredientViewModel by activityViewModels { viewModelFactory }
    private val parentViewModel: MealRegisterViewModel by activityViewModels { viewModelFactory }
    private val menuGroupViewModel: MenuGroupDetailViewModel by activityViewModels { viewModelFactory }

    /**
     * Carries the MealDetail as JSON, the detailType that drives button labels and analytics,
     * whereFrom, and the preselected date and meal timing.
     */
    private val args: MealMenuDetailFragmentArgs by navArgs()

    /**
     * The activity transition has to be overridden right after the start call for the slide
     * animation to apply to that launch. The title argument is passed as an empty string.
     */
    private fun goToWebViewWithUrl(url: String) {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(requireActivity(), url, "")
        requireActivity().overridePendingTransition(
            R.anim.feature_from_right,
            R.anim.feature_to_left
        )
    }

    /**
     * Each nutrient is written as its value, two spaces, then the unit taken from NutritionInfo.
     * Values are put in as they are, with no formatting or rounding here.
     */
    private fun handleNutritionView(nutrition: Nutrition?) {
        val nutritionListBinding = binding.mealMenuDetailNutritionList
        nutritionListBinding.etCalorie.setText("${nutrition?.calorie}  ${NutritionInfo.Calorie.unit}")
        nutritionListBinding.etCarbon.setText("${nutrition?.carbohydrate}  ${NutritionInfo.Carbohydrate.unit}")
        nutritionListBinding.etProtein.setText("${nutrition?.protein}  ${NutritionInfo.Protein.unit}")
        nutritionListBinding.etSalt.setText("${nutrition?.salt}  ${NutritionInfo.Salt.unit}")
        nutritionListBinding.etLipid.setText("${nutrition?.fat}  ${NutritionInfo.Fat.unit}")
        nutritionListBinding.tvSugar.setText("${nutrition?.sugar}  ${NutritionInfo.Sugar.unit}")
        nutritionListBinding.etFiber.setText("${nutrition?.fiber}  ${NutritionInfo.Fiber.unit}")
    }

    /**
     * FoodUtils.getFoodSelectedButtonId returns the button to check and a flag. When the flag is
     * set, the value is shown either on rb_free or on rb_enter. Example: with a stored free
     * percentage of 150, a percentage of 150 labels rb_free with 150 and checks it, then returns
     * early. A percentage of 130 instead labels rb_enter with 130. A negative value such as the -1
     * fallback gives rb_enter its plain enter label.
     */
    private fun handlePercentageToggle(percentage: Int) {
        val pair = FoodUtils.getFoodSelectedButtonId(percentage)
        if (pair.second) {
            // The stored free percentage is written by the onUpdated observer whenever an update
            // succeeds with rb_enter checked. That is how a value typed in once shows up later on
            // rb_free.
            if (PreferenceUtils.getFreePercentage(requireContext()) == percentage) {
                binding.mealMenuDetailPercentage.rbFree.text = getString(
                    R.string.txt_percent_w_num,
                    percentage.toString()
                )
                binding.mealMenuDetailPercentage.togglePercentage.check(R.id.rb_free)
                return
            }
            binding.mealMenuDetailPercentage.rbEnter.text =
                if (percentage < 0) {
                    getString(R.string.enter)
                } else {
                    getString(
                        R.string.txt_percent_w_num,
                        percentage.toString()
                    )
                }
        }
        // Reached whenever the early return above is not taken, so the button from the pair is
        // always checked on this path.
        binding.mealMenuDetailPercentage.togglePercentage.check(pair.first)
    }

    /**
     * Keeps the two amount controls mutually exclusive. Composition mode checks the change toggle,
     * clears the percentage toggle, shows the ingredient diff text and the ingredient nutrition.
     * Percentage mode does the reverse and shows the percentage-scaled nutrition. Nutrition is
     * read from the current LiveData values, so a value that is still null is passed through as
     * null.
     */
    private fun handleUiWithCompositionMode(isIngredientComposited: Boolean, percentageIfNeed: Int) {
        if (isIngredientComposited) {
            binding.mealMenuDetailChangeIngredientDecomposition.changeToggleContainer.check(R.id.change)
            binding.mealMenuDetailPercentage.togglePercentage.clearChecked()
            binding.mealMenuDetailChangeIngredientDecomposition.ingredientDecomposition.text =
                makeIngredientCompositionText()
            handleNutritionView(viewModel.ingredientNutrition.value)
        } else {
            binding.mealMenuDetailChangeIngredientDecomposition.changeToggleContainer.clearChecked()
            handlePercentageToggle(percentageIfNeed)
            handleNutritionView(viewModel.percentageNutrition.value)
        }
    }

    private fun initEvents(mealDetail: MealDetail) {
        binding.mealMenuDetailDateSelector.tvTiming.setOnClickListener {
            // The selected row text loses the fixed hour suffix before it reaches the view model.
            // The mealTakeHour observer appends the same suffix again when it redraws tvTiming.
            val timingStringArray = resources.getStringArray(R.array.category_food_take_timing)
            AlertDialog.Builder(requireActivity())
                .setItems(timingStringArray) { _, which ->
                    val selectedTiming = timingStringArray[which]
                    val justHour = selectedTiming.replace("時頃", "")
                    viewModel.onUpdateMealTakeHour(justHour)
                }
                .show()
        }
        // The expand button is only wired when vitamin and mineral data exists. Otherwise it is
        // hidden and the "no other nutrition" text is shown instead.
        if (mealDetail.nutrition.vitaminMineralNutrition.exist()) {
            binding.mealMenuDetailNutritionList.expandOtherNutritionButton.setOnClickListener {
                if (viewModel.ingredientCompositionMode.value == true) {
                    // The nutrition shown in full follows the current mode. Both branches assume
                    // the matching LiveData already holds a value.
                    viewModel.showAllNutrition(viewModel.ingredientNutrition.value!!)
                } else {
                    viewModel.showAllNutrition(viewModel.percentageNutrition.value!!)
                }
            }
            binding.mealMenuDetailNutritionList.noOtherNutritionTextView.visibility = View.GONE
        } else {
            binding.mealMenuDetailNutritionList.expandOtherNutritionButton.run {
                visibility = View.GONE
                setOnClickListener(null)
            }
            binding.mealMenuDetailNutritionList.noOtherNutritionTextView.visibility = View.VISIBLE
        }

        binding.mealMenuDetailDateSelector.tvDay.setOnClickListener {
            viewModel.onTapDateAndTiming()
        }

        binding.btnCreateOrUpdateMyMenu.setOnClickListener {
            // The my-menu count is read from preferences on every tap rather than once, so it
            // reflects changes made on other screens.
            val mySize = PreferenceUtils.getInt(
                requireContext(),
                "MyMenuSize"
            )
            viewModel.onCreateOrUpdateMyMenu(mealDetail, mySize)
        }
        binding.btnUpdate.setOnClickListener {
            val detailType = args.detailType
            // The edited ingredient list comes from the activity-scoped view model, so edits made
            // on the ingredient composition screen are included in the update.
            viewModel.updateMeal(
                requireContext(),
                mealDetail,
                ingredientViewModel.editedIngredientList.value,
                detailType
            )
            // Exhaustive over the six detail types. The four menu-group edit and add types and
            // MenuGroupMenuWithRecord send a detail event plus a meal_record_register event with
            // "menu_group". Other sends only the meal_record_register event with "detail". These
            // events are sent on the tap itself, whatever updateMeal later reports.
            when (detailType) {
                MenuGroupMenuInNewCreateMenuGroupWithEdit -> {
                    firebaseEvent.sendEventButtonTap("menugroup_menu_detail_update", "new")
                    firebaseEvent.sendEventButtonTap("meal_record_register", "menu_group")
                }
                MenuGroupMenuInAddedMenuGroupWithEdit -> {
                    firebaseEvent.sendEventButtonTap(
                        "menugroup_menu_detail_update",
                        "update"
                    )
                    firebaseEvent.sendEventButtonTap("meal_record_register", "menu_group")
                }
                MenuGroupMenuInNewCreateMenuGroupWithNewAdding -> {
                    firebaseEvent.sendEventButtonTap("menugroup_menu_detail_add", "new")
                    firebaseEvent.sendEventButtonTap("meal_record_register", "menu_group")
                }
                MenuGroupMenuInAddedMenuGroupWithNewAdding -> {
                    firebaseEvent.sendEventButtonTap("menugroup_menu_detail_add", "update")
                    firebaseEvent.sendEventButtonTap("meal_record_register", "menu_group")
                }
                MenuGroupMenuWithRecord -> {
                    firebaseEvent.sendEventButtonTap(
                        "menugroup_menu_detail_update",
                        "register"
                    )
                    firebaseEvent.sendEventButtonTap("meal_record_register", "menu_group")
                }
                Other -> {
                    firebaseEvent.sendEventButtonTap("meal_record_register", "detail")
                }
            }
        }
        binding.btnDelete.setOnClickListener {
            val detailType = args.detailType
            viewModel.onClickDeleteMealHistory(mealDetail, detailType)
        }
        // initView runs before this method and already set a listener on tvSourceUrl. This
        // assignment replaces it, and both open the same URL.
        binding.tvSourceUrl.setOnClickListener {
            goToWebViewWithUrl(mealDetail.sourceUrl!!)
        }
        binding.ivPhoto.setOnClickListener {
            // Without a source URL the photo opens in the full-screen preview; with one, the tap
            // opens the source page instead.
            if (mealDetail.sourceUrl.isNullOrEmpty()) {
                PhotoPreviewActivity.startPhotoPreviewActivity(
                    requireActivity(),
                    mealDetail.img
                )
            } else {
                goToWebViewWithUrl(mealDetail.sourceUrl!!)
            }
        }

        val rbIds = listOf(
            binding.mealMenuDetailPercentage.rbEnter,
            binding.mealMenuDetailPercentage.rbFree,
            binding.mealMenuDetailPercentage.rb200,
            binding.mealMenuDetailPercentage.rb100,
            binding.mealMenuDetailPercentage.rb75,
            binding.mealMenuDetailPercentage.rb50,
            binding.mealMenuDetailPercentage.rb25
        )

        // Shared handler for all seven percentage buttons.
        rbIds.forEach { rb ->
            rb.setOnClickListener {
                // In composition mode a tap does not go through settingPercentage. The alert
                // receives the tapped button id, and the UI is redrawn in percentage mode with the
                // previously stored percentage, or -1 if there is none.
                if (viewModel.ingredientCompositionMode.value == true) {
                    viewModel.openIngredientNotReflectedAlert(it.id)
                    handleUiWithCompositionMode(
                        false,
                        viewModel.currentPercentage.value ?: -1
                    )
                    return@setOnClickListener
                }
                settingPercentage(it.id)
            }
        }
    }

    private fun initView(mealDetail: MealDetail) {
        // Editing is allowed only when whereFrom equals the simple class name of
        // MealMyMenuListFragment.
        viewModel.onUpdateEditableState(MealMyMenuListFragment::class.java.simpleName == args.whereFrom)

        binding.tvTitle.run {
            text = mealDetail.storeName
            // An empty store name hides the title line completely instead of leaving a blank row.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.tvSub.text = mealDetail.menuName
        // Seeds currentPercentage. Its observer, registered later in setupObservers, receives this
        // value when it starts observing and redraws the toggle and the nutrition.
        viewModel.onUpdatePercentage(mealDetail.percentage)

        binding.tvDescription.text = mealDetail.description
        binding.ivPhoto.let {
            it.loadImageWithNoImage(mealDetail.imageUrl)
        }

        if (mealDetail.isSharedMenu == true) {
            binding.tvUserShare.visibility = View.VISIBLE
            binding.userShareLabelMargin.visibility = View.VISIBLE
        } else {
            binding.tvUserShare.visibility = View.GONE
            binding.userShareLabelMargin.visibility = View.GONE
        }

        // The source label and link appear only for a non-empty sourceUrl. Nothing here hides
        // them, so their default visibility comes from the layout.
        if (!mealDetail.sourceUrl.isNullOrEmpty()) {
            binding.tvSource.visibility = View.VISIBLE
            binding.tvSourceUrl.visibility = View.VISIBLE
            binding.tvSourceUrl.text = mealDetail.sourceUrl
            binding.tvSourceUrl.setOnClickListener {
                goToWebViewWithUrl(mealDetail.sourceUrl!!)
            }
        }

        // Raw calorie value without its unit. handleNutritionView overwrites it with the
        // unit-suffixed text once the nutrition observers deliver values.
        binding.mealMenuDetailNutritionList.etCalorie.setText(mealDetail.nutrition.calorie)

        registerAndDeleteButtonVisibleHandling(mealDetail = mealDetail)

        binding.mealMenuDetailChangeIngredientDecomposition.change.setOnClickListener {
            viewModel.onClickIngredientEdit()
            viewModel.updateIngredientCompositionMode(true)
        }

        // adjustedTypeOfAmount picks the amount controls. Type 1 shows only the percentage toggle.
        // Type 2 shows the ingredient section without its "or" divider and hides the percentage
        // toggle; onCreate also starts the ingredient fetch only for type 2. Any other value shows
        // the ingredient section only when menuFoodstuffType is "1".
        when (mealDetail.adjustedTypeOfAmount) {
            1 -> {
                binding.mealMenuDetailChangeIngredientDecomposition.root.visibility = View.GONE
                binding.mealMenuDetailPercentage.root.visibility = View.VISIBLE
            }
            2 -> {
                binding.mealMenuDetailChangeIngredientDecomposition.root.visibility = View.VISIBLE
                binding.mealMenuDetailChangeIngredientDecomposition.or.visibility = View.GONE
                binding.mealMenuDetailPercentage.togglePercentage.visibility = View.GONE
            }
            else -> {
                binding.mealMenuDetailChangeIngredientDecomposition.root.visibility =
                    if (mealDetail.menuFoodstuffType == "1") View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Builds the multi-line summary of ingredient changes. Original and edited rows are paired by
     * index with zip, which stops at the shorter list. Only pairs whose baseline differs
     * numerically from the edited amount are kept; the baseline is originalAmount when present,
     * otherwise amount. Edited rows beyond the original count are listed afterwards as additions.
     * Example: original rice 150 and egg 50 against edited rice 200, egg 50 and a third row. That
     * gives a rice line showing old and new grams with an arrow between them, no egg line, and an
     * addition line for the third row.
     */
    private fun makeIngredientCompositionText(): String {
        val originalIngredientList = ingredientViewModel.getOriginalIngredientList()
        val newIngredientList = ingredientViewModel.editedIngredientList.value
        val stringBuilder = StringBuilder()
        // A null original list skips the pairing entirely, and a null edited list pairs with an
        // empty list, which yields no pairs.
        originalIngredientList?.zip(newIngredientList ?: listOf())?.mapNotNull {
            if (it.first.originalAmount != null) {
                if (it.first.originalAmount!!.toFloat() != it.second.amount.toFloat()) it else null
            } else {
                if (it.first.amount.toFloat() != it.second.amount.toFloat()) it else null
            }
        }?.forEach { pair ->
            val originalIngredient = pair.first
            val newIngredient = pair.second
            stringBuilder.apply {
                append(newIngredient.menuName)
                append(" ")
                val oldAmount =
                    originalIngredient.originalAmount?.run { this } ?: originalIngredient.amount
                val rounded = roundOffIfNeedForGram(oldAmount.toFloat())
                // An old amount that does not parse after rounding, or is zero or negative, makes
                // the row count as an addition. Such a row shows only the new grams followed by
                // the addition suffix.
                val isAdd = rounded.toFloatOrNull() == null || rounded.toFloat() <= 0f
                if (!isAdd) {
                    append(rounded + "g →")
                }
                append(" ")
                append(roundOffIfNeedForGram(newIngredient.amount.toFloat()))
                append("g")
                if (isAdd) {
                    append("追加")
                }
                append("\n")
            }
        }
        // When the original list is null its size counts as 0, so every edited row is listed as an
        // addition.
        if (newIngredientList != null && newIngredientList.size > (originalIngredientList?.size
                ?: 0)
        ) {
            newIngredientList.subList(
                originalIngredientList?.size ?: 0,
                newIngredientList.size
            ).forEach {
                stringBuilder.apply {
                    append(it.menuName)
                    append(" ")
                    append(roundOffIfNeedForGram(it.amount.toFloat()))
                    append("g")
                    append("追加")
                    append("\n")
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Sets the primary button label and the delete button visibility from detailType. For Other it
     * also depends on whether the meal was already registered: update with delete, or record
     * without. Menu-group add types and MenuGroupMenuWithRecord never show delete, while the two
     * menu-group edit types do.
     */
    fun registerAndDeleteButtonVisibleHandling(mealDetail: MealDetail) {
        val detailType = args.detailType
        when (detailType) {
            Other -> {
                if (mealDetail.wasRegistered) {
                    binding.btnUpdate.text = getString(R.string.update)
                    binding.btnUpdate.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.VISIBLE
                } else {
                    binding.btnUpdate.text = getString(R.string.record)
                    binding.btnUpdate.visibility = View.VISIBLE
                    binding.btnDelete.visibility = View.GONE
                }
            }
            MenuGroupMenuInNewCreateMenuGroupWithNewAdding,
            MenuGroupMenuInAddedMenuGroupWithNewAdding -> {
                binding.btnUpdate.text = getString(R.string.feature_add)
                binding.btnUpdate.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.GONE
            }
            MenuGroupMenuWithRecord -> {
                binding.btnUpdate.text = getString(R.string.feature_save_button)
                binding.btnUpdate.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.GONE
            }
            MenuGroupMenuInNewCreateMenuGroupWithEdit,
            MenuGroupMenuInAddedMenuGroupWithEdit -> {
                binding.btnUpdate.text = getString(R.string.feature_update_button)
                binding.btnUpdate.visibility = View.VISIBLE
                binding.btnDelete.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a percentage button id to a value, stores it, and leaves composition mode. Unknown ids
     * fall back to 100. rb_free uses the view model's free percentage value and assumes it is set.
     */
    fun settingPercentage(viewId: Int) {
        val percentage = when (viewId) {
            R.id.rb_free -> viewModel.freePercentageValue.value!!
            R.id.rb_200 -> 200
            // The number picker is asynchronous, so this branch returns -1 at once and
            // currentPercentage becomes -1 first. When a non-empty number is picked, the callback
            // labels rb_enter and stores the picked value, which replaces the -1.
            R.id.rb_enter -> {
                val enterFragment = FoodNumberPickFragment()
                enterFragment.setOnNumberPickClickListener { pickedNum ->
                    if (!pickedNum.isNullOrEmpty()) {
                        binding.mealMenuDetailPercentage.rbEnter.text =
                            getString(R.string.txt_percent_w_num, pickedNum)
                        viewModel.onUpdatePercentage(pickedNum.toInt())
                    }
                }
                enterFragment.show(requireActivity().supportFragmentManager, enterFragment.tag)
                -1
            }
            R.id.rb_100 -> 100
            R.id.rb_75 -> 75
            R.id.rb_50 -> 50
            R.id.rb_25 -> 25
            else -> 100
        }
        viewModel.onUpdatePercentage(percentage)
        // Runs after the percentage is stored, so the composition-mode observer redraws with the
        // new value.
        viewModel.updateIngredientCompositionMode(false)
    }

    private fun setupObservers(mealDetail: MealDetail) {
        viewModel.suggestGoToPremiumPage.observe(viewLifecycleOwner) {
            // The cause decides the dialog content. Exceeding the my-menu limit passes both the
            // free and the premium maximum, and any other cause shows the arrange-and-create plan.
            // The event is consumed afterwards so re-observing, for example after the view is
            // recreated, does not show the dialog again.
            if (it != null && it.first) {
                PremiumHelper().showDialogPremium(
                    requireActivity(),
                    false,
                    when (val cause = it.second) {
                        is MealMenuDetailViewModel.GoToPremiumPageCause.OverMenusAmountOverDefault -> {
                            PremiumPlanCategory.MyMenuLimitUp(
                                cause.notPremiumMyMenuMax,
                                cause.premiumMyMenuMaxNum
                            )
                        }
                        else -> {
                            PremiumPlanCategory.ArrangeCreateMyMenu
                        }
                    },
                    PremiumPlanCallFrom.Default,
                    "34",
                    null
                )
                viewModel.consumeGoToPremium()
            }
        }

        viewModel.isEditableMyMenu.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.btnCreateOrUpdateMyMenu.setText(
                if (it) {
                    R.string.edit_my_menu
                } else {
                    R.string.create_my_menu
                }
            )
        }
        viewModel.alert.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            UiHelper(requireActivity()).alert(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A null message in the error pair is replaced by an empty string before it reaches
            // the handler.
            errorHandler.handle(requireActivity(), binding.root, it.first, it.second ?: "")
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.mealMenuDetailProgress.visibility = if (it) View.VISIBLE else View.GONE
            // While loading, the update button stops reacting to taps, which prevents a second
            // update request from being sent.
            binding.btnUpdate.isClickable = !it
        }
        viewModel.onUpdated.observe(viewLifecycleOwner) {
            // Only a true value triggers this. Two preference flags are set before leaving so the
            // meal screens that read them know data changed.
            if (it == true) {
                PreferenceUtils.setBoolean(
                    requireContext(),
                    "MealHistoryUpdatedForMealTop",
                    true
                )
                PreferenceUtils.setBoolean(
                    requireContext(),
                    "MealHistoryUpdatedForMealRegister",
                    true
                )
                // A successful update with rb_enter checked stores the current percentage as the
                // free percentage, or 300 if none is set. handlePercentageToggle then recognises
                // this value on later visits.
                if (binding.mealMenuDetailPercentage.togglePercentage.checkedButtonId == R.id.rb_enter) {
                    PreferenceUtils.setFreePercentage(
                        requireContext(),
                        viewModel.currentPercentage.value ?: 300
                    )
                }
                findNavController().navigateUp()
            }
        }

        // Any non-null value counts as a deletion. The same two refresh flags are set as after an
        // update, but the free percentage is left untouched.
        viewModel.onDeleted.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            PreferenceUtils.setBoolean(
                requireContext(),
                "MealHistoryUpdatedForMealTop",
                true
            )
            PreferenceUtils.setBoolean(
                requireContext(),
                "MealHistoryUpdatedForMealRegister",
                true
            )
            findNavController().navigateUp()
        }

        viewModel.dateAndMealTiming.observe(viewLifecycleOwner) {
            // A null date and timing hides the whole date selector. This also makes tvDay
            // impossible to tap, which the date picker observer relies on when it reads the value
            // with !!.
            if (it == null) {
                binding.mealMenuDetailDateSelector.root.visibility = View.GONE
                return@observe
            }
            binding.mealMenuDetailDateSelector.root.visibility = View.VISIBLE
            binding.mealMenuDetailDateSelector.tvDay.text =
                getDayAndFoodTiming(requireContext(), it.date, it.mealTiming)
            binding.mealMenuDetailDateSelector.tvTiming.text =
                FoodUtils.getFoodTimingDefault(it.mealTiming).first
        }

        viewModel.mealTakeHour.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The suffix appended here is the one the timing dialog strips before calling
            // onUpdateMealTakeHour.
            binding.mealMenuDetailDateSelector.tvTiming.text = it + "時頃"
        }

        viewModel.freePercentageValue.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.mealMenuDetailPercentage.rbFree.text = "$it%"
        }

        viewModel.percentageNutrition.observe(viewLifecycleOwner) {
            // Percentage nutrition is drawn only outside composition mode, so a late update cannot
            // overwrite the ingredient figures.
            if (it == null) return@observe
            if (viewModel.ingredientCompositionMode.value != true) {
                handleNutritionView(it)
            }
        }

        viewModel.ingredientNutrition.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // In composition mode new ingredient nutrition triggers a full redraw, which also
            // rebuilds the change-summary text.
            if (viewModel.ingredientCompositionMode.value == true) {
                handleUiWithCompositionMode(
                    viewModel.ingredientCompositionMode.value ?: false,
                    viewModel.currentPercentage.value ?: -1
                )
            }
        }

        viewModel.onTapDateAndTiming.observe(viewLifecycleOwner) {
            // The picker opens at the current date and meal timing. It receives the upper bound
            // from getMaxAfter2WFromTodayL and the stored BIRTH_TIME_MILLS value, and its result
            // goes to MealMenuDetailDatePickCallback. The trigger is then cleared so the picker
            // does not reopen on re-observation.
            if (it == true) {
                val dialog = CustomFoodDatePickerDialog()
                dialog.showDatePicker(
                    requireActivity(),
                    viewModel.dateAndMealTiming.value!!.date.time,
                    SimpleDateFormatUtils.getMaxAfter2WFromTodayL(),
                    PreferenceUtils.getLong(
                        requireContext(),
                        "BIRTH_TIME_MILLS"
                    ),
                    viewModel.dateAndMealTiming.value!!.mealTiming,
                    MealMenuDetailDatePickCallback(this@MealMenuDetailFragment)
                )
                viewModel.clearOnTapDateAndTiming()
            }
        }

        // Captured once, when observers are set up, to pick the analytics event name for the
        // my-menu flow.
        val hasMyMenuId = !mealDetail.myMenuId.isNullOrEmpty()
        viewModel.onCreateOrUpdateMyMenu.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // A new handler is built for every non-null emission. The emitted value becomes
            // isFulfilledMyMenu, and the three callbacks open the manage list, post a new my-menu,
            // or create or update one, always with the currently edited ingredient list.
            MealUpdateMyMenuHandler(
                activity = requireActivity(),
                mealDetail = mealDetail,
                myMenuId = mealDetail.myMenuId,
                isFulfilledMyMenu = it,
                goMyMenuList = {
                    firebaseEvent.sendEventButtonTap(
                        if (hasMyMenuId) "edit_mymenu" else "create_mymenu",
                        "meal_register_detail"
                    )
                    router.goToManageMyMenu(this)
                },
                postMyMenu = {
                    viewModel.postCreateMyMenu(
                        requireActivity(),
                        mealDetail,
                        ingredientViewModel.editedIngredientList.value,
                        args.detailType
                    )
                },
                updateMyMenu = {
                    viewModel.createOrUpdateMyMenu(
                        requireActivity(),
                        mealDetail,
                        ingredientViewModel.editedIngredientList.value,
                        args.detailType
                    )
                },
                isEnabledPremiumUseCase = isEnabledPremiumUseCase,
                firebaseEvent = firebaseEvent,
            )
        })
        viewModel.currentPercentage.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Any percentage change redraws in the current mode, treating an unset mode as
            // percentage mode.
            handleUiWithCompositionMode(viewModel.ingredientCompositionMode.value ?: false, it)
        }

        viewModel.showAd.observe(viewLifecycleOwner) {
            // Skips emissions that match what adView already shows, so a repeated true does not
            // reload the ad.
            if (it == (binding.adView.visibility == View.VISIBLE)) return@observe
            if (it == true) {
                binding.adViewContainer.visibility = View.VISIBLE
                binding.adView.visibility = View.VISIBLE

                binding.goToSupportPlanLp.visibility = View.VISIBLE
                // Debug-menu users may get a debug title. If that is null, and for everyone else,
                // the title comes from remote config.
                binding.goToSupportPlanLp.text =
                    if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
                        debugMenuValuesRepository.getTitleOfButtonPlacedBelowRectangleForDebugMenu(
                            remoteConfigRepository
                        )
                            ?: remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                    } else {
                        remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                    }
                binding.goToSupportPlanLp.setOnClickListener {
                    firebaseEvent.sendCustomEvent("c_button_placed_below_rectangle", Bundle())
                    firebaseEvent.sendEventButtonTap("meal_detail_support_plan")
                    PremiumWebViewActivity.startPremiumWebViewActivity(
                        requireActivity(),
                        BillingConst.KnownBillingItem.SupportPlan,
                        "34",
                        "under_rectangle_adnw"
                    )
                }
                // The banner request for a 320 by 250 slot carries the APS network extras built
                // from the configured ad unit string.
                val bundle = AnyManagerAPSUtil.createAdMobBannerRequestBundle(
                    getString(
                        R.string.amazon_ad_menu_detail_id
                    ), 320, 250
                )
                val adRequest =
                    AdRequest.Builder()
                        .addNetworkExtrasBundle(
                            AnyManagerAPSUtil.getAPSAdMobCustomEventClass(),
                            bundle
                        )
                        .build()

                binding.adView.adListener = object : AdListener() {}
                binding.adView.loadAd(adRequest)
            } else {
                // INVISIBLE rather than GONE keeps the ad's layout space, so the content below
                // does not move when the ad is toggled. The support-plan button also loses its
                // listener.
                binding.adViewContainer.visibility = View.INVISIBLE
                binding.adView.visibility = View.INVISIBLE

                binding.goToSupportPlanLp.visibility = View.INVISIBLE
                binding.goToSupportPlanLp.setOnClickListener(null)
            }
        }

        viewModel.onRegisterDinner.observe(viewLifecycleOwner) {
            // Tells the activity-scoped register view model that a dinner was recorded, then
            // consumes the event so it is delivered only once.
            if (it != null && it) {
                parentViewModel.notifyDinnerRecorded()
                viewModel.onConsumeRegisterDinner()
            }
        }

        viewModel.openIngredientEdit.observe(viewLifecycleOwner) {
            if (it != null && it) {
                // Consumed after navigating so returning to this screen does not open the
                // ingredient editor again.
                router.goToMealMenuIngredientCompositionFragment(this)
                viewModel.consumeIngredientEdit()
            }
        }

        viewModel.ingredientCompositionMode.observe(viewLifecycleOwner) {
            // Assumes the mode LiveData never emits null.
            handleUiWithCompositionMode(
                it!!,
                viewModel.currentPercentage.value ?: -1
            )
        }

        // Edits made on the ingredient screen, held in the shared view model, are pushed back into
        // this fragment's view model.
        ingredientViewModel.editedIngredientList.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.updateIngredient(it)
        }

        // The lambda parameter shadows the method's mealDetail, so the emitted detail is the one
        // converted into a new my-menu.
        viewModel.goToCreateArrangeMyMenuPage.observe(viewLifecycleOwner) { mealDetail ->
            if (mealDetail == null) return@observe
            val myMenu = mealDetail.convertMyMenuForNewCreate(false)
            val adapter: JsonAdapter<MyMenu> = ApiClient.jsonConverter.adapter(MyMenu::class.java)
            // Serialization failures are logged through Timber instead of being thrown from the
            // try block.
            val myMenuJson = try {
                adapter.toJson(myMenu)
            } catch (e: Exception) {
                Timber.e("JsonParseError : " + e.message)
                null
            }
            router.goToEditMyMenu(
                this,
                false,
                myMenuJson!!
            )
            viewModel.clearGoToCreateArrangeMyMenuPage()
        }

        // The changed, added or deleted menu goes to the activity-scoped menu-group view model
        // before navigating up. This lets the group screen show the change without a reload.
        viewModel.onUpdateMealDetailForMenuGroup.observe(viewLifecycleOwner) {
            if (it != null) {
                menuGroupViewModel.updateOneMealMenu(it)
                findNavController().navigateUp()
            }
        }

        viewModel.onAddMealDetailForMenuGroup.observe(viewLifecycleOwner) {
            if (it != null) {
                menuGroupViewModel.addOneMealMenu(it)
                findNavController().navigateUp()
            }
        }

        viewModel.onDeleteMealDetailForMenuGroup.observe(viewLifecycleOwner) {
            if (it != null) {
                menuGroupViewModel.deleteOneMealMenu(it)
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the view model as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        // Decoding a null result throws here, before any view model is initialised.
        val mealDetail =
            ApiClient.jsonConverter.adapter(MealDetail::class.java).fromJson(args.mealDetail)!!

        // The stored free percentage is passed in so the view model can expose it for rb_free
        // before any tap.
        viewModel.init(
            mealDetail,
            args.selectedDateYYYYMMDD,
            args.selectedMealTimingNumber,
            PreferenceUtils.getFreePercentage(requireContext())
        )
        // The ingredient view model is activity-scoped, so it is reset with this meal on each new
        // fragment instance and cleared again in onDestroy.
        ingredientViewModel.setMealDetail(mealDetail)
        if (mealDetail.adjustedTypeOfAmount == 2) {
            ingredientViewModel.startGetIngredientListIfNeed()
        }

        // Tied to this fragment's lifecycle, so the callback is removed once the fragment is
        // destroyed. Back then always navigates up within the nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MealMenuDetailFragmentBinding.inflate(inflater, container, false)

        // Decoded again separately from onCreate, so the views work with a different instance from
        // the one held by the view models.
        val mealDetail =
            ApiClient.jsonConverter.adapter(MealDetail::class.java).fromJson(args.mealDetail)!!

        // Order matters: initEvents replaces the source URL listener set by initView, and
        // observers come last. Their first LiveData deliveries therefore land on views that are
        // already configured and wired.
        initView(mealDetail = mealDetail)
        initEvents(mealDetail = mealDetail)
        initCompose(mealDetail)
        setupObservers(mealDetail = mealDetail)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done in onDestroy rather than onDestroyView. A fragment on the back stack loses only its
        // view, so the ingredient edits survive a trip to the ingredient composition screen and
        // back.
        ingredientViewModel.clearData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so destroyed views are not held while the fragment sits on the back
        // stack.
        _binding = null
    }

    private fun initCompose(mealDetail: MealDetail) {
        binding.composeView.apply {
            // Disposes the composition with the view tree's lifecycle, which for a fragment is the
            // view lifecycle, not the fragment's own.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    MealMenuDetailComposeContent(
                        context = requireContext(),
                        mealDetail = mealDetail,
                        fragment = this@MealMenuDetailFragment,
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        // The action bar may be absent, in which case the title is not set.
        activity.supportActionBar?.setTitle(R.string.title_fragment_food_search_after)
    }
}
