/*
 * Shows the detail screen for one nutrient at one meal timing. It builds two expandable Groupie
 * groups: a summary of the nutrient, and a breakdown with one entry per registered meal. onCreate
 * starts the view model from either a JSON response or a date passed in the navigation arguments.
 * onCreateView reconfigures the host activity's bars, registers the observers and resolves the
 * nutrient from its id. Each myPageIndex emission is turned into a summary and a filtered list of
 * meals, then into groups that replace the adapter contents. Info taps go through
 * viewModel.onClickInfo and return to an observer, which opens a web page.
 */
package com.telletia.android.meal.nutrition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.databinding.NutritionDetailFragmentBinding
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.model.NutritionInfo
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.meal.nutrition.data.model.toBreakdownNutrition
import com.telletia.android.meal.summary.NutrientSummaryItem
import com.telletia.android.meal.summary.NutritionSummaryViewHelper
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.router.MainRouter
import com.telletia.android.ui.HeaderItemWithIcon
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class NutritionDetailFragment : DaggerFragment() {

    /**
     * DaggerFragment injects this during attach, before the viewModels delegate below first reads
     * it in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var routerImpl: MainRouter

    private val navArgs: NutritionDetailFragmentArgs by navArgs()
    private val viewModel: NutritionDetailViewModel by viewModels { viewModelFactory }
    private val nutritionDetailListAdapter = GroupAdapter<GroupieViewHolder>()
    private val _nutritionViewHelper = NutritionSummaryViewHelper()
    private var _binding: NutritionDetailFragmentBinding? = null
    private lateinit var _currentNutrition: NutritionInfo
    /**
     * Stays -1 until onCreateView copies mealTimingNumber from the navigation arguments.
     */
    private var _mealTimingNumber: Int = -1
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Hides the main toolbar and the bottom navigation, and installs the nutrient detail toolbar
     * as the support action bar with an up arrow.
     */
    private fun arrangeApplicationBars() {
        val activity = requireActivity()

        // Main
        val mainToolbar = activity.findViewById<Toolbar>(R.id.main_toolbar)
        mainToolbar.visibility = View.GONE

        // Sub
        val nutrientDetailToolbar = activity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar)
        nutrientDetailToolbar.visibility = View.VISIBLE
        (activity as AppCompatActivity).setSupportActionBar(nutrientDetailToolbar)

        // Sub action bar
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            val dateForTitle =
                getMyPageIndexResponse()?.dateYyyyMmDd ?: navArgs.dateStrYyyyMmDd
            title = SimpleDateFormatUtils.getTitleDate(
                dateForTitle
            )
        }

        // Bottom navigation bar
        val bottomNavigationView = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        bottomNavigationView.visibility = View.GONE
    }

    private fun generateListGroups(
        summaryNutrient: NutrientSummary,
        historiesFilteredByMealTiming: List<RegisteredMealResponse>
    ): List<ExpandableGroup> {

        val groups = mutableListOf<ExpandableGroup>()

        // Nutrition
        val nutritionHeaderWithAction = HeaderItemWithIcon(
            titleResourceId = _currentNutrition.titleStringRes,
            headerActionViewBehavior = getHeaderActionBehavior(_currentNutrition),
            subTitleActionViewBehavior = null,
        )

        // The second argument starts the group expanded, so the summary is visible without a tap.
        val nutritionGroup = ExpandableGroup(
            nutritionHeaderWithAction, true
        )
        // Content
        val summaryItem = NutrientSummaryItem(
            summaryNutrient,
            summaryNutrient.nutrition.titleStringRes,
            _nutritionViewHelper,
            false
        ) {}

        nutritionGroup.add(Section(summaryItem))

        // Breakdown Nutrition
        val breakdownHeaderWithAction = HeaderItemWithIcon(
            R.string.breakdown,
            headerActionViewBehavior = HeaderActionViewBehavior(
                resourceId = R.drawable.feature_ic_outline_info_24,
                action = {
                    // Open Web View
                    TelletiaWebViewActivity.startTelletiaWebViewActivity(
                        requireActivity(),
                        "https://app-links.example/nutrients_breakdown-info",
                        "",
                    )
                }
            ),
            null,
        )

        val breakdownNutritionGroup = ExpandableGroup(
            breakdownHeaderWithAction,
            true
        )

        // When no meal matches the timing, a placeholder item is shown; tapping it goes through
        // the same onClickInfo path as the header icon.
        if (historiesFilteredByMealTiming.isEmpty()) {
            breakdownNutritionGroup.add(EmptyMealHistoryItem {
                viewModel.onClickInfo(_currentNutrition.id)
            })

        } else {
            // Adds one section per registered meal, each converted into its share of the current
            // nutrient.
            historiesFilteredByMealTiming.forEach { histories ->
                val breakDownNutrition = histories.toBreakdownNutrition(_currentNutrition)
                breakdownNutritionGroup.add(
                    Section(BreakdownNutritionItem(breakDownNutrition))
                )
            }
        }

        groups.addAll(listOf(nutritionGroup, breakdownNutritionGroup))

        return groups
    }

    /**
     * The action only forwards the id to the view model; the observer in setupObservers decides
     * which page to open.
     */
    private fun getHeaderActionBehavior(nutritionType: NutritionInfo): HeaderActionViewBehavior =
        HeaderActionViewBehavior(
            resourceId = R.drawable.feature_ic_outline_info_24,
            action = {
                viewModel.onClickInfo(nutritionType.id)
            }
        )

    /**
     * Returns null when no JSON argument was passed. Otherwise it parses the string with the API
     * client's converter, which can also yield null.
     */
    private fun getMyPageIndexResponse(): MyPageIndexResponse? {
        val json = navArgs.myPageIndexResponseJsonStr
        return if (json == null) {
            null
        } else {
            ApiClient.jsonConverter
                .adapter(MyPageIndexResponse::class.java)
                .fromJson(json)
        }
    }

    /**
     * The nutrient id becomes the final segment of the info page address.
     */
    private fun goToWebPage(nutritionId: String) {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
            requireActivity(),
            "https://app-links.example/nutrients_$nutritionId",
            "",
        )
    }

    private fun setupObservers() {
        // The emitted value only acts as a trigger. The page is chosen from _currentNutrition, and
        // Sugar is sent to the Carbohydrate page.
        viewModel.onClickInfo.observe(viewLifecycleOwner) {
            it?.let {
                var id = _currentNutrition.id
                if (_currentNutrition == NutritionInfo.Sugar) {
                    id = NutritionInfo.Carbohydrate.id
                }
                goToWebPage(id)
            }
        }
        viewModel.myPageIndex.observe(viewLifecycleOwner) {
            it?.let {
                // The first convertInto builds the summary for this timing and nutrient. If it is
                // null, the list keeps its previous contents.
                val summary = viewModel.convertInto(it, _mealTimingNumber, _currentNutrition)
                summary?.let { summaryNutrient ->
                    val filteredSelfReportMeal = viewModel.convertInto(
                        it.registeredMeals, _mealTimingNumber, _currentNutrition
                    )
                    val groups = generateListGroups(summaryNutrient, filteredSelfReportMeal)
                    // Replaces all groups in the adapter with the newly built ones.
                    nutritionDetailListAdapter.update(groups)
                }
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let {
                // Toggles the spinner only for non-null values, so a null emission leaves it as it
                // was.
                if (it) binding.progress.visibility = View.VISIBLE
                else binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * Chooses how the view model starts: from the passed response if present, otherwise from the
     * date string, which must then be non-null or the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myPageIndexResponse = getMyPageIndexResponse()
        if (myPageIndexResponse != null) {
            viewModel.init(myPageIndexResponse)
        } else {
            viewModel.init(navArgs.dateStrYyyyMmDd!!)
        }
    }

    /**
     * Hides the review-balance item if the inflated menu contains it. This callback runs only
     * because onCreateView calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_go_to_review_balance)?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = NutritionDetailFragmentBinding.inflate(inflater, container, false)
        arrangeApplicationBars()
        // Observers are registered before _mealTimingNumber and _currentNutrition are set.
        // LiveData only delivers values once the view lifecycle reaches STARTED, which happens
        // after this method returns, so both are set by then.
        setupObservers()
        _mealTimingNumber = navArgs.mealTimingNumber
        // Looks up the nutrient whose id equals the navigation argument; null if none matches.
        val nutritionType = NutritionInfo
            .values()
            .firstOrNull { nutritionInfo ->
                nutritionInfo.id == navArgs.nutritionInfoId
            }
        // For an unknown id, returns the layout with no adapter and no options menu, and
        // _currentNutrition stays unset.
        if (nutritionType == null) return binding.root
        _currentNutrition = nutritionType

        binding.nutritionDetailList.adapter = nutritionDetailListAdapter
        setHasOptionsMenu(true)
        return binding.root
    }

    companion object
}
